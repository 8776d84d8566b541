/*
 * Holds one entrance QR value as a plain non-null String.
 */
package com.gd.pegasus.api.responseitem

data class EntranceQR (
    val entranceQR: String
)
