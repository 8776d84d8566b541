/*
 * Holds a movie transaction's cinema, show, seat and bilingual movie names; only SV and the three
 * value amounts are nullable.
 */
package com.gd.pegasus.api.responseitem

data class StoreValueMovieInfo(
    val tranID: String,
    val SV: String?,
    val startValue: String?,
    val refundValue: String?,
    val balanceValue: String?,
    val cinemaNameEng: String,
    val cinemaNameChi: String,
    val houseName: String,
    val showDate: String,
    val movieNameEng: String,
    val movieNameChi: String,
    val seatList: String
)
