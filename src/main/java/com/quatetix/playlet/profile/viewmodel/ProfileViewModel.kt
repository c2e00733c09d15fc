/*
 * Backs the profile screen. Each load method hands the base class's liveDataCallBack three blocks:
 * a repository call, a success handler and a failure handler. The handlers publish into private
 * MutableLiveData holders that the UI reads through getters and read-only properties. loadUserInfo
 * chains into loadVipExpress when the user is not a VIP. The drama and novel loaders share one
 * holder per tab, so whichever response arrives last is what observers see.
 */
package com.quatetix.playlet.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.util.SharedPrefs
import com.quatetix.playlet.common.model.AdBannerBean
import com.quatetix.playlet.common.model.FbTaskBonusBean
import com.quatetix.playlet.common.model.ListAndHistoryBean
import com.quatetix.playlet.common.model.PreOrderBean
import com.quatetix.playlet.common.model.VipExpress
import com.quatetix.playlet.login.model.bean.UserInfoBean
import com.quatetix.playlet.profile.model.ProfileRepository
import com.quatetix.playlet.profile.model.bean.MyListData
import com.quatetix.playlet.profile.model.bean.MyListItemData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProfileViewModel @Inject constructor(private val repository: ProfileRepository) :
    BaseViewModel() {


    private val vipExpressData = MutableLiveData<VipExpress?>()

    fun getHistoryBeans(): MutableLiveData<List<ListAndHistoryBean>?> {
        return historyBeans
    }


    val vipExpressLiveData: LiveData<VipExpress?> get() = vipExpressData

    private val userInfoData: MutableLiveData<UserInfoBean> = MutableLiveData()
    val userInfoLiveData: LiveData<UserInfoBean> get() = userInfoData
    fun getFavoriteItems(): MutableLiveData<List<MyListItemData>?> {
        return favoriteItems
    }

    fun getHistoryItems(): MutableLiveData<List<MyListItemData>?> {
        return historyItems
    }

    private val historyItems = MutableLiveData<List<MyListItemData>?>()
    fun getFavoriteBeans(): MutableLiveData<List<ListAndHistoryBean>?> {
        return favoriteBeans
    }

    private val paramsData = MutableLiveData<Any?>()
    private val adBannerData = MutableLiveData<AdBannerBean?>()


    private val favoriteItems = MutableLiveData<List<MyListItemData>?>()
    private val favoriteBeans = MutableLiveData<List<ListAndHistoryBean>?>()
    private val historyBeans = MutableLiveData<List<ListAndHistoryBean>?>()
    private val preOrderData = MutableLiveData<PreOrderBean?>()
    val preOrderLiveData: LiveData<PreOrderBean?> get() = preOrderData

    /**
     * When isVip is true, the bean's style value is set to 0 before it is published. On failure
     * the holder is set to null, so observers can tell a failed load from a pending one.
     */
    private fun loadVipExpress(isVip: Boolean? = false) {
        liveDataCallBack({
            repository.getVipExpress()
        }, {
            if (isVip == true) {
                it?.style?.value = 0
            }
            vipExpressData.value = it
        }, {
            vipExpressData.value = null
        })
    }

    fun loadUserInfo() {
        liveDataCallBack({
            repository.getUserInfo()
        }, {
            userInfoData.value = it
            // Comparing with false means a null bean or a null isVip skips the VIP offer load.
            // Only an explicit false triggers it.
            if (it?.isVip == false) {
                loadVipExpress()
            }

        }, {
        })
    }

    /**
     * With the defaults, the request map is tab=favorite, type=drama, page=1, limit=2000. The
     * showLoading value is passed straight through as liveDataCallBack's fourth argument.
     */
    fun loadFavoriteDrama(page: Int = 1, limit: Int = 2000, showLoading: Boolean = false) {
        liveDataCallBack({
            // The flag is written inside the request block, so it changes when the request runs,
            // before any response arrives.
            SharedPrefs.putValue("myListIsDrama", true)
            repository.getMyListData(
                mapOf(
                    "tab" to "favorite",
                    "type" to "drama",
                    "page" to page,
                    "limit" to limit
                )
            )
        }, {
            // postValue is used here rather than setting value, and a response without data
            // publishes null. The novel loader writes to this same holder.
            favoriteItems.postValue(it?.data)
        }, {
        }, showLoading, false)
    }

    fun loadFavoriteNovel(page: Int = 1, limit: Int = 2000, showLoading: Boolean = false) {
        liveDataCallBack({
            SharedPrefs.putValue("myListIsDrama", false)

            repository.getMyListData(
                mapOf(
                    "tab" to "favorite",
                    "type" to "novel",
                    "page" to page,
                    "limit" to limit
                )
            )
        }, {
            favoriteItems.postValue(it?.data)
        }, {
        }, showLoading, false)
    }


    /**
     * Unlike the favorite loaders, this defaults the fourth argument to true.
     */
    fun loadHistoryDrama(page: Int = 1, limit: Int = 2000, showState: Boolean = true) {
        liveDataCallBack({
            SharedPrefs.putValue("myListIsDrama", true)

            repository.getMyListData(
                mapOf(
                    "tab" to "history",
                    "type" to "drama",
                    "page" to page,
                    "limit" to limit
                )
            )
        }, {
            historyItems.postValue(it?.data)
        }, {

        }, showState, false)
    }


    fun loadHistoryNovel(page: Int = 1, limit: Int = 2000, showState: Boolean = true) {
        liveDataCallBack({
            SharedPrefs.putValue("myListIsDrama", false)
            repository.getMyListData(
                mapOf(
                    "tab" to "history",
                    "type" to "novel",
                    "page" to page,
                    "limit" to limit
                )
            )
        }, {
            // This shares historyItems with loadHistoryDrama, so a later drama response replaces
            // this result.
            historyItems.postValue(it?.data)

        }, {
        }, showState, false)
    }

    /**
     * The repository result is stored untyped. On failure nothing is published, so observers keep
     * the previous value.
     */
    fun submitParams(params: Map<String, Any>) {
        liveDataCallBack({
            repository.sendComment(params)
        }, {
            paramsData.value = it
        }, {
        })
    }

    /**
     * Unlike the other loaders, this passes true for both trailing flags. A failure clears
     * preOrderData to null.
     */
    fun loadPreOrder(params: Map<String, Any>) {
        liveDataCallBack({
            repository.createOrder(params)
        }, {
            preOrderData.value = it
        }, {
            preOrderData.value = null
        }, true, true)
    }

    fun loadAdBanner() {
        liveDataCallBack({
            val map = HashMap<String, Any>()
            // The banner request always sends the page key "MY".
            map["page"] = "MY"
            repository.getAdBanner(map)
        }, {
            adBannerData.value = it
        }, {
            adBannerData.value = null
        })
    }

    fun getParamsLiveData(): LiveData<Any?> {
        return paramsData
    }

    private val fbTaskBonusData = MutableLiveData<FbTaskBonusBean?>()

    val fbTaskBonusLiveData: LiveData<FbTaskBonusBean?> get() = fbTaskBonusData

    /**
     * The trailing flags are both false and failures are ignored, so fbTaskBonusLiveData only ever
     * changes on success.
     */
    fun loadFbTaskBonus(params: Map<String, Any>) {
        liveDataCallBack({
            repository.getFbTaskBonus(params)
        }, {
            fbTaskBonusData.value = it
        }, {

        }, false, false)
    }

    /**
     * The tab parameter picks the target holder for both success and failure. For example,
     * tab=history fills historyBeans, while a missing or different tab drops the result and
     * publishes nothing.
     */
    fun loadHistoryOrFavorite(params: Map<String, Any>) {
        liveDataCallBack({
            repository.getHistoryList(params)
        }, {
            if (params["tab"] == "history") {
                historyBeans.postValue(it)
            } else if (params["tab"] == "favorite") {
                favoriteBeans.postValue(it)
            }
        }, {
            // A failure posts null only to the holder named by the tab. The other tab's list is
            // left as it was.
            if (params["tab"] == "history") {
                historyBeans.postValue(null)
            } else if (params["tab"] == "favorite") {
                favoriteBeans.postValue(null)
            }
        })
    }

}
