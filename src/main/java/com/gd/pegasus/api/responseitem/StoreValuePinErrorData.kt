/*
 * Holds two PIN failure counts: maxRetry and totalFailAttempt.
 */
package com.gd.pegasus.api.responseitem

data class StoreValuePinErrorData(
    val maxRetry: Int,
    val totalFailAttempt: Int
)
