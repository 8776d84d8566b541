/*
 * Shows e-coupons in a RecyclerView, binding each one through ECouponViewHolder. A whole-row tap
 * reaches the optional listener with the holder and its position. updateData appends only coupons
 * not already present, and updateSelectedList replaces the contents. Both methods mutate the list
 * object given to the constructor, because the adapter keeps that reference, then redraw every
 * row.
 */
package com.gd.pegasus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gd.pegasus.R
import com.gd.pegasus.api.responseitem.ECoupon
import com.gd.pegasus.util.CustomItemClickListener
import java9.util.stream.Collectors
import java9.util.stream.StreamSupport

class ECouponAdapter(
    eCouponList: MutableList<ECoupon>, mListener: CustomItemClickListener?, mSelectedList: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var coupons = eCouponList;
    private val itemClickListener = mListener
    private var selectedList = mSelectedList;

    companion object {
        private fun onViewHolderClick(adapter: ECouponAdapter, viewHolder: ECouponViewHolder, view: View) {
            adapter.itemClickListener?.onItemClick(viewHolder, viewHolder.adapterPosition)

        }

        /**
         * contains() relies on ECoupon equality, so "already present" means equal by
         * ECoupon.equals.
         */
        private fun isNotInCurrentList(adapter: ECouponAdapter, coupon: ECoupon): Boolean {
            return !adapter.coupons.contains(coupon);
        }

        fun shouldAddCoupon(adapter: ECouponAdapter, coupon: ECoupon): Boolean {
            return isNotInCurrentList(adapter, coupon)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.view_holder_ecoupon
    }

    override fun getItemCount(): Int {
        return coupons.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ECouponViewHolder
        viewHolder.bindData(coupons[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        val holder =
            ECouponViewHolder(itemView, parent.context)

        // Without a listener, rows get no click handler at all.
        if (itemClickListener != null) {
            val adapter = this
            // The handler is set once per created view; the position is read at tap time through
            // the holder, so recycling keeps it correct.
            itemView.setOnClickListener { onViewHolderClick(adapter, holder, it) }
        }

        return holder
    }

    fun updateData(newData: List<ECoupon>) {

        // Each candidate is checked only against the existing list, so two equal coupons inside
        // newData both pass. For example, existing [A] and new [A, B, B] append B twice.
        val list = StreamSupport.stream(newData)
            .filter { shouldAddCoupon(this, it) }
            .collect(Collectors.toList())

        coupons.addAll(list)

        this.notifyDataSetChanged()
    }

    /**
     * Discards the current contents and keeps the given coupons in their given order.
     */
    fun updateSelectedList(updateSelected: List<ECoupon>) {
        this.coupons.clear()
        this.coupons.addAll(updateSelected)
        this.notifyDataSetChanged()
    }

}
