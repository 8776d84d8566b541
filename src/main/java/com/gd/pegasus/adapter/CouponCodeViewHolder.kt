/*
 * Shows one coupon code and forwards taps on its delete icon to the shared listener with the
 * holder's current adapter position.
 */
package com.gd.pegasus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gd.pegasus.R
import com.gd.pegasus.util.CustomItemClickListener

class CouponCodeViewHolder(view: View, mListener: CustomItemClickListener) :
  RecyclerView.ViewHolder(view) {

  private val rootView = view;
  private val itemClickListener = mListener;


  companion object  {
    private fun  onDeleteClick(holder: CouponCodeViewHolder, view: View) {
      // adapterPosition is read at tap time, so it follows moves; it is RecyclerView.NO_POSITION
      // while the holder is not bound to an adapter position.
      holder.itemClickListener.onItemClick(holder,holder.adapterPosition)
    }
  }

  fun bindData(couponCode: String) {


    rootView.findViewById<TextView>(R.id.view_holder_coupon_code).text =
      couponCode;

    val holder = this

    // Each bind installs a fresh listener, so a recycled holder reports taps for its current
    // position.
    rootView.findViewById<ImageView>(R.id.view_holder_coupon_code_delete)
      .setOnClickListener { view -> onDeleteClick(holder,view) }
  }

}
