/*
 * Lists e-coupons for redemption confirmation, one RedeemECouponConfirmViewHolder per coupon. The
 * adapter gives every holder the same context and OnQuantityChangeListener. Quantity taps change
 * the ECoupon objects in mECouponList in place, so the listener reads totals from the list itself.
 */
package com.gd.pegasus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gd.pegasus.R
import com.gd.pegasus.api.responseitem.ECoupon

class RedeemECouponConfirmAdapter(
    var mECouponList: List<ECoupon>,
    val mContext: Context,
    private val quantityChangeListener: OnQuantityChangeListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>()  {


    /**
     * The layout id serves as the view type and is inflated in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.view_holder_redeem_ecoupon_confirm;
    }
    override fun getItemCount(): Int {
        return mECouponList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)

        return RedeemECouponConfirmViewHolder(itemView,mContext,quantityChangeListener)
    }

    /**
     * Rebinding replaces the holder's click handlers so they act on the coupon at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RedeemECouponConfirmViewHolder
        viewHolder.bindData(mECouponList[position])
    }

}
