/*
 * Immutable holder of one nullable value string, with data-class equality and copy.
 */
package com.gd.pegasus.api.responseitem

data class StoreValueAdjustmentInfo(
    val value: String?
)
