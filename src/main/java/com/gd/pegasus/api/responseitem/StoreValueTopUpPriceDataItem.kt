/*
 * Wraps the top-up price options in a java.util.ArrayList, so holders can change the list.
 */
package com.gd.pegasus.api.responseitem

import java.util.ArrayList

data class StoreValueTopUpPriceDataItem(
    val topupList: ArrayList<StoreValueTopUpPriceModel>,
)
