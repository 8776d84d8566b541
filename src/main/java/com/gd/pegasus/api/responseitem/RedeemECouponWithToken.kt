/*
 * Carries a log ID, redeemed coupons and point counts; Java serialization succeeds only if every
 * ECoupon in the list is serializable too.
 */
package com.gd.pegasus.api.responseitem

import java.io.Serializable

data class RedeemECouponWithToken (
    val logID: String,
    val coupons: List<ECoupon>,
    val memberPoints:Int,
    val deductedPoints:Int
): Serializable
