/*
 * Binds one PayInfo into a recharge prompt that shows the coins needed and the current balance,
 * then paints titleText with a vertical gradient and a drop shadow. It only displays data: it has
 * no click handling and exposes no listener.
 */
package com.quatetix.playlet.novel.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.ViewGroup
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelRechargeInfoAdapterLayoutBinding
import com.quatetix.playlet.novel.model.bean.PayInfo

class UnlockRechargeInfoAdapter :
    BaseSingleItemAdapter<PayInfo, DataBindingHolder<NovelRechargeInfoAdapterLayoutBinding>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<NovelRechargeInfoAdapterLayoutBinding> {
        return DataBindingHolder<NovelRechargeInfoAdapterLayoutBinding>(R.layout.novel_recharge_info_adapter_layout, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<NovelRechargeInfoAdapterLayoutBinding>,
        item: PayInfo?
    ) {
        val binding = holder.binding
        // Null amounts show as 0 in both the formatted text and the highlighted part; a null item
        // leaves the previous binding in place.
        item?.let { payInfo ->
            binding.popcoinsText.text = TextSpanUtil.highlightFirst(
                String.format(context.getString(com.draledor.common.R.string.novel_pop_coins), payInfo.needPayPrice ?: 0),
                TextSpanUtil.getColor(com.draledor.common.R.color.color_7C28D5),
                false,
                payInfo.needPayPrice?.toString() ?: "0"
            )
            binding.balancePopcoinsText.text = TextSpanUtil.highlightFirst(
                String.format(context.getString(com.draledor.common.R.string.novel_pop_coins), payInfo.userBalance ?: 0),
                TextSpanUtil.getColor(com.draledor.common.R.color.color_7C28D5),
                false,
                payInfo.userBalance?.toString() ?: "0"
            )

            val colors = intArrayOf(Color.parseColor("#CA6DEA"), Color.parseColor("#814DEF"))
            val positions = floatArrayOf(0.0f,1.0f)
            // The gradient runs vertically from y 0 to textSize in pixels, so it covers only that
            // band; CLAMP extends the end colours beyond that range.
            val linearGradient = LinearGradient(0f, 0f, 0f, binding.titleText.textSize, colors, positions, Shader.TileMode.CLAMP)
            // The shadow has blur radius 8 and is offset 2 pixels down with no horizontal shift.
            // Both paint changes are redone on every bind, and invalidate is called because
            // changing the paint alone does not trigger a redraw.
            binding.titleText.paint?.setShadowLayer(8f, 0f, 2f, Color.parseColor("#597C2193"))
            binding.titleText.paint?.setShader(linearGradient)
            binding.titleText.invalidate()
        }
    }
}
