/*
 * Holds the state for a recharge screen that sells sale products: it loads the product list,
 * creates a pre-order and sends a payment to repository.verifyGooglePay. Each request goes through
 * the base class's liveDataCallBack, whose success lambda stores or reacts to the result and whose
 * error lambda clears it or reports failure. Results reach observers through read-only LiveData
 * backed by private mutable fields, except paying, which is exposed mutable. A pay call reports a
 * success or failure analytics event and, on success, removes the local record for the order
 * number in params.
 */
package com.quatetix.playlet.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.quatetix.playlet.common.model.PreOrderBean
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.PayRecordRepository
import com.quatetix.playlet.profile.model.ProfileRepository
import com.quatetix.playlet.profile.model.bean.SalesProduct
import com.quatetix.playlet.profile.model.bean.SalesProductItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SalesRechargeViewModel @Inject constructor(private val repository: ProfileRepository) :
    BaseViewModel() {
    /**
     * Set to null when loading fails, so observers see a failure as a null product rather than as
     * no update.
     */
    private val _salesProduct = MutableLiveData<SalesProduct?>()
    val salesProduct: LiveData<SalesProduct?> = _salesProduct

    private val _preOrder = MutableLiveData<PreOrderBean?>()
    val preOrder: LiveData<PreOrderBean?> = _preOrder

    /**
     * Posted true when verification succeeds and false when it fails; nothing in this class resets
     * it.
     */
    val paying = MutableLiveData<Boolean?>()

    fun requestPreOrder(params: Map<String, Any>) {
        liveDataCallBack<PreOrderBean?>(
            { repository.createOrder(params) },
            { data ->
                _preOrder.value = data
            },
            { e ->
                _preOrder.value = null
            }, true, true
        )
    }

    fun loadSalesProducts() {
        liveDataCallBack<SalesProduct?>(
            { repository.getSalesProduct() },
            { data ->
                _salesProduct.value = data
            },
            { e ->
                _salesProduct.value = null
            }, true, false
        )
    }

    fun pay(
        cardName: String,
        coin: String,
        product: SalesProductItem?,
        params: MutableMap<String, Any>
    ) {
        // The success lambda ignores the returned value; only completing without error matters.
        liveDataCallBack<Any?>(
            { repository.verifyGooglePay(params) },
            {
                // The income field is the product amount parsed as a Long: "500" gives 500, while
                // "5.99" or a null amount gives 0.
                paying.postValue(true)
                // params must hold order_no as a String, or this cast throws.
                PayRecordRepository.deleteOrderRecord(params["order_no"] as String)
                //上报首充日首购完成
                EventTracker.instance.trackEventWithPairs(
                    "topup_pay_success",
                    arrayOf("type", "sku", "income", "local_value", "local_currency", "topup_card_name", "coin"),
                    arrayOf(
                        "topup_day",
                        product?.product?.platformProductId ?: "",
                        product?.amount?.toLongOrNull() ?: 0L,
                        product?.price?.amount ?: "",
                        product?.price?.currency ?: "",
                        cardName,
                        coin
                    )
                )
            },
            {
                // Unlike the success event, the failure event carries the product name and has no
                // income or coin.
                paying.postValue(false)
                //上报支付失败
                EventTracker.instance.trackEventWithPairs(
                    "topup_pay_fail",
                    arrayOf("type", "name", "sku", "local_value", "local_currency", "topup_card_name"),
                    arrayOf(
                        "topup_day",
                        product?.name ?: "",
                        product?.product?.platformProductId ?: "",
                        product?.price?.amount ?: "",
                        product?.price?.currency ?: "",
                        cardName
                    )
                )
            }
        )
    }
}
