/*
 * Shows a non-cancelable, full-width update prompt with scrollable notes. The setters only store
 * values, so the content and the force flag must be set before initViews reads them. The update
 * button dismisses the dialog and runs the update callback. The close image dismisses it and,
 * under a forced update, also runs the confirm callback. thirdText dismisses the dialog and is
 * hidden when the update is forced. Each of these closes ends in onDismiss, which runs the dismiss
 * callback.
 */
package com.quatetix.playlet.common.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.common.R
import com.draledor.common.databinding.CommonDialogUpdateBinding
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil

class UpdateNotificationDialog : BaseBindDialog<CommonDialogUpdateBinding>() {
    private var updateCallback: (() -> Unit)? = null
    /**
     * Empty until setContent is called; shown as is in firstText.
     */
    private var content: String = ""
    private var dismissCallback: (() -> Unit)? = null
    private var forceUpdate = false
    private var confirmCallback: (() -> Unit)? = null

    companion object {
        fun newInstance(): UpdateNotificationDialog {
            return UpdateNotificationDialog()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.common_dialog_update
    }

    override fun initListeners() {
        super.initListeners()
        binding.firstImage.setOnClickListener {
            // Under a forced update closing leaves the app. Otherwise it only closes the dialog.
            if (forceUpdate) {
                dismiss()
                confirmCallback?.invoke()
            } else {
                dismiss()
            }
        }
        binding.thirdText.setOnClickListener { dismiss() }
        binding.button.setOnClickListener {
            dismiss()
            updateCallback?.invoke()
        }
    }

    override fun initViews() {
        super.initViews()
        // Lets long notes scroll inside the text view itself.
        binding.firstText.movementMethod = ScrollingMovementMethod.getInstance()
        // When the update is forced, thirdText is hidden, which leaves only the update button and
        // the close image as ways to close the dialog.
        if (forceUpdate) {
            binding.thirdText.visibility = View.GONE
        } else {
            binding.thirdText.visibility = View.VISIBLE
        }
        binding.firstText.text = content

        // For these three language names, secondText is pinned to the parent's end edge; for all
        // others, its end is aligned with fourthText. Both branches use the same 34x21 dp size and
        // 16 dp end margin, and each falls back to 0 without a context.
        val language = EventTracker.instance.getLanguageName()
        if (language == "Korean" || language == "Tagalog" || language == "French") {
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.marginEnd = context?.dpToPx(16) ?: 0
            layoutParams.height = context?.dpToPx(21) ?: 0
            layoutParams.width = context?.dpToPx(34) ?: 0
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            binding.secondText.layoutParams = layoutParams
        } else {
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.marginEnd = context?.dpToPx(16) ?: 0
            layoutParams.height = context?.dpToPx(21) ?: 0
            layoutParams.width = context?.dpToPx(34) ?: 0
            layoutParams.addRule(RelativeLayout.ALIGN_END, binding.fourthText.id)
            binding.secondText.layoutParams = layoutParams

        }

        // secondImage is mirrored only when TextSpanUtil reports Arabic.
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.mirrorImage(binding.secondImage)
        }

    }

    /**
     * Centres the window, removes the default background and stretches it to full width.
     */
    override fun applyWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        // Blocks back presses and outside taps, so the dialog closes only through its own buttons.
        setCancelable(false)
    }

    fun setUpdateCallback(updateCallback: () -> Unit) {
        this.updateCallback = updateCallback
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun setDismissCallback(dismissCallback: () -> Unit) {
        this.dismissCallback = dismissCallback
    }

    fun setForceUpdate(forceUpdate: Boolean) {
        this.forceUpdate = forceUpdate
    }

    fun setConfirmCallback(confirmCallback: () -> Unit) {
        this.confirmCallback = confirmCallback
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling for every close path; nothing happens if no
        // callback was set.
        dismissCallback?.invoke()
    }
}
