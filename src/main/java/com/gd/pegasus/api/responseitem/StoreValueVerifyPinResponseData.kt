/*
 * PIN check result; every field is nullable, and error nests this same type.
 */
package com.gd.pegasus.api.responseitem

data class StoreValueVerifyPinResponseData(
    val code: String?,
    val message: String?,
    val error: StoreValueVerifyPinResponseData?
)
