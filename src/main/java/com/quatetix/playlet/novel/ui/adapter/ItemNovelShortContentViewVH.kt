/*
 * Holds the binding of the novel detail short-content row for a RecyclerView adapter. The
 * secondary constructor inflates that binding with the parent's context and layout params.
 */
package com.quatetix.playlet.novel.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatetix.playlet.novel.databinding.NovelItemDetailShortContentBinding

class ItemNovelShortContentViewVH(
    viewBinding: NovelItemDetailShortContentBinding
) : RecyclerView.ViewHolder(viewBinding.root) {
    var binding: NovelItemDetailShortContentBinding? = viewBinding

    /**
     * Inflated without attaching, since RecyclerView attaches item views itself.
     */
    constructor(parent: ViewGroup) : this(
        NovelItemDetailShortContentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )
}
