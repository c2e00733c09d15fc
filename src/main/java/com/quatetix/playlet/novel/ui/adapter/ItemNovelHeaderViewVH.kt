/*
 * Holds the binding of the novel detail header row so a RecyclerView adapter can reach its views.
 * The secondary constructor inflates that binding from the parent's context.
 */
package com.quatetix.playlet.novel.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatetix.playlet.novel.databinding.NovelItemDetailHeaderBinding

class ItemNovelHeaderViewVH(
    viewBinding: NovelItemDetailHeaderBinding
) : RecyclerView.ViewHolder(viewBinding.root) {
    var binding: NovelItemDetailHeaderBinding? = viewBinding

    /**
     * attachToParent is false because RecyclerView adds the item view to the parent itself.
     */
    constructor(parent: ViewGroup) : this(
        NovelItemDetailHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )
}
