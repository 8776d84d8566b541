/*
 * Holds a message, an Int code and a nullable status model, so callers must handle a missing data
 * value.
 */
package com.gd.pegasus.api.responseitem

data class StoreValueGetAccountStatusResponse (
    val message : String,
    val code : Int,
    val data : StoreValueAccountStatusModel?
)
