/*
 * Holds e-coupon and promo-code choices for the screens that share this ViewModel. Some are
 * LiveData that observers are notified of, and others are plain lists mutated in place. The
 * setters use setValue, so they must run on the main thread. The string getters read the current
 * LiveData values and return null until a value is set.
 */
package com.gd.pegasus.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gd.pegasus.api.responseitem.ECoupon

class ECouponViewModel : ViewModel() {

    var selectedCoupon: MutableLiveData<List<ECoupon>> = MutableLiveData()
    var enteredPromoCode: MutableLiveData<String> = MutableLiveData()
    var enteredPromoCodeModel: ECoupon? = null
    var selectedECouponProfile: MutableLiveData<ECoupon> = MutableLiveData()
    val filteredECoupon: MutableList<ECoupon> = ArrayList()
    var enteredCouponCode: MutableLiveData<String> = MutableLiveData()
    var enteredCouponCodeCampaignId: MutableLiveData<String> = MutableLiveData()
    /**
     * Returns null until setCouponCode has been called.
     */
    val couponCodeAsString: String? get() = enteredCouponCode.value
    val couponCodeListCampaignIdsAsString: String? get() = enteredCouponCodeCampaignId.value

    val enteredCouponList: MutableList<ECoupon> = ArrayList()

    fun setCouponCode(couponCodes: String) {
        enteredCouponCode.value = couponCodes
    }

    fun setCouponCodeListCampaignId(campaignIds: String) {
        enteredCouponCodeCampaignId.value = campaignIds
    }

    /**
     * The contents are replaced rather than the reference, so code already holding
     * enteredCouponList sees the new items.
     */
    fun setEnteredCouponList(couponList: List<ECoupon>) {
        enteredCouponList.clear()
        enteredCouponList.addAll(couponList)
    }

    fun setEnteredPromoCode(promoCode: String) {
        enteredPromoCode.setValue(promoCode)
    }
    fun setSelectedCoupon(eCoupon: List<ECoupon>) {
        selectedCoupon.setValue(eCoupon)
    }
    fun setSelectedCouponProfile(eCoupon: ECoupon) {
        selectedECouponProfile.setValue(eCoupon)
    }

    val selectedECoupon: MutableList<ECoupon> = ArrayList()
    var redeemSelectedECoupon: MutableList<ECoupon> = ArrayList()
    val redeemECouponMutableLiveData: MutableLiveData<List<ECoupon>> = MutableLiveData()

}
