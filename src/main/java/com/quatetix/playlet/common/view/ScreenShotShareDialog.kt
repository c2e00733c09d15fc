/*
 * Shows a centered, full-width dialog with a share link that the user can copy to the clipboard or
 * close. The link is content when it is non-null and a fixed store link otherwise. Both buttons
 * report the click to the tracker and then dismiss the dialog.
 */
package com.quatetix.playlet.common.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.bytedance.applog.tracker.Tracker
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.common.R
import com.draledor.common.databinding.DialogScreenshotShareBinding

/**
 * 截图分享
 */
class ScreenShotShareDialog(private val content:String?): BaseBindDialog<DialogScreenshotShareBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_screenshot_share

    override fun initViews() {
        super.initViews()
        // Tapping outside the dialog does not close it, so the copy and close buttons are the
        // visible ways to leave.
        dialog?.setCanceledOnTouchOutside(false)
        binding.tvLink.text=content ?: "https://play.google.com/store/apps/details?id=com.example.app"
    }

    override fun initListeners() {
        super.initListeners()
        binding.btnClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
        binding.btnCopy.setOnClickListener {
            Tracker.onClick(it)
            // Copies the same link that initViews shows in tvLink. Keep the two fallback strings in
            // step.
            copyToClipboard(content ?: "https://play.google.com/store/apps/details?id=com.example.app")
            dismiss()
        }
    }

    override fun applyWindowStyle(window: Window) {
        // 设置底部分享内容居中显示
        window.setGravity(Gravity.CENTER)
        // 背景透明，避免处理window边框的问题
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The attributes are read, changed and written back with setAttributes, because the width
        // change only takes effect once it is written back.
        val lp: WindowManager.LayoutParams = window.getAttributes()
        // 宽度占满屏幕
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.setAttributes(lp)
    }

    // 复制到剪贴板的方法
    private fun copyToClipboard(text: String) {
        // The as? cast and the ?. call mean that when the dialog has no context nothing is copied
        // and no exception is thrown.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText(null, text) // 没有标签
        clipboard?.setPrimaryClip(clip)
    }

}
