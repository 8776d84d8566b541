/*
 * Lists ECoupon items after redemption, one RedeemECouponSuccessViewHolder per row, all built from
 * a single layout whose resource id serves as the view type. The listener goes to each holder,
 * which uses it only for coupon info taps.
 */
package com.gd.pegasus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gd.pegasus.R
import com.gd.pegasus.api.responseitem.ECoupon

class RedeemECouponSuccessAdapter(
    var mECouponList: List<ECoupon>,
    val mContext: Context,
    private val onQuantityChangeListener: OnQuantityChangeListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mECouponList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as RedeemECouponSuccessViewHolder).bindData(mECouponList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return RedeemECouponSuccessViewHolder(view, mContext, onQuantityChangeListener)
    }

    /**
     * Returning the layout id lets onCreateViewHolder inflate it directly. Since it is the only
     * type, the cast in onBindViewHolder always matches.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.view_holder_redeem_ecoupon_success
    }

}
