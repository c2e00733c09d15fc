/*
 * Loads top-up data from ProfileRepository and publishes each result through a read-only LiveData
 * backed by a private MutableLiveData. Each public method wraps one repository call in
 * liveDataCallBack, giving it a request lambda, a success lambda that stores the result, and a
 * failure lambda that either clears it, posts a flag or does nothing. In the payment path,
 * createPreOrder publishes an order, submitPayment verifies a Google Play purchase and logs
 * analytics, and checkPayResult publishes the payment result.
 */
package com.quatetix.playlet.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.quatetix.playlet.common.model.FbTaskBonusBean
import com.quatetix.playlet.common.model.FbTaskBonusStatusBean
import com.quatetix.playlet.common.model.PayResultBean
import com.quatetix.playlet.common.model.PreOrderBean
import com.quatetix.playlet.common.model.ProductSectionBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.PayRecordRepository
import com.quatetix.playlet.login.model.bean.UserInfoBean
import com.quatetix.playlet.profile.model.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TopUpViewModel @Inject constructor(private val repository: ProfileRepository) : BaseViewModel() {
    private val _userInfo = MutableLiveData<UserInfoBean>()
    val userInfoView: LiveData<UserInfoBean>
        get() = _userInfo
    /**
     * Only submitPayment writes this flag: it posts true after verification succeeds and false
     * after it fails.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val loadingStateView: LiveData<Boolean>
        get() = _isLoading
    private val _preOrderResult = MutableLiveData<PreOrderBean?>()
    val preOrderView: LiveData<PreOrderBean?>
        get() = _preOrderResult
    private val _rechargeBeanList = MutableLiveData<ProductSectionBean?>()
    val productSectionsView: LiveData<ProductSectionBean?>
        get() = _rechargeBeanList
    private val _taskBonusStatusResult = MutableLiveData<FbTaskBonusStatusBean?>()
    val taskStatusView: LiveData<FbTaskBonusStatusBean?>
        get() = _taskBonusStatusResult
    private val _fbTaskBonusResult = MutableLiveData<FbTaskBonusBean?>()
    val taskBonusView: LiveData<FbTaskBonusBean?>
        get() = _fbTaskBonusResult
    private val _payResult = MutableLiveData<PayResultBean?>()
    val payResultView: LiveData<PayResultBean?>
        get() = _payResult


    fun loadUserInfo() {
        liveDataCallBack(
            { repository.getUserInfo() },
            { _userInfo.value = it },
            {},
            true
        )
    }


    /**
     * cardName and coin are used only in analytics events. product may be null, and each field
     * read from it then falls back to "" or 0L.
     */
    fun submitPayment(
        cardName: String, coin: String,
        product: RechargeBeanV2?, params: Map<String, Any>
    ) {

        liveDataCallBack(
            { repository.verifyGooglePay(params) },
            {
                //上报支付成功
                PayRecordRepository.deleteOrderRecord(params["order_no"] as String)
                _isLoading.postValue(true)
                // The two arrays pair by position, so key i gets value i. For example, "income"
                // takes the product amount parsed as Long: "120" gives 120L, and a missing or
                // non-numeric amount gives 0L.
                EventTracker.instance.trackEventWithPairs(
                    "topup_pay_success",
                    arrayOf("type", "sku","income", "local_value", "local_currency",
                    "topup_card_name","coin"),
                    arrayOf(
                        "topup_me",  product?.product?.platformProductId?:"",
                        product?.amount?.toLongOrNull()?: 0L,product?.price?.amount?:"",
                        product?.price?.currency?:"",cardName,coin
                    )
                )

            },
            {
                _isLoading.postValue(false)
                // The failure event drops income and coin but adds the product name, so its arrays
                // differ in length and order from the success event.
                EventTracker.instance.trackEventWithPairs(
                    "topup_pay_fail",
                    arrayOf("type", "name",  "sku", "local_value", "local_currency",
                    "topup_card_name"),
                    arrayOf(
                        "topup_me",product?.name ?:"",
                        product?.product?.platformProductId?:"",  product?.price?.amount?:"",
                        product?.price?.currency?:"", cardName
                    )
                )

            },
            true,
            false
        )
    }


    fun checkPayResult(params: Map<String, Any>) {

        liveDataCallBack(
            { repository.fetchPayResult(params) },
            { _payResult.value = it },
            {},
            false
        )
    }

    fun createPreOrder(params: Map<String, Any>) {
        liveDataCallBack(
            { repository.createOrder(params) },
            { _preOrderResult.value = it },
            {
                // On failure null is published, so observers receive a value whether or not the
                // order was created.
                _preOrderResult.value = null
            },
            true,
            true)
    }

    /**
     * Passes only the three lambdas, so liveDataCallBack's default flags apply here.
     */
    fun loadTaskStatus(params: Map<String, Any>) {
        liveDataCallBack(
            { repository.getFbTaskBonusStatus(params) },
            { _taskBonusStatusResult.value = it },
            {}
        )
    }

    fun loadTaskBonus(params: Map<String, Any>) {
        liveDataCallBack(
            { repository.getFbTaskBonus(params) },
            { _fbTaskBonusResult.value = it },
            {},
            false,
            false
        )
    }

    fun loadProductSections(type: Int) {

        liveDataCallBack(
            {
                // The request map is built inside the lambda and holds the single key show_channel
                // set to type.
                val params = mutableMapOf<String, Any>()
                params["show_channel"] = type
                repository.getProductSection(params)
            },
            {
                // postValue may be called off the main thread and delivers the value on the main
                // thread later, unlike the direct value assignments used elsewhere.
                _rechargeBeanList.postValue(it)
            },
            {
                _rechargeBeanList.postValue(null)
            },
            true,
            false
        )
    }

}
