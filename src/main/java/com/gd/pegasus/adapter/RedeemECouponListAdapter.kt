/*
 * Shows ECoupon items for redemption, one RedeemECouponViewHolder per row. Every row uses one
 * layout, whose resource id also serves as the view type that onCreateViewHolder inflates. The
 * shared listener is handed to each holder so that quantity and info taps reach the caller.
 */
package com.gd.pegasus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gd.pegasus.R
import com.gd.pegasus.api.responseitem.ECoupon

class RedeemECouponListAdapter(
    var mECouponList: List<ECoupon>,
    val mContext: Context,
    private val onQuantityChangeListener: OnQuantityChangeListener
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun getItemCount(): Int {
        return mECouponList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as RedeemECouponViewHolder).bindData(mECouponList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is the layout id returned by getItemViewType; attachToRoot is false because
        // RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return RedeemECouponViewHolder(view, mContext, onQuantityChangeListener)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.view_holder_redeem_ecoupon_listing
    }

}
