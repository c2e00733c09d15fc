/*
 * Screen-level view model that runs each WatchPlayletRepository call through the base class's
 * liveDataCallBack, handing it the request as a lambda plus a success handler and a failure
 * handler. Results come back through MutableLiveData fields, most of them private and reached
 * either through a read-only LiveData view or a getter that returns the mutable instance. The same
 * getEpisodeDetail request feeds five separate channels, so observers of one channel are not
 * notified by loads made for another. Some failure handlers publish null so observers can tell a
 * failed load apart, while others leave the previous value untouched.
 */
package com.quatetix.playlet.watchplaylet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.model.FbTaskBonusBean
import com.quatetix.playlet.common.model.FbTaskBonusStatusBean
import com.quatetix.playlet.common.model.PayResultBean
import com.quatetix.playlet.common.model.PreOrderBean
import com.quatetix.playlet.common.model.ProductSectionBean
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.login.model.bean.UserInfoBean
import com.quatetix.playlet.watchplaylet.model.WatchPlayletRepository
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeDetailBean
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeItemBean
import com.quatetix.playlet.watchplaylet.model.bean.NextEpisodeBean
import com.quatetix.playlet.watchplaylet.model.bean.RecommendEpisodeBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WatchPlayletViewModel @Inject constructor(
    internal val repository: WatchPlayletRepository
) : BaseViewModel() {

    /**
     * Private channels with a getter returning the MutableLiveData let callers post to them as
     * well as observe; those paired with a LiveData property are read-only from outside.
     */
    private val episodeListLiveData = MutableLiveData<List<EpisodeItemBean>>()
    private val episodeDetailLiveData = MutableLiveData<EpisodeDetailBean>()
    /**
     * Internal and also returned by getEpisodeSwitchLiveData, so it can be written from inside the
     * module as well as from the helpers that receive this view model.
     */
    internal val episodeSwitchLiveData = MutableLiveData<EpisodeDetailBean>()
    private val episodeDetailStateLiveData = MutableLiveData<EpisodeDetailBean>()
    private val playEpisodeLiveData = MutableLiveData<EpisodeDetailBean>()
    private val recommendEpisodeLiveData = MutableLiveData<RecommendEpisodeBean>()
    val recommendEpisodeData: LiveData<RecommendEpisodeBean> = recommendEpisodeLiveData
    private val nextEpisodeLiveData = MutableLiveData<NextEpisodeBean>()
    val nextEpisodeData: LiveData<NextEpisodeBean> = nextEpisodeLiveData
    private val episodeDetailAsyncLiveData = MutableLiveData<EpisodeDetailBean>()
    /**
     * Also returned by getLoadingLiveData; the payment failure path posts false here from this
     * class.
     */
    internal val loadingLiveData = MutableLiveData<Boolean>()
    private val userInfoLiveData = MutableLiveData<UserInfoBean>()
    val userInfoData: LiveData<UserInfoBean> = userInfoLiveData
    private val preOrderLiveData = MutableLiveData<PreOrderBean>()
    val preOrderData: LiveData<PreOrderBean> = preOrderLiveData
    private val countdownFinishedLiveData = MutableLiveData<Boolean>()
    private val selectedEpisodeLiveData = MutableLiveData<EpisodeDetailBean>()
    private val productSectionLiveData = MutableLiveData<ProductSectionBean>()
    val productSectionData: LiveData<ProductSectionBean> = productSectionLiveData

    /**
     * Facebook task status and bonus results are assigned with value rather than postValue, so
     * their callbacks are expected to run on the main thread.
     */
    private val fbTaskStatusLiveData = MutableLiveData<FbTaskBonusStatusBean>()
    val fbTaskStatusData: LiveData<FbTaskBonusStatusBean> = fbTaskStatusLiveData
    private val fbTaskBonusLiveData = MutableLiveData<FbTaskBonusBean>()
    val fbTaskBonusData: LiveData<FbTaskBonusBean> = fbTaskBonusLiveData
    private val payResultLiveData = MutableLiveData<PayResultBean>()
    val payResultData: LiveData<PayResultBean> = payResultLiveData

    fun loadEpisodeList(bookId: Int) {
        // The success handler posts the list; a failure is dropped and leaves any earlier list in
        // place.
        liveDataCallBack(
            { repository.getEpisodeList(bookId) },
            { response ->
                episodeListLiveData.postValue(response)
            },
            {},
            true,
            false
        )
    }

    fun getEpisodeListLiveData(): MutableLiveData<List<EpisodeItemBean>> = episodeListLiveData

    fun loadEpisodeDetail(params: Map<String, Any>) {
        liveDataCallBack(
            { repository.getEpisodeDetail(params) },
            { response ->
                episodeDetailLiveData.postValue(response)
            },
            {
                // Posting null on failure lets observers tell a failed detail load from one that
                // has not answered yet.
                episodeDetailLiveData.postValue(null)
            },
            true,
            false
        )
    }

    fun getEpisodeDetailLiveData(): MutableLiveData<EpisodeDetailBean> = episodeDetailLiveData

    fun getLoadingLiveData(): MutableLiveData<Boolean> = loadingLiveData

    fun loadProductSection(bookId: Int, chapterId: Int, type: Int) {
        // The three arguments become a request map, for example bookId 12, chapterId 3, type 1
        // give {book_id=12, chapter_id=3, show_channel=1}.
        liveDataCallBack(
            { repository.getChargeProducts(mutableMapOf("book_id" to bookId, "chapter_id" to chapterId, "show_channel" to type)) },
            { response ->
                productSectionLiveData.postValue(response)
            },
            {
                productSectionLiveData.postValue(null)
            },
            true,
            false
        )
    }

    fun loadPreOrder(params: MutableMap<String, Any>) {
        // Only three arguments are passed here, so the last flag takes liveDataCallBack's default,
        // unlike most detail loads here, which pass true and false.
        liveDataCallBack(
            { repository.createOrder(params) },
            { response ->
                preOrderLiveData.value = response
            },
            {
                // Assigning value directly only works on the main thread, so this relies on the
                // failure callback running there; observers receive null.
                preOrderLiveData.value = null
            },
            true
        )
    }

    fun loadEpisodeDetailForChapter(params: Map<String, Any>) {
        // Same request as loadEpisodeDetail, but the answer goes to the selected-episode channel
        // so the two observers stay independent.
        liveDataCallBack(
            { repository.getEpisodeDetail(params) },
            { response ->
                getSelectedEpisodeLiveData().postValue(response)
            },
            {
                getSelectedEpisodeLiveData().postValue(null)
            },
            true,
            false
        )
    }

    fun getSelectedEpisodeLiveData(): MutableLiveData<EpisodeDetailBean> = selectedEpisodeLiveData

    fun loadUserInfo() {
        // A failed request is ignored, so the last user info stays published.
        liveDataCallBack(
            { repository.getUserInfo() },
            { response ->
                userInfoLiveData.value = response
            },
            {}
        )
    }

    fun processFacebookTaskStatus(params: MutableMap<String, Any>) {
        liveDataCallBack(
            { repository.faceBookProcessData(params) },
            { response ->
                fbTaskStatusLiveData.value = response
            },
            {}
        )
    }

    /**
     * A settled payment drops its stored order and posts true to the loading flag and to
     * "googlePay_state"; a failure posts false to both. A missing error message produces an empty
     * toast and an empty log line.
     */
    fun processGooglePayAndPost(params: MutableMap<String, Any>) {
        // OnPaymentSuccess receives the original params and this view model, which gives it access
        // to the loading flag and stored order.
        liveDataCallBack(
            { repository.googlePay(params) },
            OnPaymentSuccess(params, this),
            {
                loadingLiveData.postValue(false)
                // Other screens listening on the "googlePay_state" key learn of the failure
                // through LiveEventBus without holding a reference to this view model.
                LiveEventBus.get("googlePay_state", Boolean::class.java).post(false)
                AppContextHolder.getAppContext().createToastWithText(it.message ?: "",
                    0,
                    getGravity(),
                    getXOffset(),
                    getYOffset()
                ).show()
                // A null message is logged as an empty string, matching the empty toast above.
                AppLogger.logError(it.message.orEmpty())
            },
            true,
            false
        )
    }

    fun fetchFacebookBonus(params: MutableMap<String, Any>) {
        // Both flags are false here, unlike the other calls that pass flags; a failure leaves the
        // bonus channel unchanged.
        liveDataCallBack(
            { repository.getFbTaskBonus(params) },
            { response ->
                fbTaskBonusLiveData.value = response
            },
            {},
            false,
            false
        )
    }

    fun loadEpisodeDetailOnce(params: Map<String, Any>) {
        // Feeds the play channel; failures publish nothing, so an observer only ever sees
        // successful details here.
        liveDataCallBack(
            { repository.getEpisodeDetail(params) },
            { response ->
                getPlayEpisodeLiveData().postValue(response)
            },
            {}
        )
    }

    fun getPlayEpisodeLiveData(): MutableLiveData<EpisodeDetailBean> = playEpisodeLiveData

    fun loadEpisodeDetailState(params: Map<String, Any>) {
        // Feeds the state channel with the same request; a failure again publishes nothing.
        liveDataCallBack(
            { repository.getEpisodeDetail(params) },
            { response ->
                getEpisodeDetailStateLiveData().postValue(response)
            },
            {}
        )
    }

    fun getEpisodeDetailStateLiveData(): MutableLiveData<EpisodeDetailBean> = episodeDetailStateLiveData

    fun submitFeedback(params: Map<String, Any>) {
        // The result and any error are both ignored; only the request itself matters.
        liveDataCallBack(
            { repository.reportEvent(params) },
            {},
            {}
        )
    }

    fun loadNextEpisode(params: HashMap<String, Any>) {
        // No flags are passed, so both take liveDataCallBack's defaults; failure publishes null to
        // nextEpisodeData.
        liveDataCallBack(
            { repository.getNextRecommendEpisode(params) },
            { response ->
                nextEpisodeLiveData.postValue(response)
            },
            {
                nextEpisodeLiveData.postValue(null)
            }
        )
    }

    fun loadRecommendEpisode(params: HashMap<String, Any>) {
        // Failure publishes null to recommendEpisodeData so observers can clear stale
        // recommendations.
        liveDataCallBack(
            { repository.getRecommendEpisodes(params) },
            { response ->
                recommendEpisodeLiveData.postValue(response)
            },
            {
                recommendEpisodeLiveData.postValue(null)
            },
            true,
            false
        )
    }

    fun getEpisodeSwitchLiveData(): MutableLiveData<EpisodeDetailBean> = episodeSwitchLiveData

    fun verifyReceipt(params: MutableMap<String, Any>) {
        // setValue means the success callback must run on the main thread; a failed check leaves
        // the previous result in payResultData.
        liveDataCallBack(
            { repository.checkPayResult(params) },
            { response ->
                payResultLiveData.setValue(response)
            },
            {},
            true
        )
    }

    fun uploadPlayletRecord(params: Map<String, Any>) {
        // Sends params to repository.share and ignores both outcomes.
        liveDataCallBack(
            { repository.share(params) },
            {},
            {}
        )
    }

    fun cancelOrder(params: MutableMap<String, Any>) {
        // Sends params to repository.like and ignores both outcomes.
        liveDataCallBack(
            { repository.like(params) },
            {},
            {}
        )
    }

    fun loadEpisodeDetailAsync(params: Map<String, Any>) {
        // Fourth channel for the same request; failure posts null like loadEpisodeDetail.
        liveDataCallBack(
            { repository.getEpisodeDetail(params) },
            { response ->
                getEpisodeDetailAsyncLiveData().postValue(response)
            },
            {
                getEpisodeDetailAsyncLiveData().postValue(null)
            },
            true,
            false
        )
    }

    fun getEpisodeDetailAsyncLiveData(): MutableLiveData<EpisodeDetailBean> = episodeDetailAsyncLiveData

    fun collectPlaylet(params: Map<String, Any>) {
        // Sends params to repository.collect and ignores both outcomes.
        liveDataCallBack(
            { repository.collect(params) },
            {},
            {}
        )
    }

    fun sendReport(params: Map<String, Any>) {
        // Sends params to repository.uploadVideoDuration and ignores both outcomes.
        liveDataCallBack(
            { repository.uploadVideoDuration(params) },
            {},
            {}
        )
    }

    fun logPlayerError(params: Map<String, Any>) {
        // Used by the unlock failure paths below; its own failures are ignored, so reporting an
        // error cannot trigger another report.
        liveDataCallBack(
            { repository.uploadPlayerError(params) },
            {},
            {}
        )
    }

    /**
     * Only bookId, chapterId and isChecked reach the request; the unlocked episode is posted with
     * the like and collect counts the screen shows.
     */
    fun toggleEpisodeLike(bookId: Int, chapterId: Int, isChecked: Int, likeCount: Int, collectCount: Int) {
        liveDataCallBack(
            { repository.subscribeEpisode(bookId, chapterId, isChecked) },
            UpdateEpisodeCountsKeepUnlock(likeCount, collectCount, this),
            {
                // Report the failure, then show it to the user
                val errorParams = HashMap<String, Any>()
                // Example: a failure with message "timeout" sends {code=9001, message="timeout"}
                // through logPlayerError and then shows "timeout" as a toast; a null message gives
                // "" in both places.
                errorParams["code"] = 9001
                errorParams["message"] = it.message ?: ""
                logPlayerError(errorParams)
                AppContextHolder.getAppContext().createToastWithText(it.message ?: "",
                    0,
                    getGravity(),
                    getXOffset(),
                    getYOffset()
                ).show()
            },
            true,
            false
        )
    }

    fun switchEpisodeUnlock(params: Map<String, Any>) {
        // Both outcomes are ignored, so the caller gets no confirmation that the switch took
        // effect.
        liveDataCallBack(
            { repository.switchAutoUnlock(params) },
            {},
            {},
            true,
            false
        )
    }

    fun startCountdown(seconds: Int) {
        // SubmitWatchTime is built with seconds and this view model and invoked inside the request
        // block; its completion posts true to countdownFinishedLiveData and any failure posts
        // false.
        liveDataCallBack(
            { SubmitWatchTime(seconds, this)() },
            { countdownFinishedLiveData.postValue(true) },
            { countdownFinishedLiveData.postValue(false) }
        )
    }

    /**
     * Only params is sent. The result, with the screen's like and collect counts, shares
     * episodeSwitchLiveData with toggleEpisodeLike.
     */
    fun likeCollect(
        likeCount: Int,
        collectCount: Int,
        params: Map<String, Any>
    ) {
        // Only three arguments are passed here, so the last flag takes liveDataCallBack's default,
        // while toggleEpisodeLike passes false.
        liveDataCallBack(
            { repository.unlockEpisodeByAd(params) },
            UpdateEpisodeCounts(likeCount, collectCount, this),
            {
                // Report the failure, then show it to the user
                val errorParams = HashMap<String, Any>()
                // Same report format as toggleEpisodeLike, so both unlock paths log failures under
                // code 9001.
                errorParams["code"] = 9001
                errorParams["message"] = it.message ?: ""
                logPlayerError(errorParams)
                AppContextHolder.getAppContext().createToastWithText(it.message ?: "",
                    0,
                    getGravity(),
                    getXOffset(),
                    getYOffset()
                ).show()
            },
            true
        )
    }

}
