/*
 * On a successful payment response, removes the stored order record, posts true to the view
 * model's loading data, then broadcasts a pay-state event and a rating-dialog request.
 */
package com.quatetix.playlet.watchplaylet.viewmodel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.util.PayRecordRepository

internal class OnPaymentSuccess(
    private val params: Map<String, Any?>,
    private val viewModel: WatchPlayletViewModel
) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        // The cast throws if params hold no String under order_no.
        PayRecordRepository.deleteOrderRecord(params["order_no"] as String)
        viewModel.loadingLiveData.postValue(true)
        LiveEventBus.get("googlePay_state", Boolean::class.java).post(true)
        LiveEventBus.get("request_show_rating_star_dialog", Unit::class.java).post(Unit)
    }
}
