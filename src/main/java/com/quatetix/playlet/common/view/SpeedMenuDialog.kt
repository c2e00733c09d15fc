package com.quatetix.playlet.common.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.common.R
import com.draledor.common.databinding.CommonDialogSpeedMenuBinding
import com.quatetix.playlet.common.model.SpeedBean
import com.quatetix.playlet.common.view.adapter.PlaySpeedAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SpeedMenuDialog : Hilt_SpeedMenuDialog<CommonDialogSpeedMenuBinding>() {
    private val adapter = PlaySpeedAdapter()
    private var speedListener: OnSpeedSelectedListener? = null

    /**
     * Top-to-bottom display order, with 1.0x preselected. The list belongs to this dialog
     * instance, so a new instance starts at 1.0x again.
     */
    private val speeds = listOf(
        SpeedBean(speed = 2.0f, speedStr = "2.0x", isSelected = false),
        SpeedBean(speed = 1.5f, speedStr = "1.5x", isSelected = false),
        SpeedBean(speed = 1.25f, speedStr = "1.25x", isSelected = false),
        SpeedBean(speed = 1.0f, speedStr = "1.0x", isSelected = true),
        SpeedBean(speed = 0.75f, speedStr = "0.75x", isSelected = false),
    )

    /**
     * 设置倍速监听
     **/
    fun setOnSpeedSelectedListener(listener: OnSpeedSelectedListener) {
        speedListener = listener
    }

    /**
     * 初始化RecyclerView
     **/
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(requireActivity())
        binding?.rvSpeed?.layoutManager = layoutManager
        binding?.rvSpeed?.adapter = adapter
        // The same list objects are later changed in place, not replaced.
        adapter.submitList(speeds)
    }

    /**
     * 清除选中状态
     **/
    private fun clearSelection() {
        for (item in speeds) {
            item.isSelected = false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.common_dialog_speed_menu
    }

    override fun initListeners() {
        super.initListeners()
        adapter.setOnItemClickListener { _, _, position ->
            clearSelection()
            speeds[position].isSelected = true
            // Needs a full refresh because the items were changed in place and the submitted list
            // is unchanged, so nothing would redraw otherwise.
            adapter.notifyDataSetChanged()
            speedListener?.onSpeedSelected(speeds[position].speed, speeds[position].speedStr)
        }
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    override fun onStart() {
        super.onStart()
        // 去掉底部弹窗容器的背景，并将弹窗展开
        val dialog = dialog as? BottomSheetDialog
        val bottomSheet: View? =
            dialog?.window?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        // Removes the sheet container's own background so that only the layout's background shows.
        bottomSheet?.background = ColorDrawable(Color.TRANSPARENT)
        binding?.llRoot?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it) // 获取Behavior实例
            bottomSheetBehavior.state =
                BottomSheetBehavior.STATE_EXPANDED // 设置Sheet展开，默认为折叠状态
            // The peek height follows the content height, and STATE_EXPANDED opens the sheet
            // fully.
            bottomSheetBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        }

    }


    /**
     * 倍速调整结果监听
     */
    interface OnSpeedSelectedListener {
        fun onSpeedSelected(speed: Float, speedStr: String)
    }
}
