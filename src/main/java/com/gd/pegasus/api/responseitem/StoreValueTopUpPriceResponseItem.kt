/*
 * Envelope for top-up prices; code is a String and data may be null.
 */
package com.gd.pegasus.api.responseitem

data class StoreValueTopUpPriceResponseItem(
    val message: String,
    val code: String,
    val data: StoreValueTopUpPriceDataItem?
)
