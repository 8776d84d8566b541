/*
 * Binds one ECoupon row in the redemption list and lets the user change how many to redeem.
 * bindData fills the name, points text, quantity and image, then wires the add, minus and info
 * buttons. Plus and minus write the new count straight into the ECoupon object and refresh the
 * quantity text. They then call onQuantityChanged, so the listener can recompute from the list it
 * shares with the adapter. Info taps go to onCouponInfoClick.
 */
package com.gd.pegasus.adapter

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gd.pegasus.R
import com.gd.pegasus.api.responseitem.ECoupon
import com.gd.pegasus.custom.ThemeTextView

class RedeemECouponViewHolder(
    val view: View,
    val context: Context,
    private val onQuantityChangeListener: OnQuantityChangeListener
) : RecyclerView.ViewHolder(view) {

    fun bindData(eCoupon: ECoupon) {
        val title = view.findViewById<AppCompatTextView>(R.id.view_holder_redeem_ecoupon_title)
        val pointsRequired =
            view.findViewById<TextView>(R.id.view_holder_redeem_ecoupon_points_required)
        val quantity = view.findViewById<ThemeTextView>(R.id.view_holder_redeem_ecoupon_quantity)
        val addButton = view.findViewById<Button>(R.id.view_holder_redeem_ecoupon_add)
        val minusButton = view.findViewById<Button>(R.id.view_holder_redeem_ecoupon_minus)
        val couponInfoButton = view.findViewById<ImageView>(R.id.view_holder_redeem_ecoupon_info)
        val couponImageView = view.findViewById<ImageView>(R.id.view_holder_redeem_e_coupon_image)

        title.text = eCoupon.name
        pointsRequired.text = context.getString(R.string.ecoupon_redeem_deduct_point_template, eCoupon.pointsRequired)
        quantity.text = eCoupon.redeemQuantity.toString()

        // Each lambda captures this bind's eCoupon, so after recycling the buttons change the
        // coupon now shown, not an earlier one.
        addButton.setOnClickListener {
            onAddClicked(eCoupon,it)
        }
        minusButton.setOnClickListener {
            onMinusClicked(eCoupon, it)
        }
        couponInfoButton.setOnClickListener {
            onInfoClicked(eCoupon, it)
        }
        Glide.with(view.context).load(eCoupon.couponImage).into(couponImageView)
    }

    private fun onAddClicked(eCoupon: ECoupon, view: View) {
        increaseQuantity(view, eCoupon)
    }

    private fun onMinusClicked(eCoupon: ECoupon, view: View) {
        decreaseQuantity(view, eCoupon)
    }

    private fun onInfoClicked(eCoupon: ECoupon, view: View) {
        notifyCouponInfoClicked(eCoupon, view)
    }

    private fun notifyCouponInfoClicked(eCoupon: ECoupon, view: View) {
        onQuantityChangeListener.onCouponInfoClick(eCoupon)
    }

    // Minus button clicked
    private fun decreaseQuantity(view: View, eCoupon: ECoupon) {
        // Keeps the count at zero or above. At 0, 0 - 1 is -1, so nothing changes and the listener
        // is not called.
        if (eCoupon.redeemQuantity - 1 >= 0) {
            eCoupon.redeemQuantity = eCoupon.redeemQuantity - 1
            // this.view is the row root. The view parameter here is the tapped button, which does
            // not contain the quantity text.
            this.view.findViewById<ThemeTextView>(R.id.view_holder_redeem_ecoupon_quantity).text =
                eCoupon.redeemQuantity.toString()
            onQuantityChangeListener.onQuantityChanged()
        }
    }

    // Add button clicked
    private fun increaseQuantity(view: View, eCoupon: ECoupon) {
        // Each tap adds one, so 2 becomes 3. The ECoupon is changed in place, so the adapter shows
        // the new count when the row is bound again.
        eCoupon.redeemQuantity = eCoupon.redeemQuantity + 1
        this.view.findViewById<ThemeTextView>(R.id.view_holder_redeem_ecoupon_quantity).text =
            eCoupon.redeemQuantity.toString()
        onQuantityChangeListener.onQuantityChanged()
    }
}
