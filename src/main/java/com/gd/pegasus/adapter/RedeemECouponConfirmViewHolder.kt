/*
 * One redemption confirmation row. bindData shows a coupon's title, its required points and its
 * redeem quantity, and wires the add, minus and info buttons. Add and minus change redeemQuantity
 * on the bound ECoupon, refresh the quantity text and call onQuantityChanged. Info forwards the
 * coupon to onCouponInfoClick. The listener is shared, so every row reports to the same receiver.
 */
package com.gd.pegasus.adapter

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.gd.pegasus.R
import com.gd.pegasus.api.responseitem.ECoupon
import com.gd.pegasus.custom.ThemeTextView

class RedeemECouponConfirmViewHolder(view: View, context: Context,
                                     private val quantityChangeListener: OnQuantityChangeListener)
    : RecyclerView.ViewHolder(view) {

    private val rootView = view

    val view get() = rootView

    val context = context

    companion object {

        private fun onAddClick(holder: RedeemECouponConfirmViewHolder, eCoupon: ECoupon, it: View) {
            holder.increaseQuantity(eCoupon)
        }

        private fun onMinusClick(
            holder: RedeemECouponConfirmViewHolder,
            eCoupon: ECoupon,
            it: View
        ) {
            holder.decreaseQuantity(eCoupon)
        }

        private fun onInfoClick(holder: RedeemECouponConfirmViewHolder, eCoupon: ECoupon, it: View) {
            holder.quantityChangeListener.onCouponInfoClick(eCoupon)
        }
    }

    private fun decreaseQuantity(eCoupon: ECoupon) {

        // Quantity never drops below zero: from 1 it goes to 0 and notifies; at 0 the test is -1
        // >= 0, false, so nothing changes and no callback fires.
        if (eCoupon.redeemQuantity - 1 >= 0) {
            eCoupon.redeemQuantity = eCoupon.redeemQuantity - 1
            view.findViewById<ThemeTextView>(R.id.view_holder_redeem_ecoupon_quantity).text =
                eCoupon.redeemQuantity.toString()

            // Notifies only after the model and the text agree, so the listener sees the new
            // quantity.
            this.quantityChangeListener.onQuantityChanged()
        }

    }

    private fun increaseQuantity(eCoupon: ECoupon) {
        // Has no upper bound; each tap adds one, updates the text and notifies.
        eCoupon.redeemQuantity++
        view.findViewById<ThemeTextView>(R.id.view_holder_redeem_ecoupon_quantity).text =
            eCoupon.redeemQuantity.toString()

        this.quantityChangeListener.onQuantityChanged()
    }

    fun bindData(eCoupon: ECoupon) {

        view.findViewById<AppCompatTextView>(R.id.view_holder_redeem_ecoupon_title).text =
            eCoupon.name;

        // Fills pointsRequired into a string resource template.
        view.findViewById<TextView>(R.id.view_holder_redeem_ecoupon_points_required).text =
            context.getString(
                R.string.ecoupon_redeem_deduct_point_template,
                eCoupon.pointsRequired
            )

        view.findViewById<ThemeTextView>(R.id.view_holder_redeem_ecoupon_quantity).text =
            eCoupon.redeemQuantity.toString()

        // The click lambdas capture this holder and the coupon bound right now, so after
        // recycling, taps act on the newly bound coupon.
        val holder = this

        view.findViewById<Button>(R.id.view_holder_redeem_ecoupon_add)
            .setOnClickListener { onAddClick(holder,eCoupon,it) }
        view.findViewById<Button>(R.id.view_holder_redeem_ecoupon_minus)
            .setOnClickListener { onMinusClick(holder,eCoupon,it) }
        view.findViewById<ImageView>(R.id.view_holder_redeem_ecoupon_info)
            .setOnClickListener { onInfoClick(holder,eCoupon,it) }
    }
}
