/*
 * Shows a bottom-anchored, full-width settings sheet for the current user, with rows that open
 * other screens, copy the user id, compose a feedback email, clear the cache, delete the account,
 * rate the app, and sign in or out. Callers supply the user id and signed-in state through the
 * setters, and refreshUserState turns them into the id label and the sign-in/sign-out button
 * choice. Destructive actions go through lazily built confirm dialogs whose listeners call the
 * view model. The observers in observeViewModel react to its LiveData results with toasts,
 * analytics events and session teardown.
 */
package com.quatetix.playlet.common.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import com.appsflyer.AppsFlyerLib
import com.bytedance.applog.AppLog
import com.draledor.base.ext.android.getAppContext
import com.draledor.base.ext.android.createToast
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.common.R
import com.draledor.common.databinding.CommonSettingDialogBinding
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.AppStoreReview
import com.quatetix.playlet.common.util.DeviceInfo
import com.quatetix.playlet.common.util.EmailUtil
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.common.viewmodel.BaseLoginViewModel
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
import javax.inject.Inject
import kotlin.jvm.JvmField

@AndroidEntryPoint
class SettingDialog : Hilt_SettingDialog<CommonSettingDialogBinding, BaseLoginViewModel>() {

  /**
   * Shown in the id label, copied to the clipboard and embedded in the feedback email; it stays 0
   * unless setUserId is called.
   */
  private var userId = 0

  /**
   * Decides in refreshUserState whether the sign-in or the sign-out button is visible.
   */
  private var signedIn = false

  /**
   * Field-injected by Hilt; every use goes through a safe call, so nothing happens while it is
   * null.
   */
  @Inject
  @JvmField
  var userService: IUserinfoService? = null

  /**
   * The confirm dialogs are built on the first click and reused afterwards; if there is no context
   * at that moment, the field stays null and show is skipped.
   */
  private var clearCacheDialog: CancelConfirmDialog? = null
  private var signOutDialog: CancelConfirmDialog? = null
  private var deleteAccountDialog: CancelConfirmDialog? = null

  // 1 = Google, 2 = Apple, 3 = Facebook, anything else = Guest
  private var signInType = 0

  override fun getLayoutId(): Int = R.layout.common_setting_dialog

  override fun prepare() {
    super.prepare()
  }

  override fun bindViews() {
    super.bindViews()

    // Copies the id with a leading space, then closes the sheet.
    binding.tvUid.throttleClick {
      context?.let {
        TextSpanUtil.copyToClipboard(it, " $userId", R.string.copy_success)
      }
      this.dismissAllowingStateLoss()
    }

    binding.llAbout.throttleClick {
      TheRouter.build("/profile/activity_about_us").navigation()
      this.dismissAllowingStateLoss()
    }

    binding.llLanguage.throttleClick {
      TheRouter.build("/profile/activity_language").navigation()
      this.dismissAllowingStateLoss()
    }

    // Each binder wires one row; their order does not matter because each sets an independent
    // click handler.
    bindContactUsClick()
    bindClearCacheClick()
    bindDeleteAccountClick()
    bindSignOutClick()
    bindSignInClick()
    bindRateUsClick()
  }

  private fun bindContactUsClick() {
    binding.llContactUs.throttleClick {
      // The arguments fill the email_content placeholders in order: user id, OS version, device
      // model, app version name.
      val emailContent =
        String.format(
          getString(R.string.email_content),
          userId.toString(),
          DeviceInfo.getOsVersion(),
          DeviceInfo.getDeviceModel(),
          DeviceInfo.getVersionName())
      EmailUtil.sendEmail(
        requireContext(),
        arrayOf("feedback@mail.example"),
        "feedback",
        emailContent)
      EventTracker.instance.trackEventWithPairs("function_click_contact")
      this.dismissAllowingStateLoss()
    }
  }

  /**
   * Set to false only during account deletion, so the cache clear done there does not also report
   * a clear success; it never resets for this dialog instance.
   */
  private var clearSuccessEnabled = true

  private fun bindClearCacheClick() {
    binding.llClearCache.throttleClick {
      // The confirm dialog is shown before this sheet dismisses itself, so the sheet closes while
      // the confirmation stays up.
      if (clearCacheDialog == null) {
        clearCacheDialog =
          context?.let {
            CancelConfirmDialog.Builder(it)
              .withTitle(getString(R.string.clear_cache))
              .withContent(getString(R.string.clear_cache_tip))
              .withCancelText(getString(R.string.cancel))
              .withConfirmText(getString(R.string.clear))
              .withShowSpannableContent(false)
              .withCancelListener { dialog, _ ->
                dialog.dismiss()
              }
              .withConfirmListener { dialog, _ ->
                dialog.dismiss()
                // it is the context captured when the dialog was built, not the fragment's current
                // context.
                viewModel?.clearSession(it)
              }
              .create()
          }
      }
      clearCacheDialog?.show()
      this.dismissAllowingStateLoss()
    }
  }

  private fun bindDeleteAccountClick() {
    binding.llDeleteAccount.throttleClick {
      if (deleteAccountDialog == null) {
        context?.let {
          // The button labelled with the delete string is wired as the cancel button, so the
          // deletion request sits in the cancel listener and the confirm listener only closes the
          // dialog.
          deleteAccountDialog =
            CancelConfirmDialog.Builder(it)
              .withTitle(getString(R.string.common_attention))
              .withContent(getString(R.string.common_delete_account_tip))
              .withCancelText(getString(R.string.delete))
              .withConfirmText(getString(R.string.cancel))
              .withShowSpannableContent(false)
              .withShowAgreement(true)
              .withCancelListener { dialog, _ ->
                if (agreed) {
                  // The deletion runs only while agreed is true; the outcome arrives through
                  // refreshingData.
                  viewModel?.refreshCheckingStatus()
                  dialog.dismiss()
                } else {
                  showToast(R.string.please_read_agreement)
                }
              }
              .withConfirmListener { dialog, _ ->
                dialog.dismiss()
              }
              .withAgreementListener {
                agreed = it
                AppLogger.log("是否同意$agreed")
              }
              .create()
        }
      }
      deleteAccountDialog?.show()
      this.dismissAllowingStateLoss()
    }
  }

  /**
   * Starts true, so deletion proceeds unless the agreement listener reports false.
   */
  private var agreed = true

  private fun bindSignOutClick() {
    binding.btnSignOut.throttleClick {
      // Confirming calls verifyAccount, and the verifyingData observer below performs the local
      // sign-out.
      if (signOutDialog == null) {
        signOutDialog =
          context?.let {
            CancelConfirmDialog.Builder(it)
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
                viewModel?.verifyAccount()
              }
              .create()
          }
      }
      signOutDialog?.show()
      this.dismissAllowingStateLoss()
    }
  }

  private fun bindSignInClick() {
    binding.btnSignIn.throttleClick {
      TheRouter.build("/login/activity_login").withString("from", "Me").navigation()
      this.dismissAllowingStateLoss()
    }
  }

  private fun bindRateUsClick() {
    binding.llRateUs.throttleClick {
      // Unlike the other rows, this one does not dismiss the sheet, so the rating dialog runs as
      // its child. For example, star 4 requests a store review, star 2 with a comment sends star
      // and content, and star 2 with an empty comment does nothing.
      val dialog = RatingStarDialog.newInstance()
      // High ratings go to the store review, low ones with a comment are sent as feedback
      dialog.setSubmitListener { star, comment ->
        if (star > 3) {
          context?.let {
            AppStoreReview.requestReview(it)
          }
        } else if (comment.isNotEmpty()) {
          viewModel?.fetchParams(
            mutableMapOf(
              "star" to star,
              "content" to comment,
            ),
          )
        }
      }
      dialog.setType("Me")
      // Attaching the dialog to childFragmentManager ties its lifetime to this sheet.
      dialog.show(this.childFragmentManager, "RatingStarDialog")
    }
  }

  override fun observeViewModel() {
    super.observeViewModel()

    // Any value from the rating submission shows the success toast.
    viewModel?.paramsResultData?.observe {
      showToast(R.string.rate_success)
    }

    viewModel?.sessionClearedData?.observe {
      if (it && clearSuccessEnabled) {
        EventTracker.instance.trackEventWithPairs("function_complete_clear")
        showToast(R.string.cleared_successfully)
      }
    }

    // On a true value, the sheet clears the analytics user ids, disables the clear-success toast,
    // clears the session, logs out and then dismisses itself. The whole branch is skipped when the
    // fragment has no context.
    viewModel?.refreshingData?.observe { refreshing ->
      if (refreshing) {
        context?.let {
          showToast(R.string.deleted_successfully)
          AppLog.setUserUniqueID(null)
          context?.let { context ->
            AppsFlyerLib.getInstance().setCustomerIdAndLogSession(null, context)
          }
          EventTracker.instance.trackEventWithPairs("account_delect_complete")
          // This must come before clearSession so the sessionClearedData observer skips its toast
          // and event.
          clearSuccessEnabled = false
          viewModel?.clearSession(it)
          userService?.logout()
          userService?.handleFirstLaunch()
          this.dismissAllowingStateLoss()
        }
      } else {
        showToast(R.string.deleted_failed)
      }
    }

    viewModel?.verifyingData?.observe { success ->
      if (success) {
        // Maps signInType to the event's way label, for example 2 gives "Apple" and 0 gives
        // "Guest".
        val label =
          when (signInType) {
            1 -> "Google"
            2 -> "Apple"
            3 -> "Facebook"
            else -> "Guest"
          }
        EventTracker.instance.trackEventWithPairs("account_signout", arrayOf("way"), arrayOf<Any>(label))
        showToast(R.string.sign_out_success)

        AppLog.setUserUniqueID(null)
        context?.let { context ->
          AppsFlyerLib.getInstance().setCustomerIdAndLogSession(null, context)
        }
        userService?.logout()
        userService?.handleFirstLaunch()
        this.dismissAllowingStateLoss()
      } else {
        showToast(R.string.sign_out_fail)
      }
    }
  }

  // Shows a short toast, falling back to the application context when detached
  private fun showToast(resId: Int) {
    // Falls back to the application context so a toast can still appear after the fragment
    // detaches; any exception while building or showing it is swallowed.
    val toastContext = context ?: getAppContext()
    try {
      toastContext.createToast(resId, Toast.LENGTH_SHORT, getGravity(), getXOffset(), getYOffset()).show()
    } catch (e: Exception) {
    }
  }

  override fun refreshUserState() {
    super.refreshUserState()

    // The profile_user_id format receives the integer id, so the label reflects the most recent
    // setUserId value at the time this runs.
    binding.tvUid.text = String.format(getString(R.string.profile_user_id), userId)
    if (signedIn) {
      binding.btnSignIn.visibility = View.GONE
      binding.btnSignOut.visibility = View.VISIBLE
    } else {
      binding.btnSignIn.visibility = View.VISIBLE
      binding.btnSignOut.visibility = View.GONE
    }
  }

  /**
   * Anchors the window to the bottom, makes it match the parent's width with wrapped height, and
   * uses a transparent background so the layout draws its own shape.
   */
  override fun setupWindow(window: Window) {
    window.setGravity(Gravity.BOTTOM)
    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val layoutParams = window.attributes
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    window.attributes = layoutParams
  }

  /**
   * These setters only store values; the views change when refreshUserState next runs.
   */
  fun setSignIn(isSignIn: Boolean) {
    signedIn = isSignIn
  }

  fun setUserId(userId: Int) {
    this.userId = userId
  }
}
