/*
 * Shows a full-screen, transparent overlay with gesture guidance. Tapping guidanceContainer turns
 * off the guidance flag in AnalyticsReportSwitch and then dismisses the dialog.
 */
package com.quatetix.playlet.common.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.common.R
import com.draledor.common.databinding.DialogGestureGuidanceBinding
import analytics.AnalyticsReportSwitch

class GestureGuidanceDialog : BaseBindDialog<DialogGestureGuidanceBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_gesture_guidance
    }
    
    override fun applyWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Both dimensions match the parent, so the container fills the window and can catch the
        // tap anywhere.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
    }
    
    override fun initListeners() {
        super.initListeners()
        binding.guidanceContainer.setOnClickListener { 
            // The flag is cleared before dismiss, so a tap on the container records that the
            // guidance has been seen.
            AnalyticsReportSwitch.setShowGestureGuidance(false)
            dismiss()
        }
    }
}
