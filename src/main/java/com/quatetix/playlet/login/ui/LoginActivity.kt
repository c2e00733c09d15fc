/*
 * Runs the sign-in screen. initData records the entrance and asks the view model for the available
 * login types. The observer for those types inflates one button per "google" or "facebook" entry,
 * adds an 18dp top margin to the last one, and then binds throttled click handlers. A click shows
 * loading and calls LoginHelper.login with type 1 or 2. On success the SDK token goes to the view
 * model. On error or cancel, loading is dismissed and device info is sent to fetchConfig, whose
 * result sets BaseApplication.adsEnabled. The screen closes only when the "normal_login_success"
 * bus event arrives.
 */
package com.quatetix.playlet.login.ui

import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.gson.Gson
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.util.SharedPrefs
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.model.SimInfo
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.LoginHelper
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.common.view.CancelConfirmDialog
import com.quatetix.playlet.login.R
import com.quatetix.playlet.login.databinding.LoginActivityLoginBinding
import com.quatetix.playlet.login.viewmodel.LoginViewModel

import dagger.hilt.android.AndroidEntryPoint

import viewext.throttleClick
import java.util.Locale

import kotlin.jvm.JvmField

@AndroidEntryPoint
class LoginActivity :
    Hilt_LoginActivity<LoginActivityLoginBinding, LoginViewModel>() {

    @JvmField
    var rewardEnabled: Boolean = false

    /**
     * Passed unchanged to loginWithFacebook; Google login does not use it.
     */
    @JvmField
    var loginEntrance: Int = 0

    /**
     * Both button views stay null until the login-type observer inflates them, so bindLoginButtons
     * does nothing before then.
     */
    private var googleLoginView: View? = null
    private var facebookLoginView: View? = null

    /**
     * Sent as the "way" or "entrance" tracking value; the exact value "SwitchAccount" triggers an
     * extra account_switch_signin event.
     */
    @JvmField
    var entrance: String = ""

    /**
     * Filled into the reward tip and also gates it: an empty string or "0" keeps the tip hidden.
     */
    @JvmField
    var rewardAmount: String = ""

    override fun showNavigation(): Boolean {
        return true
    }


    override fun getCloseClickListener(): View.OnClickListener {
        return View.OnClickListener {
            EventTracker.instance.trackEventWithPairs("account_signin_close")
            finish()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.login_activity_login
    }

    override fun initData() {
        super.initData()
        EventTracker.instance.trackEventWithPairs("account_signin_entrance", arrayOf("way"), arrayOf(entrance))
        viewModel.fetchLoginTypes()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.getConfigLiveData().observe(this) {
            // A null config or a null allowAccess both leave ads enabled.
            BaseApplication.instance.adsEnabled = it?.allowAccess ?: true
        }

        observeEvent(viewModel.getLoginSuccessLiveData()) {
            // The dialog appears only for a true event; both of its buttons simply dismiss loading
            // and the dialog.
            if (it) {
                CancelConfirmDialog.Builder(this@LoginActivity)
                    .withTitle(getString(com.draledor.common.R.string.login_account_cancel_title))
                    .withContent(getString(com.draledor.common.R.string.login_account_cancel_content))
                    .withConfirmText(getString(com.draledor.common.R.string.login_confirm))
                    .withShowSpannableContent(false)
                    .withShowCloseIcon(true)
                    .withConfirmListener { dialog, which ->
                        dismissLoading()
                        dialog.dismiss()
                    }.withCancelListener { dialog, which ->
                        dismissLoading()
                        dialog.dismiss()
                    }
                    .create().show()
            }
        }

        observeEvent(viewModel.getLoadingLiveData()) {
            // Any loading event hides the spinner, whatever its value.
            dismissLoading()
        }

        viewModel.getLoginTypeLiveData().observe(this) {
            if (it == null) return@observe
            // A null or empty list hides the whole button container, and no buttons are bound.
            if (it.loginList.isNullOrEmpty()) {
                binding.loginLayout.visibility = View.GONE
                return@observe
            }
            binding.loginLayout.visibility = View.VISIBLE
            it.loginList?.forEach { item ->
                if (item.type == "google") {
                    // Inflated with no parent, so the view receives its layout params from
                    // addView; the margin step later reads those params.
                    googleLoginView =
                        LayoutInflater.from(this).inflate(R.layout.login_google_layout, null)
                    binding.loginLayout.addView(googleLoginView)
                } else if (item.type == "facebook") {
                    facebookLoginView =
                        LayoutInflater.from(this).inflate(R.layout.login_facebook_layout, null)
                    binding.loginLayout.addView(facebookLoginView)
                    val tvLoginTip = facebookLoginView?.findViewById<TextView>(R.id.tv_login_tip)
                    // The tip shows only when guideBuoyShow is true and rewardAmount is non-empty
                    // and not "0"; for example, "0" hides it even if the flag is set.
                    tvLoginTip?.visibility =
                        if (it.guideBuoyShow && rewardAmount.isNotEmpty() && rewardAmount != "0") View.VISIBLE else View.GONE
                    tvLoginTip?.text = String.format(
                        getString(com.draledor.common.R.string.login_reward_tip),
                        rewardAmount
                    )
                }
            }

            // The list is known to be non-empty here, so last() cannot throw. For [google,
            // facebook], only the Facebook button gets the 18dp margin; a last entry of any other
            // type changes no margin.
            when (it.loginList?.last()?.type) {
                "google" -> {
                    // The as? cast yields null if the parent did not supply MarginLayoutParams,
                    // and in that case no margin is set.
                    val params = googleLoginView?.layoutParams as? ViewGroup.MarginLayoutParams
                    params?.topMargin = this.dpToPx(18)
                    googleLoginView?.layoutParams = params
                }

                "facebook" -> {
                    val params = facebookLoginView?.layoutParams as? ViewGroup.MarginLayoutParams
                    params?.topMargin = this.dpToPx(18)
                    facebookLoginView?.layoutParams = params
                }
            }
            // Must run after inflation, because the click handlers attach to the view fields set
            // just above.
            bindLoginButtons()
        }

        LiveEventBus.get("normal_login_success", Unit::class.java).observe(this) {
            (this@LoginActivity).createToastWithText(getString(com.draledor.common.R.string.login_normal_login_success),
                0,
                getGravity(),
                getXOffset(),
                getYOffset()
            ).show()
            dismissLoading()
            // A successful backend login closes the screen; the SDK success callback itself does
            // not.
            finish()
        }
    }

    override fun setupAgreementText() {
        super.setupAgreementText()
        binding.userAgreementText.text =
            TextSpanUtil.createAgreementText(
                getString(com.draledor.common.R.string.login_user_agreement_tip), getString(
                    com.draledor.common.R.string.login_user_agreement
                ), getString(com.draledor.common.R.string.login_privacy_policy),
                R.color.login_user_agreement_highlight
            )
        binding.userAgreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.userAgreementText.highlightColor = Color.TRANSPARENT
        // In Arabic the title bar's left view is mirrored to match right-to-left layout.
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.mirrorView(titleBar.leftView)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded before super, so LoginHelper receives the sign-in SDK results returned to this
        // activity.
        LoginHelper.instance.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun isFullScreen(): Boolean {
        return false
    }

    private fun submitDeviceInfo() {
        // The SimInfo is built from the default locale language, the country code and the time
        // zone, then serialized to a JSON string under the single key device_info.
        val simInfo = SimInfo(
            Locale.getDefault().language,
            com.quatetix.playlet.common.util.DeviceInfo.getCountryCode(),
            com.quatetix.playlet.common.util.DeviceInfo.getTimeZoneInfo()
        )
        val params = HashMap<String, Any>()
        val simJson = Gson().toJson(simInfo)
        params["device_info"] = simJson
        viewModel.fetchConfig(params)
    }

    private fun bindLoginButtons() {
        googleLoginView?.throttleClick {
            showLoading()
            // signOutGoogle is called before every Google login attempt.
            LoginHelper.instance.signOutGoogle(this)
            startLogin(1)
            EventTracker.instance.trackEventWithPairs("account_signin_source", arrayOf("way"), arrayOf("Google"))
        }
        facebookLoginView?.throttleClick {
            showLoading()
            startLogin(2)
            EventTracker.instance.trackEventWithPairs("account_signin_source", arrayOf("way"), arrayOf("Facebook"))
        }
    }

    // loginType: 1 = Google, 2 = Facebook
    private fun startLogin(loginType: Int) {
        // Ads are switched on before each attempt; a later config response after an error or
        // cancel may switch them off again.
        BaseApplication.instance.adsEnabled = true

        LoginHelper.instance.login(
            loginType,
            this,
            object : LoginHelper.LoginCallback {

                override fun onSuccess2(token: String) {
                    //不再需要弹出fb登录弹窗
                    SharedPrefs.putValue(
                        "need_show_fb_login_pop_${SharedPrefs.getInt("user_id")}",
                        false
                    )

                    EventTracker.instance.trackEventWithPairs("login")

                    // The success events are tracked as soon as the SDK returns a token, before
                    // the backend exchange in the view model has finished.
                    if (loginType == 1) {
                        viewModel.loginWithGoogle(token)
                        EventTracker.instance.trackEventWithPairs("account_signin_success",
                            arrayOf("way", "entrance"), arrayOf("Google", entrance))

                        if (entrance == "SwitchAccount") {
                            EventTracker.instance.trackEventWithPairs(
                                "account_switch_signin",
                                arrayOf("way"),
                                arrayOf("Google")
                            )
                        }
                    } else if (loginType == 2) {
                        viewModel.loginWithFacebook(token, loginEntrance)
                        EventTracker.instance.trackEventWithPairs("account_signin_success",
                            arrayOf("way", "entrance"), arrayOf("Facebook", entrance))
                        if (entrance == "SwitchAccount") {
                            EventTracker.instance.trackEventWithPairs(
                                "account_switch_signin",
                                arrayOf("way"),
                                arrayOf("Facebook")
                            )
                        }
                    }
                }

                // Every error dismisses loading, logs the message, and fetches config using device
                // info.
                override fun onError(code: Int, message: String?) {
                    dismissLoading()
                    if (loginType == 1) {
                        EventTracker.instance.trackEventWithPairs("account_signin_fail",
                            arrayOf("way"), arrayOf("Google"))
                    } else if (loginType == 2) {
                        EventTracker.instance.trackEventWithPairs("account_signin_fail",
                            arrayOf("way"), arrayOf("Facebook"))
                    }
                    AppLogger.logError("loginActivity", "loginFailed $message")
                    submitDeviceInfo()
                }

                override fun onCancel2() {
                    dismissLoading()
                    // Only a Facebook cancel is tracked as a failure; a Google cancel records no
                    // event but still shows the toast and sends device info.
                    if (loginType == 2) {
                        EventTracker.instance.trackEventWithPairs("account_signin_fail",
                            arrayOf("way"), arrayOf("Facebook"))
                    }
                    (this@LoginActivity).createToastWithText(getString(com.draledor.common.R.string.user_cancel),
                        0,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                    submitDeviceInfo()
                }
            })
    }
}
