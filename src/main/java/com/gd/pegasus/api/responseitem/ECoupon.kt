/*
 * Models one e-coupon from an API response as a Serializable data class with mostly read-only
 * fields and two mutable ones. Its two methods derive display values: an uppercased expiry date
 * string, and a points total that follows the mutable redeem quantity.
 */
package com.gd.pegasus.api.responseitem

import android.content.Context
import com.gd.pegasus.util.DateFormatUtil
import java.io.Serializable

/**
 * Only isClicked and redeemQuantity are var, so they can change after construction; isClicked
 * defaults to false when not supplied.
 */
data class ECoupon(
    val campaignID: Int,
    val campaignCode: String,
    val couponID: Int,
    val name: String,
    val desc: String,
    val instruction: String,
    val tnc: String,
    val couponImage: String,
    val couponBanner: String?,
    val memberPointEligible: String,
    val pointsRequired: Int,
    val validDate: String,
    val expiryDate: String,
    val createDate: String,
    val channel: String,
    val physicalItem: String,
    val status: String,
    val consumedDate: String?,
    val canUseWithOther: String,
    val promotionCode: String?,
    val promotionUrl: String?,
    val actualExpiryDate: String,
    val couponCode: String?,
    val couponType: String,
    val limitPerTran: Int,
    val limitPerAcc: Int,
    val quotaLeft: Int,
    val campaignType: String,
    val campaignTypeName: String,
    val campaignAmount: String,
    val cinemaID: Int?,
    val discountedPrice: String?,
    var isClicked: Boolean = false,
    val maxQty: Int,
    val quantity: Int,
    val couponExpiryDate: String,
    var redeemQuantity: Int

) : Serializable {

    /**
     * Whichever date is chosen goes through the same formatter, and the result is then uppercased.
     */
    fun getDisplayExpiryDate(context: Context): String {
        // Falls back to couponExpiryDate when no expiryDate is given
        return (if (expiryDate.isEmpty()) {
            DateFormatUtil.getDisplayECouponExpiryDate(couponExpiryDate)
        } else {
            DateFormatUtil.getDisplayECouponExpiryDate(expiryDate)
        }).toUpperCase()
    }

    fun getCalculateRedeemPrice(): Int {
        // For example, redeemQuantity 3 and pointsRequired 200 give 600; the total tracks any
        // later change to redeemQuantity.
        return redeemQuantity * pointsRequired
    }
}
