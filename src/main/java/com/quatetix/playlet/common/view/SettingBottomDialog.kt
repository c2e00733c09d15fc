/*
 * Shows the settings bottom sheet and turns each row into an action: copying the user id, opening
 * the about, language and login screens, writing a support email, rating, clearing the cache,
 * signing out and deleting the account. The host must call setUserId and setSignIn before initData
 * runs, because initData reads them to fill in the id text and to choose between the sign-in and
 * sign-out buttons. initView wires the click handlers, and the cache, sign-out and delete actions
 * go through a CancelConfirmDialog that calls a view-model method. afterInit observes the view
 * model's result LiveData and responds with toasts, tracking events, session teardown and a
 * "request_hide_setting_dialog" bus event. Every toast call is wrapped so any exception it throws
 * is swallowed.
 */
package com.quatetix.playlet.common.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Toast
import com.appsflyer.AppsFlyerLib
import com.bytedance.applog.AppLog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.draledor.base.ext.android.getAppContext
import com.draledor.base.ext.android.createToast
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.util.SharedPrefs
import com.draledor.common.R
import com.draledor.common.databinding.CommonSettingDialogBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.util.DeviceInfo
import com.quatetix.playlet.common.util.EmailUtil
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.AppStoreReview
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.common.viewmodel.BaseLoginViewModel
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick

/**
 * 设置弹窗
 */
@AndroidEntryPoint
class SettingBottomDialog : Hilt_SettingBottomDialog<CommonSettingDialogBinding, BaseLoginViewModel>() {

    /**
     * Exposed as a plain Java field, and every use goes through a safe call, so when it is null
     * the logout and first-launch steps are skipped.
     */
    @JvmField
    var userInfoService: IUserinfoService? = null

    /**
     * The three dialog fields hold confirm dialogs built on first click. The clear-cache and
     * sign-out dialogs are reused after that, while the delete-account one is cleared on dismiss
     * and rebuilt on the next click.
     */
    private var clearCacheDialog: CancelConfirmDialog? = null
    private var signOutDialog: CancelConfirmDialog? = null
    private var deleteAccountDialog: CancelConfirmDialog? = null
    /**
     * Set through setUserId. initData reads it for the displayed id, and the click handlers read
     * it when the id is copied or the support email is built.
     */
    private var userId = 0
    private var isSignedIn = false
    /**
     * Mapped to a tracking label on sign-out: 1 is Google, 2 is Apple, 3 is Facebook, and any
     * other value, including the default 0, is Guest.
     */
    private var signInType = 0
    /**
     * Turned off during account deletion, so the session-cleared observer neither tracks nor
     * toasts its own message on top of the deletion toast.
     */
    private var showToast = true
    /**
     * Holds the state of the agreement checkbox in the delete-account dialog. Deletion is refused
     * with a toast until it is true.
     */
    private var isAgreed = false

    override val layoutId: Int
        get() = R.layout.common_setting_dialog

    override fun initView() {
        super.initView()
        // The id text and the copy icon run identical handlers. The context check means a click on
        // a detached fragment does nothing. The copied text is the id with a leading space, for
        // example " 1024".
        binding?.tvUid?.throttleClick {
            context?.let {
                EventTracker.instance
                    .trackEventWithPairs("copyUID", arrayOf("from"), arrayOf("set"))
                TextSpanUtil.copyToClipboard(requireContext(), " $userId")
                val gravity = getGravity()
                val xOffset = getXOffset()
                val yOffset = getYOffset()
                // Context is read again here and falls back to the application context if it has
                // become null since the let check.
                val toastContext = context ?: getAppContext()
                // Any exception from building or showing the toast is swallowed, so the copy step
                // never fails because of the toast.
                try {
                    toastContext.createToast(R.string.copy_success,
                        Toast.LENGTH_SHORT,
                        gravity,
                        xOffset,
                        yOffset
                    ).show()
                } catch (e: Exception) {
                }
            }
        }
        // Same flow as the id text handler above, so a change to one has to be made to both.
        binding?.ivCopyUid?.throttleClick {
            context?.let {
                EventTracker.instance
                    .trackEventWithPairs("copyUID", arrayOf("from"), arrayOf("set"))
                TextSpanUtil.copyToClipboard(requireContext(), " $userId")
                val gravity = getGravity()
                val xOffset = getXOffset()
                val yOffset = getYOffset()
                val toastContext = context ?: getAppContext()
                try {
                    toastContext.createToast(R.string.copy_success,
                        Toast.LENGTH_SHORT,
                        gravity,
                        xOffset,
                        yOffset
                    ).show()
                } catch (e: Exception) {
                }
            }
        }
        // 关于我们
        binding?.llAbout?.throttleClick {
            // Allowing state loss avoids an exception if the fragment state was already saved when
            // the about screen opens.
            TheRouter.build("/profile/activity_about_us").navigation()
            dismissAllowingStateLoss()
        }
        // 删除账号
        setupDeleteAccount()
        // 清除缓存
        setupClearCache()
        // 登录
        setupLoginButton()
        // 登出
        setupSignOut()
        // 评分
        setupRateStar()
        // 联系我们和语言
        setupContactAndLanguage()
    }

    private fun setupContactAndLanguage() {
        binding?.llContactUs?.throttleClick {
            // email_content is a format string filled by position with user id, country code,
            // device model and app version, so its placeholders must stay in that order.
            val emailContent = String.format(
                getString(R.string.email_content),
                userId.toString(),
                DeviceInfo.getCountryCode(),
                DeviceInfo.getDeviceModel(),
                DeviceInfo.getVersionName()
            )
            EmailUtil.sendEmail(
                requireContext(),
                arrayOf("service@support.example"),
                "feedback",
                emailContent
            )
            EventTracker.instance.trackEventWithPairs("function_click_contact")
            // The sheet does not dismiss itself here. It posts this bus event and leaves hiding to
            // whoever observes it; the language, login, rating and result handlers follow the same
            // pattern.
            LiveEventBus.get<Unit>("request_hide_setting_dialog").post(Unit)
        }
        binding?.llLanguage?.throttleClick {
            TheRouter.build("/profile/activity_language").navigation()
            LiveEventBus.get<Unit>("request_hide_setting_dialog").post(Unit)
        }
    }

    private fun setupRateStar() {
        binding?.llRateUs?.throttleClick {
            val ratingDialog = RatingStarDialog.newInstance()
            // Ratings above 3 dismiss the rating dialog and ask for a store review. Lower ratings
            // are submitted only with non-empty feedback. For example, 4 stars goes to the review,
            // 2 stars with text sends {star=2, content=text}, and 2 stars with empty text does
            // nothing, leaving the rating dialog open.
            ratingDialog.setSubmitListener { ratingValue, feedback ->
                if (ratingValue > 3) {
                    // Without a context the dismiss, the review request and the hide event are all
                    // skipped, so the rating dialog stays open.
                    context?.let {
                        ratingDialog.dismiss()
                        AppStoreReview.requestReview(it)
                        LiveEventBus.get<Unit>("request_hide_setting_dialog")
                            .post(Unit)
                    }
                } else if (feedback.isNotEmpty()) {
                    ratingDialog.dismiss()
                    val params = mutableMapOf<String, Any>()
                    params["star"] = ratingValue
                    params["content"] = feedback
                    // The result comes back through paramsResultData, observed in afterInit, which
                    // shows the rating toast and posts the hide event.
                    viewModel?.fetchParams(params)
                }
            }
            ratingDialog.setType("Me")
            ratingDialog.show(childFragmentManager, "RatingStarDialog")
        }
    }

    private fun setupSignOut() {
        binding?.btnSignOut?.throttleClick {
            // Built once when first needed and reused on later clicks. If context is null at that
            // moment nothing is built, and the show call below does nothing.
            if (signOutDialog == null) {
                context?.let { ctx ->
                    val confirmDialogBuilder = CancelConfirmDialog.Builder(ctx)
                        .withTitle(getString(R.string.sign_out))
                        .withContent(getString(R.string.common_sign_out_tip))
                        .withCancelText(getString(R.string.cancel))
                        .withConfirmText(getString(R.string.common_continue))
                        .withShowSpannableContent(false)
                        .withCancelListener { dialog, _ ->
                            dialog.dismiss()
                        }
                        .withConfirmListener { dialog, _ ->
                            dialog.dismiss()
                            // This only starts the request. The sign-out itself is finished in the
                            // verifyingData observer in afterInit.
                            viewModel?.verifyAccount()
                        }
                    signOutDialog = confirmDialogBuilder.create()
                }
            }
            signOutDialog?.show()
        }
    }

    private fun setupLoginButton() {
        binding?.btnSignIn?.throttleClick {
            val fbLoginReward = SharedPrefs.getString("fb_login_reward_coin")
            // Marks the Facebook login as used only when the stored reward parses to 0. "0" gives
            // true, "50" gives false, and a null or empty value gives false without being parsed.
            val usedFbLogin = !fbLoginReward.isNullOrEmpty() && fbLoginReward.toInt() == 0
            TheRouter.build("/login/activity_login")
                .withString("from", "Me")
                .withBoolean("usedFbLogin", usedFbLogin)
                .withString("fbLoginReward", fbLoginReward)
                .navigation()
            LiveEventBus.get<Unit>("request_hide_setting_dialog").post(Unit)
        }
    }

    private fun setupClearCache() {
        binding?.llClearCache?.throttleClick {
            // Uses the same build-once-and-reuse pattern as the sign-out dialog.
            if (clearCacheDialog == null) {
                context?.let { ctx ->
                    val confirmDialogBuilder = CancelConfirmDialog.Builder(ctx)
                        .withTitle(getString(R.string.clear_cache))
                        .withContent(getString(R.string.clear_cache_tip))
                        .withCancelText(getString(R.string.cancel))
                        .withConfirmText(getString(R.string.clear))
                        .withShowSpannableContent(false)
                        .withCancelListener { dialog, _ ->
                            dialog.dismiss()
                        }
                        .withConfirmListener { dialog, _ ->
                            viewModel?.clearSession(ctx)
                            // clearSession runs before the dialog is dismissed, and its outcome
                            // arrives through sessionClearedData.
                            dialog.dismiss()
                        }
                    clearCacheDialog = confirmDialogBuilder.create()
                }
            }
            clearCacheDialog?.show()
        }
    }

    private fun setupDeleteAccount() {
        binding?.llDeleteAccount?.throttleClick {
            // The button labels are swapped compared with the other dialogs: the cancel slot shows
            // "delete" and the confirm slot shows "cancel". So the cancel listener below is the
            // one that deletes, and the confirm listener only closes the dialog.
            if (deleteAccountDialog == null) {
                context?.let { ctx ->
                    val confirmDialogBuilder = CancelConfirmDialog.Builder(ctx)
                        .withTitle(getString(R.string.common_attention))
                        .withContent(getString(R.string.common_delete_account_tip))
                        .withCancelText(getString(R.string.delete))
                        .withConfirmText(getString(R.string.cancel))
                        .withShowSpannableContent(false)
                        .withShowAgreement(true)
                        .withCancelListener { dialog, _ ->
                            if (isAgreed) {
                                // Starts the deletion. The result is handled by the refreshingData
                                // observer in afterInit.
                                viewModel?.refreshCheckingStatus()
                                dialog.dismiss()
                            } else {
                                val gravity = getGravity()
                                val xOffset = getXOffset()
                                val yOffset = getYOffset()
                                val toastContext = context ?: getAppContext()
                                try {
                                    toastContext.createToast(R.string.please_read_agreement,
                                        Toast.LENGTH_SHORT,
                                        gravity,
                                        xOffset,
                                        yOffset
                                    ).show()
                                } catch (e: Exception) {
                                }
                            }
                        }
                        .withConfirmListener { dialog, _ ->
                            dialog.dismiss()
                        }
                        .withAgreementListener { isConfirmed ->
                            isAgreed = isConfirmed
                        }
                    deleteAccountDialog = confirmDialogBuilder.create()
                }
            }
            // Clearing the field on dismiss forces a new dialog on the next click, unlike the
            // cached clear-cache and sign-out dialogs.
            deleteAccountDialog?.setOnDismissListener {
                deleteAccountDialog = null
            }
            deleteAccountDialog?.show()
        }
    }

    override fun afterInit() {
        super.afterInit()
        // Each observer below reacts to a result requested by a click handler. Where a hide event
        // is posted, it comes after the matching toast attempt.
        viewModel?.paramsResultData?.let { data ->
            data.observeLiveData {
                val gravity = getGravity()
                val xOffset = getXOffset()
                val yOffset = getYOffset()
                val toastContext = context ?: getAppContext()
                try {
                    toastContext.createToast(com.draledor.common.R.string.rate_success,
                        Toast.LENGTH_SHORT,
                        gravity,
                        xOffset,
                        yOffset
                    ).show()
                } catch (e: Exception) {
                }
                LiveEventBus.get<Unit>("request_hide_setting_dialog").post(Unit)
            }
        }
        viewModel?.sessionClearedData?.let { data ->
            data.observeLiveData { isCleared ->
                if (isCleared) {
                    // showToast is false only after this instance has deleted the account. In that
                    // case tracking and the toast are skipped, but the hide event is still posted.
                    // A false isCleared does nothing at all.
                    if (showToast) {
                        EventTracker.instance.trackEventWithPairs("function_complete_clear")
                        val gravity = getGravity()
                        val xOffset = getXOffset()
                        val yOffset = getYOffset()
                        val toastContext = context ?: getAppContext()
                        try {
                            toastContext.createToast(com.draledor.common.R.string.cleared_successfully,
                                Toast.LENGTH_SHORT,
                                gravity,
                                xOffset,
                                yOffset
                            ).show()
                        } catch (e: Exception) {
                        }
                    }
                    LiveEventBus.get<Unit>("request_hide_setting_dialog").post(Unit)
                }
            }
        }
        viewModel?.refreshingData?.let { data ->
            data.observeLiveData { isDeleted ->
                if (isDeleted) {
                    // On a successful deletion the order matters. showToast is turned off before
                    // clearSession, so the session-cleared result it triggers stays quiet. Then
                    // the AppLog user id is reset, the user is logged out and first-launch
                    // handling runs. Without a context none of this runs, not even the toast.
                    context?.let { ctx ->
                        val gravity = getGravity()
                        val xOffset = getXOffset()
                        val yOffset = getYOffset()
                        val toastContext = context ?: getAppContext()
                        try {
                            toastContext.createToast(com.draledor.common.R.string.deleted_successfully,
                                Toast.LENGTH_SHORT,
                                gravity,
                                xOffset,
                                yOffset
                            ).show()
                        } catch (e: Exception) {
                        }
                        // Resets the AppLog user unique id to null, so the id set for this account
                        // no longer accompanies later events.
                        AppLog.setUserUniqueID(null)
                        EventTracker.instance.trackEventWithPairs("account_delect_complete")
                        showToast = false
                        viewModel?.clearSession(ctx)
                        userInfoService?.logout();
                        userInfoService?.handleFirstLaunch()
                        LiveEventBus.get<Unit>("request_hide_setting_dialog").post(Unit)
                    }
                } else {
                    // A failed deletion only shows the failure toast. The dialog, session and
                    // login state are left unchanged.
                    val gravity = getGravity()
                    val xOffset = getXOffset()
                    val yOffset = getYOffset()
                    val toastContext = context ?: getAppContext()
                    try {
                        toastContext.createToast(com.draledor.common.R.string.deleted_failed,
                            Toast.LENGTH_SHORT,
                            gravity,
                            xOffset,
                            yOffset
                        ).show()
                    } catch (e: Exception) {
                    }
                }
            }
        }
        viewModel?.verifyingData?.let { data ->
            data.observeLiveData { isSignedOut ->
                if (isSignedOut) {
                    // For example, signInType 2 is tracked as "Apple", while the default 0 is
                    // tracked as "Guest".
                    val signInTypeName = when (signInType) {
                        1 -> "Google"
                        2 -> "Apple"
                        3 -> "Facebook"
                        else -> "Guest"
                    }
                    EventTracker.instance
                        .trackEventWithPairs("account_signout", arrayOf("way"), arrayOf(signInTypeName))
                    val gravity = getGravity()
                    val xOffset = getXOffset()
                    val yOffset = getYOffset()
                    val toastContext = context ?: getAppContext()
                    try {
                        toastContext.createToast(com.draledor.common.R.string.sign_out_success,
                            Toast.LENGTH_SHORT,
                            gravity,
                            xOffset,
                            yOffset
                        ).show()
                    } catch (e: Exception) {
                    }
                    AppLog.setUserUniqueID(null)
                    context?.let {
                        // Also clears the AppsFlyer customer id, but only while a context is still
                        // available.
                        AppsFlyerLib.getInstance()
                            .setCustomerIdAndLogSession(null, it)
                    }
                    userInfoService?.logout();
                    userInfoService?.handleFirstLaunch()
                    // Unlike the other flows, a successful sign-out dismisses the sheet directly
                    // instead of posting the hide event.
                    dismissAllowingStateLoss()
                } else {
                    val gravity = getGravity()
                    val xOffset = getXOffset()
                    val yOffset = getYOffset()
                    val toastContext = context ?: getAppContext()
                    try {
                        toastContext.createToast(com.draledor.common.R.string.sign_out_fail,
                            Toast.LENGTH_SHORT,
                            gravity,
                            xOffset,
                            yOffset
                        ).show()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // profile_user_id is formatted with the integer id, so its placeholder must accept an
        // integer.
        binding?.tvUid?.text = String.format(getString(R.string.profile_user_id), userId)
        // The login entry and the sign-out entry are mutually exclusive. The default
        // isSignedIn of false shows login.
        if (isSignedIn) {
            binding?.btnSignIn?.visibility = View.GONE
            binding?.btnSignOut?.visibility = View.VISIBLE
        } else {
            binding?.btnSignIn?.visibility = View.VISIBLE
            binding?.btnSignOut?.visibility = View.GONE
        }
        // For Arabic, the row arrows are mirrored so they point the other way, matching the
        // right-to-left layout.
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.mirrorImage(binding?.ivArrowRateUs)
            TextSpanUtil.mirrorImage(binding?.ivArrowLanguage)
            TextSpanUtil.mirrorImage(binding?.ivArrowAbout)
            TextSpanUtil.mirrorImage(binding?.ivArrowClearCache)
            TextSpanUtil.mirrorImage(binding?.ivArrowContactUs)
            TextSpanUtil.mirrorImage(binding?.ivArrowDeleteAccount)
        }
        // The language row is shown unless the application reports the language setting as hidden.
        binding?.llLanguage?.visibility =
            if (!BaseApplication.instance.isLanguageSettingHidden()) View.VISIBLE else View.GONE
    }

    /**
     * This is read in initData, so it has to be set before the views are updated to take
     * effect.
     */
    fun setSignIn(isSignIn: Boolean) {
        isSignedIn = isSignIn
    }

    /**
     * Like setSignIn, this must be called before initData to change the displayed id. The click
     * handlers read whatever value is current when they run.
     */
    fun setUserId(userId: Int) {
        this.userId = userId
    }

    /**
     * Runs each time the dialog starts, after its window exists, so the bottom-sheet container can
     * be found. That container's background is made transparent, so only the layout's own
     * background shows.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog
        val itemView =
            dialog?.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        itemView?.background = ColorDrawable(Color.TRANSPARENT)
        //获取bottomsheetBehavior
        binding?.llRoot?.let {
            // BottomSheetBehavior.from requires llRoot to carry that behavior in its layout params
            // and throws otherwise. STATE_EXPANDED opens the sheet fully instead of at peek
            // height. PEEK_HEIGHT_AUTO lets the library pick the collapsed height.
            val behavior = BottomSheetBehavior.from(it)
            //直接设置默认打开
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        }

    }
}
