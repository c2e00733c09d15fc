/*
 * Holds the state of the reward and task screens. Each public method sends one RewardRepository
 * request through the inherited liveDataCallBack, passing a request block, a success handler that
 * receives the result as it, and a failure handler. The handlers write into private
 * MutableLiveData fields, and the screens observe read-only LiveData views of those fields. On
 * failure, many streams publish a fallback, either null or a bean with false and zero values, so
 * an observer still gets a callback. Some streams publish nothing on failure and keep their
 * previous value. Handlers that use value must run on the main thread, while handlers that use
 * postValue may run on any thread.
 */
package com.quatetix.playlet.reward.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.quatetix.playlet.common.model.FbTaskBonusBean
import com.quatetix.playlet.common.model.ProductTipBean
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.login.model.bean.UserInfoBean
import com.quatetix.playlet.reward.model.RewardRepository
import com.quatetix.playlet.reward.model.bean.ADProcessBean
import com.quatetix.playlet.reward.model.bean.AdCloudBonusBean
import com.quatetix.playlet.reward.model.bean.AdMissionBean
import com.quatetix.playlet.reward.model.bean.CheckInBean
import com.quatetix.playlet.reward.model.bean.DailySignBean
import com.quatetix.playlet.reward.model.bean.DramaBonusBean
import com.quatetix.playlet.reward.model.bean.DramaProcessBean
import com.quatetix.playlet.reward.model.bean.FollowResultBean
import com.quatetix.playlet.reward.model.bean.NotificationBonusBean
import com.quatetix.playlet.reward.model.bean.ProductStatusBean
import com.quatetix.playlet.reward.model.bean.SignMissionBean
import com.quatetix.playlet.reward.model.bean.SignResultBean
import com.quatetix.playlet.reward.model.bean.TaskCodeBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RewardViewModel @Inject constructor(private val model: RewardRepository) : BaseViewModel() {
    /**
     * Each private field is published through the read-only property on the next line. Some public
     * names differ from their backing fields, such as missionBonus, rateResult, lotteryBanner and
     * extraProcessBonus, so check this pairing before renaming either side.
     */
    private val dailySignsData = MutableLiveData<List<DailySignBean>>()
    val dailySigns: LiveData<List<DailySignBean>> = dailySignsData
    private val signMissionsData = MutableLiveData<List<SignMissionBean>>()
    val signMissions: LiveData<List<SignMissionBean>> = signMissionsData
    private val checkInData = MutableLiveData<CheckInBean>()
    val checkInInfo: LiveData<CheckInBean> = checkInData
    private val userInfoData = MutableLiveData<UserInfoBean?>()
    val userInfo: LiveData<UserInfoBean?> = userInfoData
    private val signResultData = MutableLiveData<SignResultBean?>()
    val missionBonus: LiveData<SignResultBean?> = signResultData
    private val adProcessData = MutableLiveData<List<ADProcessBean>?>()
    val adProcesses: LiveData<List<ADProcessBean>?> = adProcessData
    private val claimResultData = MutableLiveData<SignResultBean?>()
    val extraAdResult: LiveData<SignResultBean?> = claimResultData
    private val emailCodeData = MutableLiveData<Boolean>()
    val emailCode: LiveData<Boolean> = emailCodeData
    private val emailConfirmData = MutableLiveData<Boolean>()
    val emailConfirm: LiveData<Boolean> = emailConfirmData
    private val followResultData = MutableLiveData<FollowResultBean>()
    val followResult: LiveData<FollowResultBean> = followResultData
    private val actionResultData = MutableLiveData<Any?>()
    val rateResult: LiveData<Any?> = actionResultData
    private val taskCodeData = MutableLiveData<TaskCodeBean?>()
    val taskCode: LiveData<TaskCodeBean?> = taskCodeData
    /**
     * Although this field is a var, dramaProcess captured its first instance when the class was
     * created. Assigning a new MutableLiveData here would leave observers attached to the old one.
     */
    private var dramaProcessData = MutableLiveData<DramaProcessBean>()
    val dramaProcess: LiveData<DramaProcessBean> = dramaProcessData
    /**
     * dramaBonus, adCloudBonus and notificationBonus are exposed as mutable, so code outside this
     * class can also write to them.
     */
    val dramaBonus = MutableLiveData<DramaBonusBean>()
    private var adMissionsData = MutableLiveData<List<AdMissionBean>?>()
    val adMissions: LiveData<List<AdMissionBean>?> = adMissionsData
    val adCloudBonus = MutableLiveData<AdCloudBonusBean>()
    val notificationBonus = MutableLiveData<NotificationBonusBean>()
    private val fbTaskBonusData = MutableLiveData<FbTaskBonusBean>()
    val fbTaskBonus: LiveData<FbTaskBonusBean> = fbTaskBonusData
    private val productTipData = MutableLiveData<ProductTipBean>()
    val productTip: LiveData<ProductTipBean> = productTipData
    private val productStatusData = MutableLiveData<ProductStatusBean>()
    val productStatus: LiveData<ProductStatusBean> = productStatusData
    private val secondProductTipData = MutableLiveData<ProductTipBean?>()
    val lotteryBanner: LiveData<ProductTipBean?> = secondProductTipData
    private val signResultAltData = MutableLiveData<SignResultBean?>()
    val extraProcessBonus: LiveData<SignResultBean?> = signResultAltData

    fun confirmEmail(params: HashMap<String, Any>) {
        liveDataCallBack({
            model.bindEmail(params)
        }, {
            // Success and failure log the same event name and differ only in the status value. Any
            // failure, whatever its cause, is logged as "code error".
            EventTracker.instance
                .trackEventWithPairs(
                    "email_confirm_click",
                    arrayOf( "status"),
                    arrayOf("success")
                )
            // The response body is ignored; the observer only learns success (true) or failure
            // (false).
            emailConfirmData.value = true
        }, {
            EventTracker.instance
                .trackEventWithPairs(
                    "email_confirm_click",
                    arrayOf( "status"),
                    arrayOf("code error")
                )
            emailConfirmData.value = false
        }, false, true)
    }

    fun requestExtraAdBonus() {
        liveDataCallBack({
            // The result goes to extraAdResult, not missionBonus. Failure publishes null.
            model.completeWatchAd()
        }, {
            // The repository result is published as is, and it may be null.
            claimResultData.value = it
        }, {
            claimResultData.value = null

        }, true, false)
    }

    fun fetchAdProcesses() {
        liveDataCallBack({
            model.getWatchAdProcess()
        }, {
            // Only a mutable list is published; anything else is reported as null
            adProcessData.value = it as? MutableList<ADProcessBean>
        }, {
            adProcessData.value = null
        })
    }

    fun requestAdCloudBonus() {
        liveDataCallBack({
            model.getAdCloudBonus()
        }, {
            // postValue only schedules the update on the main thread. If several posts arrive
            // before it runs, observers see only the last one. A failed request posts nothing, so
            // the previous bonus stays visible.
            adCloudBonus.postValue(it)
        }, {})
    }

    fun fetchAdMissions() {
        liveDataCallBack({
            model.getAdProcessList()
        }, {
            // On failure the list becomes null, which observers can tell apart from an empty list
            // returned by the server.
            adMissionsData.value = it
        }, {
            adMissionsData.value = null
        })
    }

    fun requestMissionBonus(category: String?, params: HashMap<String, Any>) {
        liveDataCallBack({
            model.getBonus(params)
        }, {
            // The safe calls skip all three assignments when the result is null. Kotlin then does
            // not evaluate the process_id cast either, and null is published.
            it?.category = category
            it?.status = true
            // A non-null result requires params to contain "process_id" as a String. A missing key
            // or a value of another type makes the cast throw inside the success handler.
            it?.processId = params["process_id"] as String
            signResultData.value = it
        }, {
            // Failure publishes a bean built from (false, 0) instead of null. Observers should
            // read its fields rather than test it for null.
            signResultData.value = SignResultBean(false, 0)
        }, true, false)
    }

    fun fetchDailySigns() {
        liveDataCallBack({
            model.getCheckInProcess()
        }, {
            // The request block and both handlers follow the same pattern as fetchAdMissions: a
            // result on success, null on failure.
            dailySignsData.value = it
        }, { dailySignsData.value = null }, true, false)
    }
    //验证邮箱-发送验证码
    fun sendEmailCode(params: HashMap<String, Any>) {
        liveDataCallBack({
            model.sendCode(params)
        }, {
            EventTracker.instance
                .trackEventWithPairs(
                    "email_code_click",
                    arrayOf( "status"),
                    arrayOf("success")
                )
            // The tracking order is reversed from the failure handler, but both handlers set the
            // flag and log one event.
            emailCodeData.value = true
        }, {
            emailCodeData.value = false
            EventTracker.instance
                .trackEventWithPairs(
                    "email_code_click",
                    arrayOf( "status"),
                    arrayOf("code error")
                )
        }, false, true)
    }

    fun requestExtraProcessBonus(params: Map<String, Any>) {
        liveDataCallBack({
            model.getExtraBonus(params)
        }, {
            // Both outcomes use postValue, so the result may reach observers after this method has
            // returned. A null value means the request failed.
            signResultAltData.postValue(it)
        }, {
            signResultAltData.postValue(null)
        })
    }

    fun requestFbTaskBonus(params: Map<String, Any>) {
        liveDataCallBack({ model.getFbTaskBonus(params) },
            {
                // Failure leaves fbTaskBonus unchanged, so an observer cannot tell a failed
                // request from one still in progress.
                fbTaskBonusData.value = it
            }, {}, false, false)
    }

    fun requestNotificationBonus(params: HashMap<String, Any>) {
        liveDataCallBack({ model.getNotificationBonus(params) },
            {
                notificationBonus.postValue(it)
            }, {
                // The fallback carries coin = 0 and availableDay = 0 together with false, so
                // observers always receive a bean after each request.
                notificationBonus.postValue(
                    NotificationBonusBean(
                        false,
                        coin = 0,
                        availableDay = 0
                    )
                )
            })
    }

    fun loadDramaProcess() {
        liveDataCallBack({ model.getDramaProcess() },
            {
                // Both handlers use value, so this method and its callbacks must run on the main
                // thread.
                dramaProcessData.value = it
            }, {
                dramaProcessData.value = null
            }, false, false)
    }

    fun checkProductStatus() {
        liveDataCallBack({ model.getProductStatus() },
            {
                // A null value means the status request failed, not that the product has no
                // status.
                productStatusData.value = it
            }, {
                productStatusData.value = null
            })
    }

    fun fetchProductTip() {
        liveDataCallBack({ model.getProductTipInfo() },
            {
                // productTip and lotteryBanner share the ProductTipBean type but are filled by
                // different requests. Only this stream receives getProductTipInfo results.
                productTipData.value = it
            }, {
                productTipData.value = null
            })
    }

    fun fetchSignMissions() {
        liveDataCallBack({ model.getSignMissions() },
            {
                // On failure the list becomes null, so observers must handle a null list.
                signMissionsData.value = it
            }, {
                signMissionsData.value = null
            })
    }

    fun fetchUserInfo() {
        liveDataCallBack({ model.getUserInfo() },
            {
                // The failure handler is empty, so the last user info that loaded stays in place
                // after a failed refresh.
                userInfoData.value = it
            }, {})
    }

    fun requestDramaBonus(params: HashMap<String, Any>) {
        liveDataCallBack({ model.getWatchDramaBonus(params) },
            {
                // On failure a bean built from (false, 0) is posted, so every request leads to a
                // bonus update.
                dramaBonus.postValue(it)
            }, {
                dramaBonus.postValue(DramaBonusBean(false, 0))

            })
    }

    fun fetchLotteryBanner() {
        liveDataCallBack({ model.getWheelLinkStatus() },
            {
                // Filled from getWheelLinkStatus, even though the backing field is named like a
                // second product tip.
                secondProductTipData.value = it
            }, {
                secondProductTipData.value = null
            })
    }

    fun reportTaskAction(params : HashMap<String, Any>){
        liveDataCallBack( {
            model.taskAction(params)
        }, {
            // Only the "edit" action updates taskCode. For every other action both outcomes are
            // dropped, and the request is made only for its effect on the server.
            if(params["action"] == "edit"){
                taskCodeData.value = it
            }
        },{
            if(params["action"] == "edit"){
                // For "edit", failure publishes a bean built from (1, 0, "", "") instead of null.
                taskCodeData.value = TaskCodeBean(1, 0, "", "")
            }
        })
    }

    fun submitRating(params: Map<String, Any>){
        liveDataCallBack({ model.sendComment(params) }, {
            // The raw response is published untyped. Failure publishes nothing, so rateResult
            // keeps its previous value.
            actionResultData.value = it
        }, {})
    }

    fun fetchCheckIn() {
        liveDataCallBack({
            model.checkIn()
        }, {
            checkInData.value = it
        }, {
            // Failure publishes a bean built from (false, 0, 0, null, null), so observers always
            // receive a check-in object.
            checkInData.value = CheckInBean(false, 0, 0, null, null)
        })
    }

    fun reportFollow(params: HashMap<String, Any>) {
        liveDataCallBack({ model.uploadFollowStatus(params) },
            {
                // The success result is ignored, and the bean is rebuilt from the request's own
                // process_id. That key must be present and be a String, otherwise the cast throws.
                followResultData.value = FollowResultBean(true,processId = params["process_id"] as String)
            }, {
                // A failed follow carries an empty processId, so observers cannot link the failure
                // to the process that was sent.
                followResultData.value = FollowResultBean(false,processId = "")
            })
    }
}
