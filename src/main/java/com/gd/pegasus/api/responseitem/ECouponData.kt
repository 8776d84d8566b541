/*
 * Groups a list of ECoupon values with promo-code fields and a total count, kept separately from
 * the list.
 */
package com.gd.pegasus.api.responseitem

data class ECouponData(
    val coupons: List<ECoupon>,
    val promoCodeSupport: String,
    val promoCodeCheck: Int,
    val total: Int
)
