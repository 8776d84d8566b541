/*
 * Pairs a String code and message with exactly one ECoupon; here the code is a String, unlike the
 * Int code in the store-value responses.
 */
package com.gd.pegasus.api.responseitem

data class PromoCodeCoupon (
    val code: String,
    val message: String,
    val data: ECoupon
)
