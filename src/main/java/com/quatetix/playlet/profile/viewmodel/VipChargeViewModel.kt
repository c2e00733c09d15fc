/*
 * Holds the data behind a VIP recharge screen as LiveData. Each public method runs one
 * ProfileRepository call through BaseViewModel's liveDataCallBack, passing a request block, a
 * success block and a failure block. The success block writes the result into a private
 * MutableLiveData, and observers read it through the matching read-only LiveData. submitRecharge
 * also clears a stored order record, logs analytics events and posts a bus event.
 */
package com.quatetix.playlet.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.model.FbTaskBonusBean
import com.quatetix.playlet.common.model.FbTaskBonusStatusBean
import com.quatetix.playlet.common.model.PayResultBean
import com.quatetix.playlet.common.model.PreOrderBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.model.VipExpress
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.PayRecordRepository
import com.quatetix.playlet.login.model.bean.UserInfoBean
import com.quatetix.playlet.profile.model.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VipChargeViewModel @Inject constructor(
    private val repository: ProfileRepository,
) : BaseViewModel() {

    /**
     * When the fetch fails this is set to null, so observers get null instead of keeping an older
     * value.
     */
    private val _vipExpress = MutableLiveData<VipExpress?>()
    val vipExpress: LiveData<VipExpress?> = _vipExpress

    /**
     * Non-null type; fetchUserInfo's failure block is empty, so a failed fetch leaves the last
     * user info in place.
     */
    private val _userInfo = MutableLiveData<UserInfoBean>()
    val userInfo: LiveData<UserInfoBean> = _userInfo

    /**
     * Set to null when createPreOrder fails, just as vipExpress is on a failed fetch.
     */
    private val _preOrder = MutableLiveData<PreOrderBean?>()
    val preOrder: LiveData<PreOrderBean?> = _preOrder

    private val _payResult = MutableLiveData<PayResultBean?>()
    val payResult: LiveData<PayResultBean?> = _payResult

    private val _fbTaskStatus = MutableLiveData<FbTaskBonusStatusBean?>()
    val fbTaskStatus: LiveData<FbTaskBonusStatusBean?> = _fbTaskStatus

    private val _fbTaskBonus = MutableLiveData<FbTaskBonusBean?>()
    val fbTaskBonus: LiveData<FbTaskBonusBean?> = _fbTaskBonus

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    fun fetchVipExpress() {
        liveDataCallBack<VipExpress>(
            {
                repository.getVipExpress()
            },
            {
                _vipExpress.value = it
            },
            {
                _vipExpress.value = null
            }
        )
    }

    fun fetchUserInfo() {
        liveDataCallBack<UserInfoBean>(
            {
                repository.getUserInfo()
            },
            {
                _userInfo.value = it
            },
            {

            },
            true,
            false
        )
    }


    /**
     * The failure block is empty, so payResult keeps whatever it held before and observers get no
     * new value on error.
     */
    fun payOrder(params: MutableMap<String, Any>) {
        liveDataCallBack<PayResultBean>(
            {
                repository.fetchPayResult(params)
            },
            {
                _payResult.value = it
            },
            {

            },
            false
        )
    }

    fun createPreOrder(params: MutableMap<String, Any>) {
        liveDataCallBack<PreOrderBean>(
            {
                repository.createOrder(params)
            },
            {
                _preOrder.value = it
            },
            {
                _preOrder.value = null
            },
            true,
            true
        )
    }

    /**
     * Checks a Google Play purchase with the repository, then logs a success or failure analytics
     * event built from product. A null product or null fields fall back to empty strings.
     */
    fun submitRecharge(
        cardName: String,
        product: RechargeBeanV2?,
        params: MutableMap<String, Any>
    ) {
        liveDataCallBack<Any>(
            {
                repository.verifyGooglePay(params)
            },
            {
                _loading.postValue(true)
                // params must map "order_no" to a String; if it is missing or of another type, the
                // cast throws inside the success block.
                PayRecordRepository.deleteOrderRecord(params["order_no"] as String)
                val sku = product?.product?.platformProductId ?: ""
                val amount = product?.price?.amount ?: ""
                val currency = product?.price?.currency ?: ""
                // Keys and values match by position, six of each. Income comes from product.amount
                // parsed as a float, so "4.99" becomes 4.99f, and a missing or unparsable amount
                // such as "abc" becomes 0.0f.
                EventTracker.instance.trackEventWithPairs(
                    "topup_pay_success",
                    arrayOf("type", "sku", "income", "local_value", "local_currency", "topup_card_name"),
                    arrayOf<Any>(
                        "vip_me",
                        sku,
                        product?.amount?.toFloatOrNull() ?: 0.0f,
                        amount,
                        currency,
                        cardName
                    )
                )
                // Posts Unit on the "request_show_rating_star_dialog" channel; any code observing
                // that key reacts to it.
                LiveEventBus.get("request_show_rating_star_dialog", Unit::class.java).post(Unit)
            },
            {
                _loading.postValue(false)
                val sku = product?.product?.platformProductId ?: ""
                val amount = product?.price?.amount ?: ""
                val currency = product?.price?.currency ?: ""
                // Unlike the success event, this one has no "income" key, so five keys match five
                // values.
                EventTracker.instance.trackEventWithPairs(
                    "topup_pay_fail",
                    arrayOf("type", "sku", "local_value", "local_currency", "topup_card_name"),
                    arrayOf<Any>(
                        "vip_me",
                        sku,
                        amount,
                        currency,
                        cardName
                    )
                )

            },
            true,
            false
        )

    }

    /**
     * A failed request leaves fbTaskStatus unchanged because the failure block is empty.
     */
    fun fetchFbTaskStatus(params: MutableMap<String, Any>) {
        liveDataCallBack<FbTaskBonusStatusBean>(
            {
                repository.getFbTaskBonusStatus(params)
            },
            {
                _fbTaskStatus.value = it
            },
            {

            }
        )
    }


    /**
     * Like fetchFbTaskStatus, errors leave fbTaskBonus unchanged. The two flags are passed as
     * false, false.
     */
    fun fetchFbTaskBonus(params: MutableMap<String, Any>) {
        liveDataCallBack<FbTaskBonusBean>(
            {
                repository.getFbTaskBonus(params)
            },
            {
                _fbTaskBonus.value = it
            },
            {

            },
            false,
            false
        )
    }
}
