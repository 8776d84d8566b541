/*
 * Shows top-up price options, one StoreValuePriceItemViewHolder per row, from a single layout
 * whose id doubles as the view type. When a CustomItemClickListener is given, a click on a row
 * passes that row's holder and its current position to the listener. With a null listener the rows
 * take no clicks.
 */
package com.gd.pegasus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gd.pegasus.R
import com.gd.pegasus.api.responseitem.StoreValueTopUpPriceModel
import com.gd.pegasus.util.CustomItemClickListener

class StoreValuePriceListAdapter(
    private val priceList: List<StoreValueTopUpPriceModel>,
    private val listener: CustomItemClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return priceList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StoreValuePriceItemViewHolder).bindData(priceList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val viewHolder = StoreValuePriceItemViewHolder(view, parent.context)
        // The click listener is set once, when the holder is created rather than on each bind. It
        // reads adapterPosition at click time, so the position reflects any moves since binding.
        if (listener != null) {
            view.setOnClickListener {
                onItemClicked(viewHolder, it)
            }
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.view_holder_store_value_price_item
    }

    private fun onItemClicked(holder: StoreValuePriceItemViewHolder, view: View) {
        listener!!.onItemClick(holder, holder.adapterPosition)
    }
}
