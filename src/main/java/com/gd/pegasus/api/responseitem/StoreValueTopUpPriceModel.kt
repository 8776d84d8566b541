/*
 * Describes one top-up price option; every field, amounts included, is a String.
 */
package com.gd.pegasus.api.responseitem

data class StoreValueTopUpPriceModel(
    val id: String,
    val name: String,
    val topupValue: String,
    val saleAmount: String
)
