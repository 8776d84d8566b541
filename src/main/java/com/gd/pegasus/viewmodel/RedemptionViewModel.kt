/*
 * Holds the History entry that RedemptionFragment observes through historyLiveData and binds on
 * each update.
 */
package com.gd.pegasus.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gd.pegasus.api.responseitem.History

class RedemptionViewModel : ViewModel() {

    var historyLiveData: MutableLiveData<History> = MutableLiveData()
}
