/*
 * Carries store-value activation details as a Gson request body; each of the six non-null strings
 * serializes under its @SerializedName key.
 */
package com.gd.pegasus.api.request

import com.google.gson.annotations.SerializedName

data class StoreValueActivationRequest(
    @SerializedName("fullname") val  fullname: String,
    @SerializedName("hkid") val  hkid: String,
    @SerializedName("mobile") val  mobile: String,
    @SerializedName("pin") val  pin: String,
    @SerializedName("otp") val  otp: String,
    @SerializedName("memberID") val  memberID: String

)
