/*
 * Receives quantity changes and info taps from e-coupon confirmation rows.
 */
package com.gd.pegasus.adapter

import com.gd.pegasus.api.responseitem.ECoupon

interface OnQuantityChangeListener {
    fun onQuantityChanged()

    fun onCouponInfoClick(eCoupon: ECoupon)

}
