/*
 * Binds one ECoupon into a card. The selection tick follows isClicked, the image is loaded with
 * Glide, and the instruction text is rendered from HTML. The title, expiry date and description
 * are plain text. onSelect and deSelect toggle only the tick view.
 */
package com.gd.pegasus.adapter

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gd.pegasus.R
import com.gd.pegasus.api.responseitem.ECoupon

class ECouponViewHolder(view: View, context: Context) : RecyclerView.ViewHolder(view) {

    private val rootView = view;

    private  val context = context;

    fun getView(): View {
        return rootView

    }

    fun getContext(): Context {
        return this.context
    }

    fun bindData(eCoupon: ECoupon) {

        // The tick is set both ways on every bind so a recycled holder does not keep the previous
        // coupon's tick.
        if (eCoupon.isClicked) rootView.findViewById<ImageView>(R.id.view_holder_e_coupon_selected_tick).visibility =
            View.VISIBLE else rootView.findViewById<ImageView>(R.id.view_holder_e_coupon_selected_tick).visibility =
            View.GONE


        // Glide loads the image from couponImage asynchronously into the card's image view.
        Glide.with(context)
            .load(eCoupon.couponImage)
            .into(rootView.findViewById<ImageView>(R.id.view_holder_e_coupon_image))

        rootView.findViewById<TextView>(R.id.view_holder_e_coupon_title).text = eCoupon.name

        rootView.findViewById<TextView>(R.id.view_holder_e_coupon_expiry_date).text =
            eCoupon.getDisplayExpiryDate(context)

        // Html.fromHtml turns the instruction markup into styled text.
        rootView.findViewById<TextView>(R.id.view_holder_e_coupon_to_enjoy).text =
            Html.fromHtml(eCoupon.instruction)

        rootView.findViewById<TextView>(R.id.view_holder_e_coupon_item).text =
            eCoupon.desc

    }


    /**
     * Changes only the view and leaves eCoupon.isClicked alone, so the next bindData shows the
     * tick according to the model again.
     */
    fun deSelect() {
        rootView.findViewById<ImageView>(R.id.view_holder_e_coupon_selected_tick).visibility =
            View.GONE
    }

    fun onSelect() {
        rootView.findViewById<ImageView>(R.id.view_holder_e_coupon_selected_tick).visibility =
            View.VISIBLE
    }


}
