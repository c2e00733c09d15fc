/*
 * Shows a fixed list of app languages, marks the one saved in shared preferences, and after a
 * confirmation dialog stores the new choice and restarts the main screen in a fresh task. A
 * language's list position and its LanguageBean index differ, so the code maps between them: the
 * saved value is the bean index, while the adapter's selection is a list position. initData asks
 * for a quit interstitial to be loaded, and handleBack later asks for that same object to be shown
 * before closing when the user is not logged in. Both the title-bar back button and the system
 * back go through handleBack.
 */
package com.quatetix.playlet.profile.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.draledor.base.util.SharedPrefs
import com.draledor.common.R as CommonR
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.model.InterstitialInfo
import com.quatetix.playlet.common.model.InterstitialScene
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.common.view.CancelConfirmDialog
import com.quatetix.playlet.profile.R
import com.quatetix.playlet.profile.databinding.ProfileActivityLanguageSettingBinding
import com.quatetix.playlet.profile.model.bean.LanguageBean
import com.quatetix.playlet.profile.ui.adapter.LanguageAdapter
import com.quatetix.playlet.profile.viewmodel.MyWalletViewModel
import com.therouter.TheRouter
import com.therouter.router.Route
import dagger.hilt.android.AndroidEntryPoint
import session.UserSession

@AndroidEntryPoint
@Route(path = "/profile/activity_language")
class LanguageSettingActivity : Hilt_LanguageSettingActivity<ProfileActivityLanguageSettingBinding, MyWalletViewModel>() {

    /**
     * Filled by loadLanguages; its order is the display order, not the order of the bean indices
     * (Japanese sits at position 3 but has index 5).
     */
    private val languages = arrayListOf<LanguageBean>()
    /**
     * One object is posted both for loading in initData and for showing in handleBack, so both
     * requests name the same scene.
     */
    private val quitInterstitial = InterstitialInfo(InterstitialScene.QUIT_LANGUAGE)
    private var adapter :LanguageAdapter ?=null
    private var confirmDialog: CancelConfirmDialog? = null
    /**
     * Starts as the list position of the saved language and is compared with clicked positions;
     * after a confirm it is set to the chosen bean's index instead.
     */
    private var selectedIndex : Int = 1
    /**
     * Bean index of Arabic in loadLanguages; restartMainWithLanguage compares against it to pick
     * the stored locale code.
     */
    private val defaultIndex=10

    /**
     * 获取页面标题
     * @return 页面标题
     */
    override fun getBarTitle(): String {
        return getString(CommonR.string.profile_language)
    }

    override fun getLeftClickListener(): View.OnClickListener {
        return View.OnClickListener { view ->
            Tracker.onClick(view)
            handleBack()
        }
    }

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    /**
     * 获取布局资源ID
     * @return 布局文件资源ID
     */
    override fun getLayoutRes(): Int {
        return R.layout.profile_activity_language_setting
    }

    override fun initData() {
        super.initData()
        // Requested here so the ad can be ready by the time handleBack asks to show it.
        LiveEventBus.get<InterstitialInfo>("request_load_max_interstitial_ad").post(quitInterstitial)
        loadLanguages()
    }

    /**
     * 加载语言列表并恢复当前选中的语言
     */
    private fun loadLanguages() {
        languages.add(LanguageBean(getString(CommonR.string.lang_chinese),0,"chinese traditional"))
        languages.add(LanguageBean(getString(CommonR.string.lang_english),1,"english"))
        languages.add(LanguageBean(getString(CommonR.string.lang_indonesian),2,"indonesian"))
        languages.add(LanguageBean(getString(CommonR.string.lang_japanese),5,"japanese"))
        languages.add(LanguageBean(getString(CommonR.string.lang_korean),3,"korean"))
        languages.add(LanguageBean(getString(CommonR.string.lang_portuguese),6,"portuguese"))
        languages.add(LanguageBean(getString(CommonR.string.lang_spanish),4,"spanish"))
        languages.add(LanguageBean(getString(CommonR.string.lang_thai),7,"thai"))
        languages.add(LanguageBean(getString(CommonR.string.lang_french),8,"french"))
        languages.add(LanguageBean(getString(CommonR.string.lang_tagalog),9,"tagalog"))
        languages.add(LanguageBean(getString(CommonR.string.lang_arabic),10,"arabic"))
        languages.add(LanguageBean(getString(CommonR.string.lang_german),11,"german"))
        // The saved value is a bean index, with English (1) as the default; e.g. a saved 5 matches
        // Japanese at list position 3, so position 3 is selected, and a value no bean has falls
        // back to position 1.
        val userLanguageIndex = SharedPrefs.getInt("user_language_index", 1)
        val firstOrNull = languages.firstOrNull { it.index == userLanguageIndex }
        AppLogger.log("\u5f53\u524d\u8bed\u8a00" + firstOrNull?.language)
        if (firstOrNull!=null)
            adapter?.selectedPosition = languages.indexOf(firstOrNull)
        else adapter?.selectedPosition = 1
        adapter?.submitList(languages)
        // Falls back to 0 only while the adapter is still null.
        selectedIndex=adapter?.selectedPosition?:0
    }

    fun onLanguageChanged() {
        // recreate rebuilds this activity so its views and strings are loaded again.
        recreate()
    }

    /**
     * 初始化视图组件
     * 创建适配器并设置列表
     */
    override fun initWidget() {
        super.initWidget()
        adapter = LanguageAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, position ->
            EventTracker.instance.trackEventWithPairs(
                "me_language_click",
                arrayOf("language"),
                arrayOf(languages[position].nickName)
            )
            // Tapping the row already marked as selected opens no dialog.
            if (position!=selectedIndex){
                showSwitchDialog(position)
            }
        }
        if (TextSpanUtil.isArabic())
            // In Arabic the title bar's back arrow is mirrored for right-to-left layout.
            TextSpanUtil.mirrorView(titleBar.getLeftView())
    }

    private fun showSwitchDialog(selectIndex: Int) {
        // Read before the dialog opens, so it names the current language and is sent as
        // language_from when the user confirms.
        val str=languages[selectedIndex].nickName
        confirmDialog = CancelConfirmDialog.Builder(this@LanguageSettingActivity)
            .withTitle(getString(CommonR.string.profile_switch_language).format(languages[selectIndex].language))
            .withCancelText(getString(CommonR.string.profile_cancel))
            .withConfirmText(getString(CommonR.string.profile_confirm))
            .withShowSpannableContent(false)
            .withCancelListener { dialog, which ->
                Tracker.onClick(dialog, which)
                dialog.dismiss()
            }
            .withConfirmListener { dialog, which ->
                Tracker.onClick(dialog, which)
                EventTracker.instance.trackEventWithPairs(
                    "me_language_confirm",
                    arrayOf("language_from","language_to"),
                    arrayOf(str, languages[selectIndex].nickName)
                )
                // The adapter gets the list position, while the preference and the restart get the
                // bean index; for English and Arabic these match (1 and 10), for Japanese they are
                // 3 and 5.
                adapter?.selectedPosition = selectIndex
                selectedIndex=languages[selectIndex].index
                adapter?.notifyDataSetChanged()
                SharedPrefs.putValue("user_language_index",languages[selectIndex].index)
                dialog.dismiss()
                restartMainWithLanguage(selectedIndex)
            }
            .create()
        confirmDialog?.show()
    }

    private fun restartMainWithLanguage(index: Int) {
        val mmkv = SharedPrefs
        // Only Arabic's bean index 10 stores "ar"; every other choice, e.g. German with index 11,
        // stores an empty value.
        val lang = if (index == defaultIndex) "ar" else ""
        mmkv.putValue("language", lang)
        mmkv.putValue("start_main", true)
        // NEW_TASK together with CLEAR_TASK removes this screen and everything under it, so every
        // screen is built again after the language change.
        TheRouter.build("/main/activity_main").withBoolean("change_language", true)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
    }

    /**
     * 处理返回按钮点击事件
     * 未登录时先展示插屏广告并延迟关闭页面，否则直接关闭页面
     */
    private fun handleBack() {
        val isLoggedIn = UserSession.isLoggedIn()

        if (!isLoggedIn) {
            // For logged-out users the show request goes out first and finish waits 500 ms so the
            // ad can appear before the screen closes; logged-in users leave at once.
            LiveEventBus.get<InterstitialInfo>("request_show_max_interstitial_ad").post(
                quitInterstitial
            )
            binding.recyclerView.postDelayed({ finish() }, 500) // 延迟0.5秒
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // System back takes the same path as the title-bar back button, including the ad for
        // logged-out users.
        handleBack()
    }

    /**
     * 是否允许滑动返回
     * @return 是否允许滑动返回
     */
    fun allowsSwipeBack(): Boolean {
        return false
    }
}
