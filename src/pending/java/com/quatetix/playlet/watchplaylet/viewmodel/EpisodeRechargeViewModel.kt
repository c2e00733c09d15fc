/*
 * Sends a completed store purchase to the server through the repository, then reports the outcome
 * as analytics, as a LiveData value and as UI follow-up. reportRecharge is the only entry point:
 * request runs the upload, then exactly one of the success or failure callbacks. Success records
 * the purchase token, posts true and asks for the rating dialog over the message bus. Failure
 * reports the purchase to PurchaseTracker, posts false and shows the error text as a toast.
 */
package com.quatetix.playlet.watchplaylet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.ToastHelper
import com.quatetix.playlet.common.model.PayItemBean
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.PurchaseTracker
import com.quatetix.playlet.watchplaylet.model.RechargeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import eventbus.MessageBus
import javax.inject.Inject

@HiltViewModel
class EpisodeRechargeViewModel @Inject constructor(
    private val rechargeRepository: RechargeRepository,
) : BaseViewModel() {

    /**
     * Set with postValue, so it can be updated off the main thread. Observers get one true or
     * false per completed reportRecharge call.
     */
    val payResult = MutableLiveData<Boolean>()

    fun reportRecharge(
        name: String?,
        cardName: String?,
        bookName: String?,
        coin: Int?,
        payItemBean: PayItemBean,
        purchase: Purchase
    ) {
        // The first lambda performs the upload. The second runs when it succeeds, and the third
        // receives the thrown error as it when it fails.
        request({
            // Upload the purchase details to the server
            val params = mutableMapOf<String, Any?>().apply {
                // The map is typed Any? because values from both the item bean and the Purchase
                // are put in as they are, with nulls kept.
                put("product_id", payItemBean.productId)
                put("order_id", purchase.orderId)
                put("purchase_time", purchase.purchaseTime)
                put("source", payItemBean.source)
                put("store_id", payItemBean.storeId)
                put("package_name", purchase.packageName)
                put("product_token", purchase.purchaseToken)
                put("book_id", payItemBean.bookId)
                put("chapter_id", payItemBean.chapterId)
            }
            rechargeRepository.upload(params)
        }, {
            // Upload succeeded
            PurchaseTracker.recordToken(purchase.purchaseToken)
            // isSubscription picks the event name and the type value together. A subscription
            // gives vip_pay_success with type vip_pop; a top-up gives topup_pay_success with
            // topup_pop.
            val eventName = if (payItemBean.isSubscription) {
                "vip_pay_success"
            } else {
                "topup_pay_success"
            }
            val storeId = if (payItemBean.isSubscription) {
                "vip_pop"
            } else {
                "topup_pop"
            }

            // Keys and values are matched by position, so a new key needs its value at the same
            // index. Null texts become "", and a coin of 5 is sent as "5".
            EventTracker.instance.trackEventWithPairs(
                eventName, arrayOf(
                    "type", "sku", "revenue", "local_value",
                    "local_currency", "book_name","topup_card_name",
                    "name","coin"),
                arrayOf(
                    storeId, payItemBean.storeId, payItemBean.price,
                    payItemBean.localPrice, payItemBean.localCurrency, bookName ?: "",
                    cardName ?: "",  name ?: "",   coin?.toString() ?:""
                )
            )
            payResult.postValue(true)

            MessageBus
                .get("request_show_rating_star_dialog", Unit::class.java).post(Unit)
        }, {
            // Upload failed
            val eventName = if (payItemBean.isSubscription) {
                "vip_pay_fail"
            } else {
                "topup_pay_fail"
            }
            val storeId = if (payItemBean.isSubscription) {
                "vip_pop"
            } else {
                "topup_pop"
            }
            PurchaseTracker.reportFailure(payItemBean, purchase)

            // Unlike the success event, this one has no revenue or book_name, and it adds reason
            // from the error message, or "" if there is none.
            EventTracker.instance.trackEventWithPairs(
                eventName, arrayOf(
                    "type", "sku", "local_value", "local_currency","reason",
                    "topup_card_name","name","coin"
                ),
                arrayOf(
                    storeId, payItemBean.storeId, payItemBean.localPrice,
                    payItemBean.localCurrency, it.message ?: "",cardName ?: "",
                    name ?: "",coin?.toString() ?:""
                )
            )
            payResult.postValue(false)
            ToastHelper.make(AppContextHolder.get(), it.message ?: "", 0).show()
        }, true, false)
    }
}
