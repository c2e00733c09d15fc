/*
 * Backs the novel reader and the "my list" screens by running repository requests through the
 * inherited liveDataCallBack and routing each result into a private MutableLiveData that screens
 * observe through the getters. Drama and novel requests of the same tab share one list holder, so
 * whichever load finishes last is what observers see, and removeMyListItem edits that cached list
 * in place. Reading, unlocking, pre-orders and payment follow the same pattern. payByGooglePay
 * also deletes the stored order record, logs a tracking event and posts a rating-dialog request on
 * the event bus.
 */
package com.quatetix.playlet.novel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.util.SharedPrefs
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.model.PreOrderBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.PayRecordRepository
import com.quatetix.playlet.novel.model.NovelRepository
import com.quatetix.playlet.profile.model.bean.MyListItemData
import com.quatetix.playlet.novel.model.bean.NovelDetailSectionBean
import com.quatetix.playlet.novel.model.bean.NovelSectionBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NovelViewModel @Inject constructor(
    private val novelRepository: NovelRepository
) : BaseViewModel() {

    private val novelSections = MutableLiveData<List<NovelSectionBean>>()
    /**
     * Filled by both getFavoriteDramaList and getFavoriteNovelList, so its contents match the type
     * of the latest completed favorite request.
     */
    private val favoriteList = MutableLiveData<List<MyListItemData>>()
    private val historyList = MutableLiveData<List<MyListItemData>>()
    /**
     * Receives the section loaded with loadType 0. previousSection takes 1 and extraSection takes
     * 2.
     */
    private val defaultSection = MutableLiveData<NovelDetailSectionBean>()
    private val previousSection = MutableLiveData<NovelDetailSectionBean>()
    private val extraSection = MutableLiveData<NovelDetailSectionBean>()
    /**
     * May be set to null when the pre-order request fails, so observers must handle a null value.
     */
    private val preOrder = MutableLiveData<PreOrderBean>()
    /**
     * True after a successful payment and false after a failed one.
     */
    private val rechargeLockState = MutableLiveData<Boolean>()
    private val unlockChapter = MutableLiveData<Boolean>()

    /**
     * Each getter returns the MutableLiveData itself rather than a read-only LiveData, so callers
     * are also able to write to it.
     */
    fun getNovelSectionLiveData() = novelSections

    fun getFavoriteListLiveData() = favoriteList

    fun getHistoryListLiveData() = historyList

    fun getPreOrderLiveData() = preOrder

    fun getDefaultSectionLiveData() = defaultSection

    fun getPreviousSectionLiveData() = previousSection

    fun getExtraSectionLiveData() = extraSection

    fun getRechargeLockStateLiveData() = rechargeLockState

    fun getUnlockChapterLiveData() = unlockChapter


    /**
     * The default limit of 2000 on page 1 asks for the whole list in one request rather than
     * paging through it.
     */
    fun getFavoriteDramaList(page: Int = 1, limit: Int = 2000, needLoading: Boolean = false) {
        liveDataCallBack(
            {
                // Written inside the request block before the repository call, so the stored flag
                // follows the latest requested type even if that request then fails.
                SharedPrefs.putValue("myListIsDrama", true)
                novelRepository.getMyListData(
                    mapOf(
                        "tab" to "favorite",
                        "type" to "drama",
                        "page" to page,
                        "limit" to limit
                    )
                )
            },
            { favoriteList.postValue(it?.data) },
            { },
            needLoading,
            false
        )
    }

    /**
     * Posts into the same favoriteList as the drama variant.
     */
    fun getFavoriteNovelList(page: Int = 1, limit: Int = 2000, needLoading: Boolean = false) {
        liveDataCallBack(
            {
                SharedPrefs.putValue("myListIsDrama", false)
                novelRepository.getMyListData(
                    mapOf(
                        "tab" to "favorite",
                        "type" to "novel",
                        "page" to page,
                        "limit" to limit
                    )
                )
            },
            { favoriteList.postValue(it?.data) },
            { },
            needLoading,
            false
        )
    }

    fun getHistoryDramaList(page: Int = 1, limit: Int = 2000, needLoading: Boolean = false) {
        liveDataCallBack(
            {
                // Set to true because this loader requests drama history. getHistoryNovelList sets
                // it to false.
                SharedPrefs.putValue("myListIsDrama",true)
                novelRepository.getMyListData(
                    mapOf(
                        "tab" to "history",
                        "type" to "drama",
                        "page" to page,
                        "limit" to limit
                    )
                )
            },
            { historyList.postValue(it?.data) },
            { },
            needLoading,
            false
        )
    }

    fun getHistoryNovelList(page: Int = 1, limit: Int = 2000, needLoading: Boolean = false) {
        liveDataCallBack(
            {
                SharedPrefs.putValue("myListIsDrama",false)
                novelRepository.getMyListData(
                    mapOf(
                        "tab" to "history",
                        "type" to "novel",
                        "page" to page,
                        "limit" to limit
                    )
                )
            },
            { historyList.postValue(it?.data) },
            { },
            needLoading,
            false
        )
    }

    /**
     * The tab and type sent to the server come from the two flags, and on success the same ids are
     * removed from the cached favorite or history list.
     */
    fun removeMyListItem(
        isDrama: Boolean = true,
        isFavorite: Boolean = true,
        id: String,
        successFun: (Any?) -> Unit
    ) {
        liveDataCallBack(
            {
                novelRepository.deleteMyList(
                    mapOf(
                        "tab" to if (isFavorite) "favorite" else "history",
                        "type" to if (isDrama) "drama" else "novel",
                        "id" to id
                    )
                )
            },
            {
                // The list is changed and successFun is called only when the delete result equals
                // true. Any other value, including null, leaves everything untouched.
                if (it == true) {
                    // id may hold several comma-separated item ids
                    if (isFavorite) {
                        // Works on a copy so the LiveData sees a new list instance. A missing
                        // value starts from an empty list.
                        val list = favoriteList.value?.toMutableList() ?: mutableListOf()
                        list.removeIf {
                            // The match is exact string equality on each piece. For id "12,15",
                            // items 12 and 15 are removed, but item 150 stays.
                            val b = id.split(',').contains(it.id.toString())
                            b
                        }
                        // Uses setValue, which LiveData allows only on the main thread, so this
                        // relies on the success callback running there.
                        favoriteList.value = list
                    } else {
                        val list = historyList.value?.toMutableList() ?: mutableListOf()
                        list.removeIf { id.split(',').contains(it.id.toString()) }
                        historyList.value = list
                    }
                    // Called with null and only after the local list has been updated.
                    successFun(null)
                }
            },
            {},
            true,
            false
        )
    }

    fun getNovelSections() {
        liveDataCallBack(
            { novelRepository.getNovelSections() },
            { novelSections.postValue(it) },
            {  },
            true,
            false
        )
    }

    // loadType selects the live data that receives the loaded section
    fun getNovelDetail(params: Map<String, Any>, loadType: Int = 0) {
        liveDataCallBack(
            { novelRepository.getNovelDetail(params) },
            {
                // For example, loadType 1 posts the result to previousSection. Values other than
                // 0, 1 or 2 drop the result without posting it.
                when (loadType) {
                    0 -> defaultSection.postValue(it)
                    1 ->previousSection.postValue(it)
                    2 -> extraSection.postValue(it)
                }
            },
            { },
            loadType == 0,
            false
        )
    }

    /**
     * Posts true on success and false on failure, so each request gives observers exactly one
     * outcome.
     */
    fun unlockNovel(params: Map<String, Any>) {
        liveDataCallBack(
            { novelRepository.unlockNovel(params) },
            { unlockChapter.postValue(true) },
            { unlockChapter.postValue(false) },
            true,
            false
        )
    }

    /**
     * Sends the reading position to the server with empty success and failure callbacks, so
     * nothing in this view model reacts to the result.
     */
    fun updateReadingDuration(
        novelId: Int,
        chapterId: Int,
        paragraphIndex: Int,
        chapterOrder: Int,
    ) {
        liveDataCallBack(
            {
                novelRepository.uploadNovelDuration(
                    mapOf(
                        "novel_id" to novelId,
                        "chapter_id" to chapterId,
                        "paragraph_index" to paragraphIndex,
                        "chapter_order" to chapterOrder,
                    )
                )
            },
            {},
            {},
            false,
            false
        )
    }

    /**
     * Uses liveDataCallBack's default flags and ignores the result.
     */
    fun collect(params: Map<String, Any>) {
        liveDataCallBack(
            {
                novelRepository.collect(params)
            },
            {

            },
            { }
        )
    }

    fun createPreOrder(
        params: Map<String, Any>
    ) {
        // Both callbacks use setValue, so they follow the same main-thread rule as
        // removeMyListItem.
        liveDataCallBack(
            {
                novelRepository.createPreOrder(params)
            },
            {
                preOrder.value = it
            },
            {
                preOrder.value = null
            }
        )
    }

    /**
     * Only params is sent to the repository. cardName, novelId, bookName and product are used
     * solely for the tracking events, and product may be null.
     */
    fun payByGooglePay(
        cardName: String,
        novelId: Int,
        bookName: String,
        product: RechargeBeanV2?,
        params: Map<String, Any>,
    ) {
        liveDataCallBack(
            {
                novelRepository.payByGooglePay(params)
            },
            {
                rechargeLockState.postValue(true)
                // The stored order record is removed only after the payment call succeeds.
                PayRecordRepository.deleteOrderRecord(params["order_no"] as String)
                // The value list lines up by position with the key list. The coin value is base
                // coin plus award coin as text: coin 100 with awardCoin 20 gives "120", and a null
                // awardCoin gives "100".
                EventTracker.instance.trackEventWithPairs(
                    "topup_pay_success",
                    arrayOf(
                        "type",
                        "sku",
                        "income",
                        "local_value",
                        "local_currency",
                        "book_id",
                        "topup_card_name",
                        "book_name",
                        "coin"
                    ),
                    arrayOf(
                        if (product?.isSub == true) "vip_novel" else "topup_novel",
                        product?.product?.platformProductId ?: "",
                        (product?.amount)?.toFloatOrNull() ?: 0f,
                        product?.price?.amount ?: "",
                        product?.price?.currency ?: "",
                        novelId,
                        cardName,
                        bookName,
                        (product?.coin?.plus((product.awardCoin ?: 0))).toString()
                    )
                )
                // Asks whichever screen listens on this event-bus key to show the rating dialog
                // after a successful payment.
                LiveEventBus
                    .get(
                        "request_show_rating_star_dialog",
                        Unit::class.java
                    )
                    .post(Unit)
            },
            {
                rechargeLockState.postValue(false)
                // The failure event leaves out the income, book_id and book_name keys that the
                // success event sends.
                EventTracker.instance.trackEventWithPairs(
                    "topup_pay_fail",
                    arrayOf("type", "sku", "local_value", "local_currency", "topup_card_name", "coin"),

                    arrayOf(
                        if (product?.isSub == true) "vip_novel" else "topup_novel",
                        product?.product?.platformProductId ?: "",
                        product?.price?.amount ?: "",
                        product?.price?.currency ?: "",
                        cardName,
                        (product?.coin?.plus((product.awardCoin ?: 0))).toString()
                    )
                )
            },
            true,
            false
        )
    }
}
