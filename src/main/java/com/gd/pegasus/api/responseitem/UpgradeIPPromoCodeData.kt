/*
 * Wraps one ECoupon that arrives under a data field.
 */
package com.gd.pegasus.api.responseitem

data class UpgradeIPPromoCodeData(val data: ECoupon)
