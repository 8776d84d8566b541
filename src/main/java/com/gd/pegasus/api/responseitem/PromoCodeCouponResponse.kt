/*
 * Wraps a PromoCodeCoupon under a single response field, adding one level of nesting.
 */
package com.gd.pegasus.api.responseitem

data class PromoCodeCouponResponse (
    val response:PromoCodeCoupon
)
