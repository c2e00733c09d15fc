/*
 * Settings screen that shows the cache size and lets the user clear the cache, sign out or delete
 * the account, each behind a confirmation dialog. Taps only start the work in SettingViewModel.
 * The outcomes come back through LiveData observed in initRequest, which show toasts, clear the
 * AppLog and AppsFlyer user IDs, log the user out of UserSession and hide the account buttons.
 * onResume resets those buttons from UserSession on every return, and isLoggedIn decides whether a
 * cache clear shows loading and a success toast.
 */
package com.quatetix.playlet.profile.ui.activity

import android.view.View
import android.widget.Toast
import com.appsflyer.AppsFlyerLib
import com.bytedance.applog.AppLog
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.util.SharedPrefs
import com.draledor.common.R
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.model.WatchRecordBean
import com.quatetix.playlet.common.model.WatchRecordBean_
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.ObjectBoxHelper
import com.quatetix.playlet.common.view.CancelConfirmDialog
import com.quatetix.playlet.profile.databinding.ProfileActivitySettingBinding
import com.quatetix.playlet.profile.viewmodel.SettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import session.UserSession

/**
 * Setting 页面
 */
@AndroidEntryPoint
class SettingActivity :
    Hilt_SettingActivity<ProfileActivitySettingBinding, SettingViewModel>() {

    @JvmField
    var userinfoService: IUserinfoService? = null

    /**
     * Each dialog is built on its first tap and then reused, so the listeners set up there stay
     * the same for the activity's life.
     */
    private var clearCacheDialog: CancelConfirmDialog? = null
    private var signOutDialog: CancelConfirmDialog? = null
    private var deleteAccountDialog: CancelConfirmDialog? = null

    /**
     * Starts true and is set false only after a successful account deletion; it gates the loading
     * view and the success toast for cache clearing.
     */
    private var isLoggedIn = true // 当前登录状态
    private var userId = 0
    private var loginType = 0 // 登录类型：1=Google, 2=Apple, 3=Facebook, 其他=Guest

    override fun getBarTitle() = getString(R.string.profile_setting)
    override fun isTitleBarEnabled() = true

    override fun getLayoutRes() = com.quatetix.playlet.profile.R.layout.profile_activity_setting

    override fun initData() {
        super.initData()
        // The size is not returned here; it arrives later through the cacheSize observer in
        // initRequest.
        viewModel.computeCacheSize(cacheDir.absoluteFile)
        // Read once here: userId filters the watch records deleted with the account, and loginType
        // picks the way name sent with the sign-out event.
        userId = SharedPrefs.getInt("user_id")
        loginType = SharedPrefs.getInt("user_login_type")
    }

    override fun initListener() {
        super.initListener()
        binding.llClearCache.setOnClickListener {
            if (clearCacheDialog == null) {
                clearCacheDialog = CancelConfirmDialog.Builder(this)
                    .withTitle(getString(R.string.profile_clear_cache))
                    .withContent(getString(R.string.profile_clear_cache_tip))
                    .withCancelText(getString(R.string.profile_cancel))
                    .withConfirmText(getString(R.string.profile_clear))
                    .withShowSpannableContent(false)
                    .withCancelListener { dialog, _ ->
                        dialog.dismiss()
                    }.withConfirmListener { dialog, _ ->
                        dialog.dismiss()
                        // Loading is shown only while isLoggedIn is true, which matches the
                        // cacheClearedData observer that hides it only under the same condition.
                        if (isLoggedIn) {
                            showLoading()
                        }
                        viewModel.clearCache(this@SettingActivity)
                    }.create()
            }
            clearCacheDialog?.show()
        }

        binding.llDeleteAccount.setOnClickListener {
            if (deleteAccountDialog == null) {
                deleteAccountDialog = CancelConfirmDialog.Builder(this)
                    .withTitle(getString(R.string.profile_attention))
                    .withContent(getString(R.string.profile_delete_account_tip))
                    .withCancelText(getString(R.string.profile_delete))
                    .withConfirmText(getString(R.string.profile_cancel))
                    .withShowSpannableContent(false)
                    .withCancelListener { dialog, _ ->
                        dialog.dismiss()
                        // The slots are swapped in this dialog: the cancel button carries the
                        // delete label, so its listener runs the deletion, and the confirm button,
                        // labelled cancel, just closes the dialog.
                        viewModel.performAccountAction()
                        // Local watch records whose userId matches the stored one are removed
                        // right away, before the view model reports whether the deletion
                        // succeeded, and they stay removed if it fails.
                        ObjectBoxHelper
                            .getBox(WatchRecordBean::class.java)
                            .query()
                            .equal(WatchRecordBean_.userId, userId.toLong())
                            .build().find()
                            .also { ObjectBoxHelper.removeAll(it, WatchRecordBean::class.java) }
                    }.withConfirmListener { dialog, _ ->
                        dialog.dismiss()
                    }.create()
            }
            deleteAccountDialog?.show()
        }

        // 退出登录按钮点击事件
        binding.llSignOutAccount.setOnClickListener {
            if (signOutDialog == null) {
                signOutDialog = CancelConfirmDialog.Builder(this)
                    .withTitle(getString(R.string.profile_sign_out_account))
                    .withContent(getString(R.string.profile_sign_out_tip))
                    .withCancelText(getString(R.string.profile_cancel))
                    .withConfirmText(getString(R.string.profile_continue))
                    .withShowSpannableContent(false)
                    .withCancelListener { dialog, _ ->
                        dialog.dismiss()
                    }.withConfirmListener { dialog, _ ->
                        dialog.dismiss()
                        // Sign-out is started through refreshToken, and its result comes back on
                        // tokenRefreshResultData.
                        viewModel.refreshToken()
                    }.create()
            }
            signOutDialog?.show()
        }
    }

    override fun initRequest() {
        super.initRequest()
        // 监听缓存清除结果
        viewModel.cacheClearedData.observeLiveData { cleared ->
            if (cleared && isLoggedIn) {
                // Reached only when the clear succeeded and isLoggedIn is true. The clear started
                // after a successful account deletion runs when isLoggedIn is already false, so it
                // shows no toast here.
                EventTracker.instance.trackEventWithPairs("function_complete_clear")
                this.createToastWithText(getString(R.string.cleared_successfully),
                    Toast.LENGTH_SHORT,
                    getGravity(), getXOffset(), getYOffset()
                ).apply { show() }

                // 清除后更新缓存大小显示
                binding.tvCacheSize.text = getString(R.string.profile_cache_size, "0M")
                // 关闭加载状态
                hideLoadingLayout()
            }
        }

        // 监听缓存大小变化
        viewModel.cacheSize.observeLiveData {
            // 更新缓存大小显示
            if (it == "0.0M") {
                // A value of "0.0M" is shown as "0M", the same text set after a successful clear.
                // Any other string, for example "12.5M", is shown as given.
                binding.tvCacheSize.text = getString(R.string.profile_cache_size, "0M")
            } else {
                binding.tvCacheSize.text = getString(R.string.profile_cache_size, it)
            }
        }

        // 监听删除账号结果
        viewModel.accountActionResultData.observeLiveData { success ->
            if (success) {
                // A successful deletion runs the same teardown as sign-out, and also sets
                // isLoggedIn false and clears the cache. A failure only shows a toast and leaves
                // the buttons and session unchanged.
                this.createToastWithText(getString(R.string.deleted_successfully),
                    Toast.LENGTH_SHORT,
                    getGravity(), getXOffset(), getYOffset()
                ).apply { show() }
                // 清除用户唯一ID 标识当前用户退出登录了
                AppLog.setUserUniqueID(null)
                // 清除 Appsflyer userId
                AppsFlyerLib.getInstance()
                    .setCustomerIdAndLogSession(null, this)
                // Logged after the AppLog and AppsFlyer user IDs have been cleared, whereas the
                // sign-out event is logged before they are cleared.
                EventTracker.instance.trackEventWithPairs("account_delect_complete")
                // 更新登录状态为false
                isLoggedIn = false
                // 隐藏 SignOut / Delete 按钮
                binding.llDeleteAccount.visibility = View.GONE
                binding.llSignOutAccount.visibility = View.GONE
                // 清除缓存
                viewModel.clearCache(this)
                // UserSession is logged out before handleFirstLaunch is called, and the ?. call
                // does nothing while userinfoService is null.
                UserSession.logout()
                userinfoService?.handleFirstLaunch()
            } else {
                this.createToastWithText(getString(R.string.deleted_failed),
                    Toast.LENGTH_SHORT,
                    getGravity(), getXOffset(), getYOffset()
                ).apply { show() }
            }
        }

        // 监听退出登录结果
        viewModel.tokenRefreshResultData.observeLiveData { success ->
            if (success) {
                // Example: a stored login type of 3 gives "Facebook", while 0 or any value other
                // than 1 to 3 gives "Guest".
                val way = when (loginType) {
                    1 -> "Google"
                    2 -> "Apple"
                    3 -> "Facebook"
                    else -> "Guest"
                }
                EventTracker.instance
                    .trackEventWithPairs("account_signout", arrayOf("way"), arrayOf<Any>(way))
                // Signout ok tips
                this.createToastWithText(getString(R.string.sign_out_success), Toast.LENGTH_SHORT,
                    getGravity(),
                    getXOffset(),
                    getYOffset()
                ).apply { show() }
                // 清除用户唯一ID 标识当前用户退出登录了
                AppLog.setUserUniqueID(null)
                // 清除 Appsflyer userId
                AppsFlyerLib.getInstance()
                    .setCustomerIdAndLogSession(null, this)
                // 退出登录后 隐藏对应的删除和退出按钮
                binding.llDeleteAccount.visibility = View.GONE
                // Unlike deletion, sign-out leaves isLoggedIn true, so a later cache clear on this
                // screen still shows loading and the success toast.
                binding.llSignOutAccount.visibility = View.GONE
                // 本地登录状态清理
                UserSession.logout()
                userinfoService?.handleFirstLaunch()
            } else {
                // Signout fail tips
                this.createToastWithText(getString(R.string.sign_out_fail), Toast.LENGTH_SHORT,
                    getGravity(),
                    getXOffset(),
                    getYOffset()
                ).apply { show() }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // 根据登录状态隐藏或展示对应操作按钮 SignOut / Delete
        if (UserSession.isLoggedIn()) {
            // This runs on every resume, so the buttons follow UserSession's current state rather
            // than relying only on the hiding done by the result observers.
            binding.llSignOutAccount.visibility = View.VISIBLE
            binding.llDeleteAccount.visibility = View.VISIBLE
        } else {
            binding.llSignOutAccount.visibility = View.GONE
            binding.llDeleteAccount.visibility = View.GONE
        }
    }

    fun isEdgeToEdge() = false
}
