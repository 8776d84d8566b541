/*
 * Serializable holder that ties a coupon's IDs, name and CouponType to its ECoupon model.
 */
package com.gd.pegasus.custom.model

import com.gd.pegasus.api.responseitem.ECoupon

import java.io.Serializable

data class CouponRelationModel(var couponId: String,
                               var campaignId: String,
                               var name: String,
                               var couponType: CouponType,
                               var couponModel: ECoupon
): Serializable{
    /**
     * These start at zero and false and are set after construction.
     */
    var ticketQuantity=0
    var isFreeTicket=false

}
