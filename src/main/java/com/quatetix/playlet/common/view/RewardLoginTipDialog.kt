/*
 * Shows a login prompt whose artwork, title and text depend on a type string. From it the user can
 * start a Facebook login or hand off to a caller-supplied callback for other sign-in options.
 * Callers configure it through the setters before it is shown, and initViews reads type,
 * rewardAmount and bonusCoins once to fill the layout. The Facebook button calls startLogin, which
 * passes the platform token to the view model; initData observes the view model's tokenData and
 * cancelFlagData and forwards results to tokenCallback and loggedInCallback. Clicks and login
 * outcomes are recorded through EventTracker with an entrance label derived from type.
 */
package com.quatetix.playlet.common.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.draledor.base.ext.android.getAppContext
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.util.SharedPrefs
import com.draledor.common.R
import com.draledor.common.databinding.CommonDialogRewardLoginTipBinding
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.model.TokenBean
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.LoginHelper
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.common.viewmodel.BaseLoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick

@AndroidEntryPoint
class RewardLoginTipDialog : Hilt_RewardLoginTipDialog<CommonDialogRewardLoginTipBinding, BaseLoginViewModel>() {


    /**
     * Invoked by the close button, not by the login button; all four callbacks stay null until
     * their setters run, and a null one is simply skipped by the safe calls.
     */
    private var loginClickCallback: (() -> Unit)? = null
    private var loggedInCallback: (() -> Unit)? = null
    private var tokenCallback: ((bean: TokenBean) -> Unit)? = null
    private var otherLoginCallback: (() -> Unit)? = null

    /**
     * Shown as "+" plus this text; an empty string or exactly "0" hides the label (see initViews).
     */
    private var bonusCoins = ""

    /**
     * Inserted into the reward_login_title format and highlighted; read only when type is
     * "Reward".
     */
    private var rewardAmount = ""
    /**
     * Matched exactly and case-sensitively against "Reward", "Unlock", "Purchase" and "VIP"; any
     * other value, including the empty default, leaves the layout untouched in initViews but is
     * reported as "VIP" in click and sign-in events.
     */
    private var type = ""

    override fun getLayoutId(): Int = R.layout.common_dialog_reward_login_tip

    override fun initListeners() {
        super.initListeners()
        // For example, type "Unlock" sends login_pop_click with type "play unlock" and entrance
        // "FB" before the Facebook login starts.
        binding.tvLogin.throttleClick {
            EventTracker.instance.trackEventWithPairs(
                "login_pop_click",
                arrayOf("type", "entrance"),
                arrayOf(
                    when (type) {
                        "Reward" -> "mission"
                        "Unlock" -> "play unlock"
                        "Purchase" -> "purchase"
                        else -> "VIP"
                    },
                    "FB",
                ),
            )
            // 2: Facebook login
            startLogin(2)
            // The dialog closes right after the login is launched, so the login callbacks usually
            // arrive after dismissal, which is why they fall back to getAppContext() when context
            // is null.
            dismiss()

        }
        binding.tvOtherLogin.throttleClick {
            EventTracker.instance.trackEventWithPairs(
                "login_pop_click",
                arrayOf("type", "entrance"),
                arrayOf(
                    when (type) {
                        "Reward" -> "mission"
                        "Unlock" -> "play unlock"
                        "Purchase" -> "purchase"
                        else -> "VIP"
                    },
                    "other ways",
                ),
            )
            // Other sign-in methods are left entirely to the caller; this dialog only records the
            // click and closes.
            otherLoginCallback?.invoke()
            dismiss()
        }
        // Not throttled, unlike the two login buttons, and it invokes the callback set through
        // setLoginClickCallback.
        binding.btnClose.setOnClickListener {
            loginClickCallback?.invoke()
            dismiss()
        }


    }

    override fun initData() {
        super.initData()
        // The observers use the activity as lifecycle owner, so they keep receiving values after
        // this dialog is dismissed, as long as the activity is alive, which is when login results
        // arrive.
        viewModel?.tokenData?.observe(requireActivity()) {
            if (it != null) {
                // Only non-null tokens show the success toast, and the toast is shown before
                // tokenCallback runs.
                val text = (context ?: getAppContext()).getString(R.string.login_normal_login_success)
                val gravity = getGravity()
                val xOffset = getXOffset()
                val yOffset = getYOffset()
                (context ?: getAppContext()).createToastWithText(text, Toast.LENGTH_SHORT, gravity, xOffset, yOffset).show()
                tokenCallback?.invoke(it)
            }
        }
        viewModel?.cancelFlagData?.observe(requireActivity()) {
            // Only a true value triggers loggedInCallback; false is ignored.
            if (it) {
                loggedInCallback?.invoke()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        super.initViews()
        // Each known type records login_pop_show with the same label the click events use, then
        // fills the views; an unknown type records nothing and keeps the layout's defaults.
        when (type) {
            "Reward" -> {
                //领奖励
                EventTracker.instance
                    .trackEventWithPairs("login_pop_show", arrayOf("type"), arrayOf("mission"))
                // For "Reward" all view updates sit inside this block, so they are skipped if the
                // dialog has no context.
                context?.let { context ->
                    binding.imgPopcoins.background =
                        ContextCompat.getDrawable(context, R.mipmap.icon_popcoins)
                    val title = String.format(
                        context.getString(R.string.reward_login_title),
                        rewardAmount
                    )
                    val spanTitle = TextSpanUtil.highlightBoldAll(
                        text = title,
                        color = TextSpanUtil.getColor(R.color.color_FF4191),
                        size = 24,
                        rewardAmount,
                    )
                    binding.imgIcon.visibility = View.VISIBLE
                    binding.tvTitle.text = spanTitle
                    binding.tvSubTitle.visibility = View.VISIBLE
                    binding.tvSubTitle.text = getString(R.string.reward_login_sub_title)
                    binding.tvContent.text = getString(R.string.reward_login_content)
                }
            }

            "Unlock" -> {
                //解锁
                EventTracker.instance
                    .trackEventWithPairs("login_pop_show", arrayOf("type"), arrayOf("play unlock"))
                context?.let { context ->
                    binding.imgPopcoins.background =
                        ContextCompat.getDrawable(context, R.mipmap.icon_popcoins)
                }

                // Unlock and Purchase set these views outside the context block, hiding the icon
                // and subtitle; Purchase reuses the reward_login_content text.
                binding.imgIcon.visibility = View.GONE
                binding.tvTitle.text = getString(R.string.unlock_login_title)
                binding.tvSubTitle.visibility = View.GONE
                binding.tvContent.text = getString(R.string.unlock_login_content)
            }

            "Purchase" -> {
                //购买Popcoins
                EventTracker.instance
                    .trackEventWithPairs("login_pop_show", arrayOf("type"), arrayOf("purchase"))
                context?.let { context ->
                    binding.imgPopcoins.background =
                        ContextCompat.getDrawable(context, R.mipmap.icon_popcoins)
                }

                binding.imgIcon.visibility = View.GONE
                binding.tvTitle.text = getString(R.string.purchase_login_title)
                binding.tvSubTitle.visibility = View.GONE
                binding.tvContent.text = getString(R.string.reward_login_content)
            }

            "VIP" -> {
                //购买VIP
                EventTracker.instance
                    .trackEventWithPairs("login_pop_show", arrayOf("type"), arrayOf("VIP"))
                context?.let { context ->
                    binding.imgPopcoins.background =
                        ContextCompat.getDrawable(context, R.mipmap.icon_crown)

                    binding.imgIcon.visibility = View.GONE
                    binding.tvTitle.text = getString(R.string.vip_login_title)
                    binding.tvSubTitle.visibility = View.GONE
                    // Only the VIP layout changes the content text size.
                    binding.tvContent.textSize = 16f
                    binding.tvContent.text = getString(R.string.reward_login_vip_content)
                }
            }

            else -> {}
        }
        // Compared as strings: "50" shows "+50", while "" or "0" hides the label; "00" is not
        // equal to "0" and would show "+00".
        if (bonusCoins.isEmpty() || bonusCoins == "0") {
            binding.tvRewardCoins.visibility = View.GONE
        } else {
            binding.tvRewardCoins.text = "+${bonusCoins}"
            binding.tvRewardCoins.visibility = View.VISIBLE
        }
    }

    /**
     * Centres the dialog at full width on a transparent background.
     */
    override fun applyWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp: WindowManager.LayoutParams = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        // Non-cancelable, so back presses and outside touches do not close it; only the three
        // buttons do.
        setCancelable(false)
    }

    /**
     * These setters only store values; initViews reads them once, so they must be called before
     * the dialog's views are initialised to take effect.
     */
    fun setTokenCallback(tokenCallback: (bean: TokenBean) -> Unit) {
        this.tokenCallback = tokenCallback
    }

    fun setLoggedInCallback(loggedInCallback: () -> Unit) {
        this.loggedInCallback = loggedInCallback
    }

    fun setLoginClickCallback(loginClickCallback: () -> Unit) {
        this.loginClickCallback = loginClickCallback
    }

    fun setOtherLoginCallback(otherLoginCallback: () -> Unit) {
        this.otherLoginCallback = otherLoginCallback
    }

    fun setBonusCoins(bonusCoins: String) {
        this.bonusCoins = bonusCoins
    }

    fun setType(type: String) {
        this.type = type
    }

    fun setRewardAmount(rewardAmount: String) {
        this.rewardAmount = rewardAmount
    }

    // type: 1 = Google, 2 = Facebook
    private fun startLogin(type: Int) {
        // Sets the application-wide adsEnabled flag before handing off to LoginHelper.
        BaseApplication.instance.adsEnabled = true
        // Inside this callback, the name type refers to the Int parameter (1 or 2), not to the
        // dialog's String field.
        LoginHelper.instance.login(type, requireActivity(), object : LoginHelper.LoginCallback {
            override fun onSuccess2(token: String) {
                // The flag key includes the current user id, e.g. user_id 42 gives
                // "need_show_fb_login_pop_42", which is set to false after a successful sign-in.
                SharedPrefs.putValue(
                    key = "need_show_fb_login_pop_${SharedPrefs.getInt("user_id")}",
                    value = false
                )
                EventTracker.instance.trackEventWithPairs("login")

                // Qualified with the dialog to reach the String field, because the parameter named
                // type shadows it here.
                val prev = when (this@RewardLoginTipDialog.type) {
                    "Reward" -> "mission"
                    "Unlock" -> "play unlock"
                    "Purchase" -> "purchase"
                    else -> "VIP"
                }
                // Only 1 and 2 are handled; any other value would record "login" but call no view
                // model method.
                when (type) {
                    2 -> {
                        viewModel?.loginWithFacebook(token)
                        EventTracker.instance.trackEventWithPairs(
                            "account_signin_success",
                            arrayOf("way", "entrance"),
                            arrayOf("Facebook", prev),
                        )
                    }

                    1 -> {
                        viewModel?.loginWithGoogle(token)
                        EventTracker.instance.trackEventWithPairs(
                            "account_signin_success",
                            arrayOf("way", "entrance"),
                            arrayOf("Google", prev),
                        )
                    }
                }
            }

            // Records the failure for the matching provider and logs the message, which may be
            // null; no toast is shown on error.
            override fun onError(code: Int, msg: String?) {
                when (type) {
                    1 -> {
                        EventTracker.instance
                            .trackEventWithPairs("account_signin_fail", arrayOf("way"), arrayOf("Google"))
                    }

                    2 -> {
                        EventTracker.instance
                            .trackEventWithPairs("account_signin_fail", arrayOf("way"), arrayOf("Facebook"))
                    }
                }
                AppLogger.log("loginActivity", "loginFailed $msg")
            }

            // Only a cancelled Facebook login (type 2) is recorded as a failure; a Google cancel
            // records nothing but still shows the cancel toast.
            override fun onCancel2() {
                when (type) {
                    2 -> {
                        EventTracker.instance
                            .trackEventWithPairs("account_signin_fail", arrayOf("way"), arrayOf("Facebook"))
                    }
                }
                val text = (context ?: getAppContext()).getString(R.string.user_cancel)
                val gravity = getGravity()
                val xOffset = getXOffset()
                val yOffset = getYOffset()
                (context ?: getAppContext()).createToastWithText(text, Toast.LENGTH_SHORT, gravity, xOffset, yOffset).show()
            }
        })
    }
}
