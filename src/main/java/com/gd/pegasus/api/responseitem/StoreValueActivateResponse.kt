/*
 * Holds a message, an Int code and a plain String data payload.
 */
package com.gd.pegasus.api.responseitem

data class StoreValueActivateResponse (
    val message : String,
    val code : Int,
    val data : String
)
