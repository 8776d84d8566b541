/*
 * Holds one stored-value history entry: log, date, member, type and channel strings plus four
 * optional detail objects.
 */
package com.gd.pegasus.api.responseitem

data class StoreValueHistoryData(
    val logID: String,
    val date: String,
    val memberID: String,
    val type: String,
    val channel: String,
    val memberInfo: StoreValueMemberInfo?,
    val topupInfo: StoreValueTopUpInfo?,
    val movieInfo: StoreValueMovieInfo?,
    val adjustmentInfo: StoreValueAdjustmentInfo?
)
