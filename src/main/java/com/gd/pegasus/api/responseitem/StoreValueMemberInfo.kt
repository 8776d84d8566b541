/*
 * Pairs old and new name, HKID and mobile values, with isPinChange kept as a String.
 */
package com.gd.pegasus.api.responseitem

data class StoreValueMemberInfo(
    val oldName: String,
    val newName: String,
    val oldHKID: String,
    val newHKID: String,
    val oldMobile: String,
    val newMobile: String,
    val isPinChange: String
)
