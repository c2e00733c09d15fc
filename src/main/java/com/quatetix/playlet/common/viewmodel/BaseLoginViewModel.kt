/*
 * Drives sign-in, payment, order, comment and wheel-draw requests through the injected
 * baseLoginModel, and publishes each outcome in its own LiveData pair for the UI to observe. Each
 * request method wraps one baseLoginModel call in liveDataCallBack, which takes the request, a
 * success handler and a failure handler, and some calls pass extra flags. Those handlers write to
 * the private MutableLiveData fields. The read-only fields expose them, except tokenData, which is
 * typed as mutable. The methods share no other state, and none depends on another being called
 * first.
 */
package com.quatetix.playlet.common.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.util.CacheUtils
import com.quatetix.playlet.common.model.PreOrderBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.model.TokenBean
import com.quatetix.playlet.common.model.WheelResult
import com.quatetix.playlet.common.util.PayRecordRepository
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.AppLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class BaseLoginViewModel @Inject constructor(
    private val baseLoginModel: AccountViewModel
) : BaseViewModel() {
    /**
     * Set to true only when a sign-in error mentions account cancellation, and nothing here sets
     * it back to false.
     */
    private val _cancelFlag = MutableLiveData<Boolean>()
    val cancelFlagData: LiveData<Boolean> = _cancelFlag

    private val _tokenData = MutableLiveData<TokenBean>()
    val tokenData: MutableLiveData<TokenBean> get() = _tokenData

    private val _payLoading = MutableLiveData<Boolean>()
    val payLoadingData: LiveData<Boolean> = _payLoading

    private val _preOrder = MutableLiveData<PreOrderBean>()
    val preOrderData: LiveData<PreOrderBean> = _preOrder

    private val _sessionCleared = MutableLiveData<Boolean>()
    val sessionClearedData: LiveData<Boolean> = _sessionCleared

    private val _orderNo = MutableLiveData<String>()
    val orderNoData: LiveData<String> = _orderNo

    private val _refreshing = MutableLiveData<Boolean>()
    val refreshingData: LiveData<Boolean> = _refreshing

    private val _verifying = MutableLiveData<Boolean>()
    val verifyingData: LiveData<Boolean> = _verifying

    private val _paramsResult = MutableLiveData<Any>()
    val paramsResultData: LiveData<Any> = _paramsResult

    private val _checking = MutableLiveData<Boolean>()
    val checkingData: LiveData<Boolean> = _checking

    private val _wheelResult = MutableLiveData<WheelResult>()
    val wheelResultData: LiveData<WheelResult> = _wheelResult

    /**
     * Sends the token under "access_token". On success observers get the TokenBean; on failure
     * they get null, so a null token means the sign-in failed.
     */
    fun loginWithFacebook(token: String) {
        liveDataCallBack({
            val params = mutableMapOf<String, Any>()
            params["access_token"] = token
            baseLoginModel.facebookLogin(params)
        }, { data ->
            _tokenData.value = data
        }, {
            _tokenData.value = null
            // The safe call treats a null error message as no match, so only a message containing
            // this phrase raises the cancel flag.
            if (it.message?.contains("accounts cancellation") == true) {
                _cancelFlag.value = true
            }
            AppLogger.log("facebookLogin fail: ${it.message}")
        })
    }

    /**
     * Mirrors loginWithFacebook, using the Google endpoint and its own log tag.
     */
    fun loginWithGoogle(token: String) {
        liveDataCallBack({
            val params = mutableMapOf<String, Any>()
            params["access_token"] = token
            baseLoginModel.googleLogin(params)
        }, { data ->
            _tokenData.value = data
        }, {
            _tokenData.value = null
            if (it.message?.contains("accounts cancellation") == true) {
                _cancelFlag.value = true
            }
            AppLogger.log("googleLogin fail: ${it.message}")
        })
    }

    // 支付
    fun purchaseRecharge(
        fromHome: Boolean,
        cardName: String,
        coin: String,
        product: RechargeBeanV2?,
        params: Map<String, Any>
    ) {
        // On success the stored order record is removed and the success event is tracked. On
        // failure only the fail event is tracked. Each branch posts true or false to
        // payLoadingData.
        liveDataCallBack({
            baseLoginModel.googlePayV2(params)
        }, { data ->
            _payLoading.postValue(true)
            // Requires params to hold a String under "order_no". A missing key or a non-String
            // value makes this cast throw inside the success handler.
            PayRecordRepository.deleteOrderRecord(params["order_no"] as String)
            // type is "sale_float" when fromHome is true, otherwise "topup_sale". income parses
            // product.amount, so "120" gives 120 and a null or non-numeric amount gives 0.
            EventTracker.instance.trackEventWithPairs(
                "topup_pay_success",
                arrayOf("type", "sku", "income", "local_value", "local_currency", "topup_card_name", "coin"),
                arrayOf<Any>(
                    fromHome.let { if (it) "sale_float" else "topup_sale" },
                    product?.product?.platformProductId ?: "",
                    product?.amount?.toLongOrNull() ?: 0L,
                    product?.price?.amount ?: "",
                    product?.price?.currency ?: "",
                    cardName,
                    coin
                )
            )
        }, {
            _payLoading.postValue(false)
            EventTracker.instance.trackEventWithPairs(
                "topup_pay_fail",
                arrayOf(
                    "type", "name", "sku",
                    "local_value", "local_currency", "topup_card_name"
                ),
                arrayOf<Any>(
                    fromHome.let { if (it) "sale_float" else "topup_sale" },
                    product?.name ?: "",
                    product?.product?.platformProductId ?: "",
                    product?.price?.amount ?: "",
                    product?.price?.currency ?: "",
                    cardName
                )
            )
        }, true, false)
    }

    /**
     * Calls logoutAccount and reports the result through refreshingData: true on success, false on
     * failure.
     */
    fun refreshCheckingStatus() {
        liveDataCallBack({
            baseLoginModel.logoutAccount()
        }, { data ->
            _refreshing.postValue(true)
        }, {
            _refreshing.postValue(false)
        })
    }

    // 留评论
    fun fetchParams(params: Map<String, Any>) {
        // Failures are swallowed, so paramsResultData only ever receives successful results.
        liveDataCallBack({
            baseLoginModel.sendComment(params)
        }, { data ->
            _paramsResult.value = data
        }, {
            // ignore the error
        })
    }

    /**
     * Calls signOut and reports the result through verifyingData as true or false.
     */
    fun verifyAccount() {
        liveDataCallBack({
            baseLoginModel.signOut()
        }, { data ->
            _verifying.postValue(true)
        }, {
            _verifying.postValue(false)
        }, true)
    }

    // 大转盘
    fun reportRecharge(params: Map<String, Any>) {
        liveDataCallBack({
            baseLoginModel.wheelDrawCallback(params)
        }, { data ->
            _wheelResult.postValue(WheelResult(true, params["is_double"] == 0))
        }, {
            _wheelResult.postValue(WheelResult(false, false))
        })
    }

    /**
     * Calls addWheelDrawCount and reports the result through checkingData as true or false.
     */
    fun checkStatus() {
        liveDataCallBack({
            baseLoginModel.addWheelDrawCount()
        }, { data ->
            _checking.postValue(true)
        }, {
            _checking.postValue(false)
        })
    }

    fun clearSession(context: Context) {
        // The cache is cleared on the IO dispatcher, so the result is sent with postValue rather
        // than by setting value. The true is posted only after clearAllCache returns.
        viewModelScope.launch(Dispatchers.IO) {
            CacheUtils.clearAllCache(context).let { _sessionCleared.postValue(true) }
        }
    }

    fun fetchPreOrder(params: Map<String, Any>) {
        liveDataCallBack({
            baseLoginModel.createOrder(params)
        }, { data ->
            _preOrder.value = data
        }, {
            // A null value tells observers that the order could not be created.
            _preOrder.value = null
        }, true, true)
    }
}
