/*
 * Lists LanguageBean entries and shows iconView only on the row whose adapter position equals
 * selectedPosition. Assigning selectedPosition does not redraw anything by itself; the caller has
 * to trigger a rebind for the icon to move.
 */
package com.quatetix.playlet.profile.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quatetix.playlet.profile.R
import com.quatetix.playlet.profile.databinding.ProfileItemLanguageBinding
import com.quatetix.playlet.profile.model.bean.LanguageBean

class LanguageAdapter : BaseQuickAdapter<LanguageBean, DataBindingHolder<ProfileItemLanguageBinding>>() {

    /**
     * 当前选中的位置
     */
    var selectedPosition: Int = -1

    override fun onBindViewHolder(holder: DataBindingHolder<ProfileItemLanguageBinding>, position: Int, item: LanguageBean?) {
        val binding = holder.binding

        // Unlike the other adapters, a null item does not return early; it sets the label to null
        // text and still updates the icon.
        binding.languageView.text = item?.language
        binding.iconView.visibility =
            if (holder.bindingAdapterPosition == selectedPosition) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ProfileItemLanguageBinding> {
        return DataBindingHolder(R.layout.profile_item_language, parent)
    }
}
