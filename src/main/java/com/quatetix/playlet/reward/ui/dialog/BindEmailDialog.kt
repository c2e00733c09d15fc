/*
 * Shows a bottom-anchored dialog where the user enters an email, requests a verification code and
 * then confirms the binding. Both buttons check the input locally. On failure they show a toast
 * and log a tracking event; otherwise they pass a parameter map to RewardViewModel and show a
 * loading overlay. The observers in initData handle the view model's emailCode and emailConfirm
 * results: they hide the overlay, and either start the 60-second resend countdown or mark the
 * email as bound and dismiss. On dismissal the countdown is cancelled and the registered callback
 * learns whether binding succeeded.
 */
package com.quatetix.playlet.reward.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.quatetix.playlet.common.util.DownloadCallback
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.reward.databinding.RewardDialogBindEmailBinding
import com.quatetix.playlet.reward.viewmodel.RewardViewModel
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
import java.util.regex.Pattern

@AndroidEntryPoint
class BindEmailDialog :
    Hilt_BindEmailDialog<RewardDialogBindEmailBinding, RewardViewModel>() {

    private val emailRegex =
        "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$"
    /**
     * Becomes true only when the confirm request succeeds. It is the value handed to
     * dismissCallback, so any other way of closing the dialog reports false.
     */
    private var emailBound = false
    /**
     * Holds a single callback: a later setDismissCallback call replaces the earlier one.
     */
    private var dismissCallback: ((Boolean) -> Unit)? = null

    override fun getLayoutId(): Int {
        return com.quatetix.playlet.reward.R.layout.reward_dialog_bind_email
    }

    // Counts down before another verification code may be requested.
    private val codeTimer =
        FormattedCountDownTimer(60000, 1000, object : DownloadCallback {
            // Called on each 1000 ms tick of the 60000 ms countdown. The button shows only the
            // seconds part followed by "s" and stays disabled meanwhile.
            override fun onDownloadReady(
                hour: String,
                minute: String,
                second: String,
                millisecond: String,
                remaining: Long
            ) {
                binding.getCodeButton.text = "${second}s"
            }

            // Reaching the end of the countdown is what re-enables the button after a code was
            // sent, and the label goes back to the request text.
            override fun onFinish() {
                binding.getCodeButton.isEnabled = true
                binding.getCodeButton.text = getString(com.draledor.common.R.string.reward_get_code)
            }
        })

    override fun initViewModel() {
        super.initViewModel()
        // Starts the button in its ready state, the same state onFinish restores.
        binding.getCodeButton.isEnabled = true
        binding.getCodeButton.text = getString(com.draledor.common.R.string.reward_get_code)
    }

    override fun initListeners() {
        super.initListeners()

        binding.getCodeButton.throttleClick {
            // An empty field returns early, yet it shows the same invalid-email toast and logs the
            // same "address error" event as a failed pattern match.
            if (binding.emailInput.text.isEmpty()) {
                (context ?: AppContextHolder.getAppContext()).createToastWithText(text = getString(com.draledor.common.R.string.reward_invalid_email_tip),
                    duration = Toast.LENGTH_SHORT,
                    gravity = getGravity(),
                    xOffset = getXOffset(),
                    yOffset = getYOffset()
                ).show()
                EventTracker.instance.trackEventWithPairs(
                    "email_code_click",
                    arrayOf("status"),
                    arrayOf("address error")
                )
                return@throttleClick
            }
            if (Pattern.matches(emailRegex, binding.emailInput.text.toString())) {
                // The view model receives only the "email" key. The overlay stays up until the
                // emailCode observer hides it.
                val params = hashMapOf<String, Any>()
                params["email"] = binding.emailInput.text.toString()
                viewModel?.sendEmailCode(params)
                binding.loadingLayout.visibility = View.VISIBLE
            } else {
                EventTracker.instance.trackEventWithPairs(
                    "email_code_click",
                    arrayOf("status"),
                    arrayOf("address error")
                )
                (context ?: AppContextHolder.getAppContext()).createToastWithText(text = getString(com.draledor.common.R.string.reward_invalid_email_tip),
                    duration = Toast.LENGTH_SHORT,
                    gravity = getGravity(),
                    xOffset = getXOffset(),
                    yOffset = getYOffset()
                ).show()
            }
        }

        binding.confirmButton.throttleClick {
            if (binding.emailInput.text.isEmpty()) {
                (context ?: AppContextHolder.getAppContext()).createToastWithText(text = getString(com.draledor.common.R.string.reward_invalid_email_tip),
                    duration = Toast.LENGTH_SHORT,
                    gravity = getGravity(),
                    xOffset = getXOffset(),
                    yOffset = getYOffset()
                ).show()
                EventTracker.instance.trackEventWithPairs(
                    "email_code_click",
                    arrayOf("status"),
                    arrayOf("address error")
                )
                return@throttleClick
            }
            // Confirming checks the email again even though the code request already did. Failures
            // here are also logged under the "email_code_click" event name.
            if (!Pattern.matches(emailRegex, binding.emailInput.text.toString())) {
                EventTracker.instance.trackEventWithPairs(
                    "email_code_click",
                    arrayOf("status"),
                    arrayOf("address error")
                )
                (context ?: AppContextHolder.getAppContext()).createToastWithText(text = getString(com.draledor.common.R.string.reward_invalid_email_tip),
                    duration = Toast.LENGTH_SHORT,
                    gravity = getGravity(),
                    xOffset = getXOffset(),
                    yOffset = getYOffset()
                ).show()
                return@throttleClick
            }
            // This only checks that the code is not empty; whether it is correct is decided by the
            // confirm request.
            if (binding.codeInput.text.isEmpty()) {
                EventTracker.instance.trackEventWithPairs(
                    "email_confirm_click",
                    arrayOf("status"),
                    arrayOf("code error")
                )
                (context ?: AppContextHolder.getAppContext()).createToastWithText(text = getString(com.draledor.common.R.string.reward_enter_code),
                    duration = Toast.LENGTH_SHORT,
                    gravity = getGravity(),
                    xOffset = getXOffset(),
                    yOffset = getYOffset()
                ).show()
                return@throttleClick
            }
            // The request map carries only the "code" key. The emailConfirm observer hides the
            // overlay once a result arrives.
            val params = hashMapOf<String, Any>()
            params["code"] = binding.codeInput.text.toString()
            viewModel?.confirmEmail(params)
            binding.loadingLayout.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        super.initData()
        // Using the dialog as the observer's owner ties the subscription to the dialog's
        // lifecycle.
        viewModel?.emailCode?.observe(this) {
            if (it) {
                (context ?: AppContextHolder.getAppContext()).createToastWithText(text = getString(com.draledor.common.R.string.reward_send_code_tip),
                    duration = Toast.LENGTH_SHORT,
                    gravity = getGravity(),
                    xOffset = getXOffset(),
                    yOffset = getYOffset()
                ).show()
                // Cancelling first makes a repeated success restart the countdown from 60 seconds
                // instead of overlapping one that is still running.
                codeTimer.cancel()
                codeTimer.start()
                binding.getCodeButton.isEnabled = false
            }
            // Runs for both true and false, so a failed send still clears the overlay. On failure
            // the button stays enabled, so the user can try again.
            binding.loadingLayout.visibility = View.GONE
        }

        viewModel?.emailConfirm?.observe(this) {
            if (it) {
                // Set before dismiss() so that onDismiss passes true to the callback.
                emailBound = true
                dismiss()
            }
            // On false the dialog stays open with the overlay cleared, so the user can correct the
            // code.
            binding.loadingLayout.visibility = View.GONE
        }
    }

    override fun applyWindowStyle(window: Window) {
        window.apply {
            // Pins the dialog to the bottom of the screen at full width and content height. The
            // transparent background lets the layout draw its own shape.
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            // Writing the edited attributes back is what applies the new width and height to the
            // window.
            setAttributes(attributes)
        }
    }

    fun setDismissCallback(callback: (Boolean) -> Unit) {
        dismissCallback = callback
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stopping the timer keeps its callbacks from changing the button after the dialog is
        // gone.
        codeTimer.cancel()
        dismissCallback?.invoke(emailBound)
    }
}
