/*
 * Builds a centered, full-width Android dialog with a title, a message, cancel and confirm
 * actions, an optional close icon and an optional agreement checkbox row. The nested Builder
 * collects optional settings through chained with* calls, each returning the same builder, and
 * touches no views until create(). create() inflates the layout, chooses which message view and
 * controls are visible from the flags, and wires clicks that forward to
 * DialogInterface.OnClickListener with BUTTON_NEGATIVE or BUTTON_POSITIVE. None of these handlers
 * dismisses the dialog, so the supplied listeners must do so.
 */
package com.quatetix.playlet.common.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.applog.tracker.Tracker
import com.draledor.common.R
import com.qmuiteam.qmui.widget.QMUIFontFitTextView

/**
 * 取消/确认对话框
 */
class CancelConfirmDialog : Dialog {

    constructor(context: Context) : super(context) {}
    constructor(context: Context, theme: Int) : super(context, theme) {}

    /**
     * Null text fields mean the text from the layout resource stays in place.
     */
    class Builder(private val context: Context) {
        var title: String? = null
        var content: String? = null
        var agreement: String? = null
        /**
         * Read only when showSpannableContent is true and showAgreement is false.
         */
        private var spannableContent:SpannableString?=null
        private var cancelText: String? = null
        private var confirmText: String? = null
        private var cancelListener: DialogInterface.OnClickListener? = null
        private var confirmListener: DialogInterface.OnClickListener? = null
        private var agreementListener: ((isAgree:Boolean) -> Unit)? = null
        private var showCloseIcon = false
        private var showSpannableContent= false
        private var showAgreement = false
        /**
         * Defaults to true, so a tap outside cancels unless the caller turns it off.
         */
        private var canceledOnTouchOutside = true
        fun withTitle(title: String): Builder {
            this.title = title
            return this
        }


        fun withAgreement(agreement: String): Builder {
            this.agreement = agreement
            return this
        }


        fun withCancelText(cancelText: String): Builder {
            this.cancelText = cancelText
            return this
        }

        fun withCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        fun withConfirmText(confirmText: String): Builder {
            this.confirmText = confirmText
            return this
        }

        fun withContent(content: String): Builder {
            this.content = content
            return this
        }

        fun withShowAgreement(showAgreement:Boolean):Builder{
            this.showAgreement = showAgreement
            return this
        }

        fun withShowCloseIcon(showCloseIcon:Boolean):Builder{
            this.showCloseIcon = showCloseIcon
            return this
        }

        fun withAgreementListener(agreementListener:((isAgree:Boolean) -> Unit)?):Builder{
            this.agreementListener = agreementListener
            return this
        }


        fun withCancelListener(listener: DialogInterface.OnClickListener): Builder {
            cancelListener = listener
            return this
        }

        fun withConfirmListener(listener: DialogInterface.OnClickListener): Builder {
            confirmListener = listener
            return this
        }

        fun withShowSpannableContent(showSpannableContent: Boolean): Builder {
            this.showSpannableContent = showSpannableContent
            return this
        }

        fun withSpannableContent(spannableContent: SpannableString): Builder {
            this.spannableContent = spannableContent
            return this
        }


        /**
         * Settings must be made before this call, because the cancel and confirm button listeners
         * are attached only if present now.
         */
        fun create(): CancelConfirmDialog {
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog = CancelConfirmDialog(context)
            // Inflated with a null parent, so its size comes from the params passed to
            // addContentView below.
            val layout: View = inflater.inflate(R.layout.common_dialog_cancel_or_confirm, null)
            dialog.addContentView(
                layout,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // The window is widened to MATCH_PARENT with a transparent background, so the layout's
            // own background spans the screen width.
            val window = dialog.window
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = window?.attributes
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            window?.attributes = lp


            if (title != null) {
                (layout.findViewById<View>(R.id.tv_title) as TextView).text = title
            }



            //取消按钮
            val btnCancel = layout.findViewById<Button>(R.id.btn_cancel)
            //关闭图标
            val imgClose = layout.findViewById<ImageView>(R.id.img_close)

            // The close icon replaces the cancel button. Otherwise the icon is INVISIBLE rather
            // than GONE and keeps its space in the layout.
            if (showCloseIcon){
                btnCancel.visibility = View.GONE
                imgClose.visibility = View.VISIBLE
            }else{
                btnCancel.visibility = View.VISIBLE
                imgClose.visibility = View.INVISIBLE
            }

            val llAgreement = layout.findViewById<LinearLayout>(R.id.ll_agreement)
            val cbAgreement = layout.findViewById<CheckBox>(R.id.cb_agreement)
            val tvSpecialText =  layout.findViewById<TextView>(R.id.tv_special_content)
            val tvSpannableText =  layout.findViewById<QMUIFontFitTextView>(R.id.tv_spannable_content)
            val tvCommon =  layout.findViewById<TextView>(R.id.tv_content)


            // In agreement mode the message goes to tv_special_content instead of tv_content, and
            // any spannable content is ignored.
            if (showAgreement){
                tvSpecialText.visibility = View.VISIBLE
                if (content != null) {
                    tvSpecialText.text = content

                }
                llAgreement.visibility = View.VISIBLE
                llAgreement.isSelected = true
            }else{
                tvSpecialText.visibility = View.GONE
                llAgreement.visibility = View.GONE

                // The spannable text is shown in tv_content, while tv_spannable_content is hidden.
                // If showSpannableContent is true but no spannable was set, plain content is
                // ignored and tv_content keeps its layout text.
                if (showSpannableContent){
                    spannableContent?.run {
                        tvSpannableText.visibility = View.GONE
                        tvCommon.visibility = View.VISIBLE
                        tvCommon.text = this
                    }
                }else{
                    // With no content set, both message views keep their layout visibility and
                    // text.
                    if (content != null) {
                        tvSpannableText.visibility = View.GONE
                        tvCommon.visibility = View.VISIBLE
                        tvCommon.text = content
                    }
                }
            }

            // A tap anywhere on the row toggles the checkbox, and the listener receives the new
            // state before the box updates. For example, an unchecked box calls the listener with
            // true, then becomes checked.
            llAgreement.setOnClickListener {
                Tracker.onClick(it)
                val isChecked = cbAgreement.isChecked
                agreementListener?.invoke(!isChecked)
                cbAgreement.isChecked = !isChecked
            }


            if (cancelText != null){
                btnCancel.text = cancelText
            }

            if (confirmText != null) {
                (layout.findViewById<View>(R.id.btn_confirm) as Button).text = confirmText
            }

            // Always wired, so when no cancel listener is set, tapping the icon only reports the
            // click.
            imgClose.setOnClickListener {
                Tracker.onClick(it)
                cancelListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
            }

            // Without a cancel listener the cancel button gets no handler here, so its behaviour
            // comes only from the layout.
            if (cancelListener != null) {
                btnCancel.setOnClickListener {
                    Tracker.onClick(it)
                    cancelListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                }
            }
            // Confirm is wired the same way and reports BUTTON_POSITIVE.
            if (confirmListener != null) {
                (layout.findViewById<View>(R.id.btn_confirm) as Button).setOnClickListener {
                    Tracker.onClick(it)
                    confirmListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                }
            }
            // The returned dialog is not shown yet, so the caller still has to call show().
            return dialog
        }
    }
}
