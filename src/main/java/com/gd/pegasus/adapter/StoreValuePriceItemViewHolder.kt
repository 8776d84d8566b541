/*
 * Holds one top-up price row, showing its name and sale amount and tracking whether it is
 * selected. onSelect and deSelect are called from outside; they set mSelected and swap in a border
 * background. bindData clears the selection when a recycled holder receives a different item.
 */
package com.gd.pegasus.adapter

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gd.pegasus.R
import com.gd.pegasus.api.responseitem.StoreValueTopUpPriceModel
import com.gd.pegasus.custom.ThemeTextView

class StoreValuePriceItemViewHolder (
    val view: View,
    val context: Context
) : RecyclerView.ViewHolder(view){
    private val nameView = view.findViewById<ThemeTextView>(R.id.view_holder_store_value_price_item_name)
    private val saleAmountView = view.findViewById<ThemeTextView>(R.id.view_holder_store_value_price_item_sale_amount)
    var mSelected: Boolean = false
    private var boundData: StoreValueTopUpPriceModel? = null

    fun bindData(data: StoreValueTopUpPriceModel) {
        // Compares with the last bound item by equality. On the first bind boundData is null, so
        // the row is deselected; rebinding an equal item keeps the current highlight.
        if (data != boundData) deSelect()
        boundData = data
        nameView.text = data.name
        saleAmountView.text = context.getString(R.string.text_total_price, data.saleAmount)
    }

    fun onSelect() {
        mSelected = true
        view.findViewById<ConstraintLayout>(R.id.view_holder_store_value_layout).setBackgroundResource(R.drawable.border)
    }

    fun deSelect() {
        mSelected = false
        // Resource id 0 removes the background, undoing the border set by onSelect.
        view.findViewById<ConstraintLayout>(R.id.view_holder_store_value_layout).setBackgroundResource(0)
    }
}
