/*
 * Holds one top-up record's order ID, amounts, balance and payment type, all as strings.
 */
package com.gd.pegasus.api.responseitem

data class StoreValueTopUpInfo(
    val orderID: String,
    val saleAmount: String,
    val startValue: String,
    val topupValue: String,
    val balanceValue: String,
    val payType: String
)
