/*
 * History response envelope; code is an Int here, and data may be null.
 */
package com.gd.pegasus.api.responseitem

data class StoreValueTransactionHistoryResponseBody(
    val code: Int,
    val message: String,
    val data: StoreValueTransactionHistoryData?
)
