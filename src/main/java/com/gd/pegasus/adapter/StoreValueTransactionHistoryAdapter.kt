/*
 * Shows store value transaction history rows, one StoreValueTransactionHistoryViewHolder each,
 * from a single layout whose id serves as the view type. The list given to the constructor is kept
 * as is, and updateData replaces its contents before redrawing the rows.
 */
package com.gd.pegasus.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gd.pegasus.R
import com.gd.pegasus.api.responseitem.StoreValueTransactionHistoryModel

class StoreValueTransactionHistoryAdapter(mTransactionItemList: MutableList<StoreValueTransactionHistoryModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the constructor's list by reference, so clear and addAll in updateData also change the
     * caller's list.
     */
    private val transactionList: MutableList<StoreValueTransactionHistoryModel> =
        mTransactionItemList

    override fun getItemCount(): Int {
        return transactionList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StoreValueTransactionHistoryViewHolder).bindData(transactionList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return StoreValueTransactionHistoryViewHolder(view)
    }

    fun updateData(transactionList: List<StoreValueTransactionHistoryModel>) {
        this.transactionList.clear()
        this.transactionList.addAll(transactionList)
        // notifyDataSetChanged redraws every row, since the whole contents may differ.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.view_holder_store_value_transaction_history_item
    }
}
