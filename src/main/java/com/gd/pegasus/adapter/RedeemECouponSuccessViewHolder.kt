/*
 * Binds one redeemed ECoupon row: its name, the redeemed quantity as read-only text, and an info
 * icon whose tap forwards the coupon to the shared OnQuantityChangeListener.
 */
package com.gd.pegasus.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gd.pegasus.R
import com.gd.pegasus.api.responseitem.ECoupon
import com.gd.pegasus.custom.ThemeTextView

class RedeemECouponSuccessViewHolder(
    val view: View,
    val context: Context,
    private val onQuantityChangeListener: OnQuantityChangeListener
): RecyclerView.ViewHolder(view) {

    fun bindData(eCoupon: ECoupon) {
        val title = view.findViewById<TextView>(R.id.view_holder_redeem_ecoupon_title)
        val quantity = view.findViewById<ThemeTextView>(R.id.view_holder_redeem_ecoupon_quantity)
        val infoButton = view.findViewById<ImageView>(R.id.view_holder_redeem_ecoupon_info)


        title.text = eCoupon.name
        quantity.text = eCoupon.redeemQuantity.toString()
        // The lambda captures this bind's eCoupon, and each rebind replaces the listener, so a
        // recycled row reports the coupon it currently shows.
        infoButton.setOnClickListener {
            notifyCouponInfoClicked(eCoupon, it)
        }
    }

    private fun notifyCouponInfoClicked(eCoupon: ECoupon, view: View) {
        onQuantityChangeListener.onCouponInfoClick(eCoupon)
    }


}
