/*
 * One history entry: type and date strings plus a StoreValueHistoryData payload.
 */
package com.gd.pegasus.api.responseitem

data class StoreValueTransactionHistoryModel(
    val historyType : String,
    val historyDate: String,
    val historyData: StoreValueHistoryData
)
