/*
 * Builds its view in code, a FrameLayout holding one centred ProgressBar. In onStart it clears the
 * window background so that only the spinner shows over the dialog below.
 */
package com.quatetix.playlet.common.view.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * The spinner a top-up dialog shows over itself while an order is made or a purchase verified.
 * The user can't dismiss it; its owner does.
 */
class RechargeLoadingDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting this in onCreate means the dialog is created already non-cancelable.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        root.addView(
            ProgressBar(inflater.context),
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        return root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart; the transparent drawable removes the usual dialog
        // frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
