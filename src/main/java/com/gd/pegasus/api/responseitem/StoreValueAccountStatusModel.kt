/*
 * Keeps the status and all three store-value amounts as Strings, so callers must parse any numbers
 * themselves.
 */
package com.gd.pegasus.api.responseitem

data class StoreValueAccountStatusModel (
    val status : String,
    val storeValue : String,
    val onHoldStoreValue : String,
    val availableStoreValue : String
)
