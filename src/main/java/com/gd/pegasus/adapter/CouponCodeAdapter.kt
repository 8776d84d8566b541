/*
 * Lists coupon code strings with one CouponCodeViewHolder per code. It passes a single click
 * listener to every holder, which reports delete taps. updateData swaps the whole list and redraws
 * every row.
 */
package com.gd.pegasus.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gd.pegasus.R
import com.gd.pegasus.util.CustomItemClickListener

class CouponCodeAdapter(couponCodeList: List<String>, mListener: CustomItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private var couponCodes = couponCodeList
  private val itemClickListener = mListener;

  /**
   * The layout resource id doubles as the view type, which onCreateViewHolder inflates directly.
   */
  override fun getItemViewType(position: Int): Int {
    return R.layout.view_holder_coupon_code_item
  }

  override fun getItemCount(): Int {
    return couponCodes.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as CouponCodeViewHolder
    viewHolder.bindData(couponCodes[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val itemView = LayoutInflater.from(parent.context)
      .inflate(viewType, parent, false)

    return CouponCodeViewHolder(itemView,itemClickListener)
  }

  fun updateData(couponList: List<String>) {

    // Keeps a reference to the caller's list rather than copying it, then rebinds every row.
    couponCodes = couponList
    this.notifyDataSetChanged()
  }

}
