/*
 * Builds a dialog from the VIP contract layout and shows it centred at full screen width on a
 * transparent background. Tapping the close image dismisses it.
 */
package com.quatetix.playlet.profile.ui.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.draledor.base.base.dialog.BaseBindDialog
import com.quatetix.playlet.profile.R
import com.quatetix.playlet.profile.databinding.ProfileDialogVipContractBinding

class VipExpressContractDialog : BaseBindDialog<ProfileDialogVipContractBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.profile_dialog_vip_contract
    }

    override fun applyWindowStyle(window: Window) {
        window.run {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window attributes are read, edited and assigned back, so the width change takes
            // effect.
            val attributes = attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attributes
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.imgClose.setOnClickListener {
            dismiss()
        }
    }
}
