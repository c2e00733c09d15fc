/*
 * Shows a centered, full-width, non-cancelable consent dialog with terms and privacy links, and
 * reports the user's choice through callbacks. Callers set the callbacks before the user taps; an
 * unset callback is skipped. Agreeing needs a network connection. It then turns analytics
 * reporting on, runs the agree callback and dismisses the dialog. Disagreeing only runs the
 * disagree callback and leaves the dialog open, so the caller decides what follows.
 */
package com.quatetix.playlet.main.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import analytics.AnalyticsReportSwitch

import com.bytedance.applog.tracker.Tracker
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.base.ext.android.getAppContext
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.util.NetworkUtils2
import com.draledor.common.R
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.main.databinding.MainDialogPrivacyConfirmBinding
import com.therouter.TheRouter

class PrivacyConfirmDialog : BaseBindDialog<MainDialogPrivacyConfirmBinding>() {

    private var agreeCallback: (() -> Unit)? = null
    private var disagreeCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return com.quatetix.playlet.main.R.layout.main_dialog_privacy_confirm
    }

    override fun initViews() {
        super.initViews()
        val userAgreement = getString(R.string.main_user_agreement)
        val privacyPolicy = getString(R.string.main_privacy_policy)
        // The privacy name is the first format argument and the agreement name the second. Both
        // must appear verbatim in the result, and indexOf matches only their first occurrence.
        val fullText = getString(R.string.main_user_agreement_and_privacy_content, privacyPolicy, userAgreement)
        val userAgreementStart = fullText.indexOf(userAgreement)
        // The end index is exclusive: a 5-character name found at index 10 gives the range 10 to
        // 15.
        val userAgreementEnd = userAgreementStart + userAgreement.length
        val privacyPolicyStart = fullText.indexOf(privacyPolicy)
        val privacyPolicyEnd = privacyPolicyStart + privacyPolicy.length
        val spannableString = SpannableString(fullText)
        val grayColor = ForegroundColorSpan(TextSpanUtil.getColor(com.quatetix.playlet.main.R.color.color_a80_FFFFFF))
        val userProtocolColor = ForegroundColorSpan(TextSpanUtil.getColor(R.color.color_theme))
        val privacyColor = ForegroundColorSpan(TextSpanUtil.getColor(R.color.color_theme))
        // The whole text is gray first; each link's color is then set by a later span.
        spannableString.setSpan(grayColor, 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(UserAgreementSpan(), userAgreementStart, userAgreementEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(PrivacyPolicySpan(), privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // These are set after the clickable spans. That way the theme color replaces the link
        // color that ClickableSpan.updateDrawState applies through super.
        spannableString.setSpan(userProtocolColor, userAgreementStart, userAgreementEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(privacyColor, privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivacy.text = spannableString
    }

    override fun initListeners() {
        super.initListeners()
        binding.btnAgree.setOnClickListener {
            Tracker.onClick(it)
            // Offline, a toast is shown and the dialog stays open, so analytics stays unchanged
            // and the agree callback is not called.
            if (!NetworkUtils2.isNetworkConnected()) {
                val toast = (context ?: getAppContext()).createToastWithText(getString(com.draledor.common.R.string.main_network_error), 0, getGravity(), getXOffset(), getYOffset())
                toast.show()
                return@setOnClickListener
            }
            AnalyticsReportSwitch.setEnabled(true)
            agreeCallback?.invoke()
            dismiss()
        }

        binding.btnDisagree.setOnClickListener {
            Tracker.onClick(it)
            // No dismiss here, so the dialog remains visible after this callback unless the
            // callback closes it.
            disagreeCallback?.invoke()
        }
    }

    override fun applyWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        window.setDimAmount(0f)
        // Back press and outside touches cannot close the dialog; in this class only the agree
        // path calls dismiss.
        isCancelable = false
    }

    fun setAgreeCallback(callback: () -> Unit) {
        this.agreeCallback = callback
    }

    fun setDisagreeCallback(callback: () -> Unit) {
        this.disagreeCallback = callback
    }

    /**
     * Opens the terms page through the "/common/web" route. Underlines are removed, while the
     * color comes from the theme span set in initViews.
     */
    class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            TheRouter.build("/common/web")
                .withString("webUrl", "https://web.example/service")
                .navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Same as UserAgreementSpan but opens the privacy page.
     */
    class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            TheRouter.build("/common/web")
                .withString("webUrl", "https://web.example/privacy")
                .navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
