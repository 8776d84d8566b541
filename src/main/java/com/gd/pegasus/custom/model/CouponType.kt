/*
 * Lists the three kinds of coupon a CouponRelationModel can carry.
 */
package com.gd.pegasus.custom.model

enum class CouponType {

    PROMO_CODE,
    E_COUPON,
    COUPON_CODE,

}
