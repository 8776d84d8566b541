/*
 * Holds the chosen top-up price; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.gd.pegasus.viewmodel

import androidx.lifecycle.ViewModel
import com.gd.pegasus.api.responseitem.StoreValueTopUpPriceModel

class StoreValueViewModel : ViewModel() {

    lateinit var topUpPricingDataItem: StoreValueTopUpPriceModel
}
