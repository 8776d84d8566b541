/*
 * Holds the transaction history entries as a read-only, non-null List.
 */
package com.gd.pegasus.api.responseitem

data class StoreValueTransactionHistoryData(
    val historys: List<StoreValueTransactionHistoryModel>
)
