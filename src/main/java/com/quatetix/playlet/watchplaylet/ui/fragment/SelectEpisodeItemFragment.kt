/*
 * Shows one page of the episode picker as a five-column grid, highlights the selected episode, and
 * reports taps to an EpisodeClickListener. initData hands the adapter the starting selection and
 * this page's list, initWidgets wires the tap handler, and initObservers attaches the layout
 * manager, spacing decoration and adapter. The index sent to the listener is absolute across
 * pages: the page number times pageSize plus the position inside the page.
 */
package com.quatetix.playlet.watchplaylet.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.draledor.base.base.fragment.BaseBindFragment
import com.quatetix.playlet.common.base.GridSpacingItemDecorationSupportRTL
import com.draledor.base.ext.android.content.dpToPx
import com.quatetix.playlet.watchplaylet.R
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletFragmentSelectEpisodeBinding
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeItemBean
import com.quatetix.playlet.watchplaylet.ui.adapter.SelectEpisodeAdapter

/**
 * 选择集数
 */
class SelectEpisodeItemFragment(
    private val pageIndex: Int = 0,
    private val episodeItems: List<EpisodeItemBean> = mutableListOf()
) : BaseBindFragment<WatchplayletFragmentSelectEpisodeBinding>() {
    private val adapter: SelectEpisodeAdapter by lazy {
        SelectEpisodeAdapter()
    }

    /**
     * Read only once, in initData, so it must be set before that runs. The default -1 passes no
     * selected position to the adapter; later changes do not reach it.
     */
    var selectedIndex: Int = -1
    var listener: EpisodeClickListener? = null
    /**
     * Fixed at 30, so absolute indexes are only right when every earlier page holds exactly 30
     * items.
     */
    val pageSize = 30

    override fun getLayoutRes(): Int {
      return R.layout.watchplaylet_fragment_select_episode
    }

    override fun initData() {
        super.initData()
        adapter.setSelectedPosition(selectedIndex)
        adapter.submitList(episodeItems)
    }
    override fun initWidgets() {
        super.initWidgets()
        // The absolute index is built from the grid position p: on page 2, p = 4 gives 2 * 30 + 4
        // = 64.
        adapter.setOnItemClickListener { _, _, p ->
            val realIndex = pageIndex * pageSize + p
            // Items whose index is 0 or less ignore taps entirely.
            if (episodeItems[p].index>0){
                // Only unlockable episodes move the highlight, and the whole list is redrawn to
                // clear the old one.
                if(episodeItems[p].canUnLock){
                    adapter.setSelectedPosition(p)
                    adapter.notifyDataSetChanged()
                }

                // Locked episodes are still reported, so the listener must handle the locked case
                // itself.
                listener?.onEpisodeClick(episodeItems[p],realIndex)
            }
        }
    }


    override fun initObservers() {
        super.initObservers()
        // Five columns here must match the span count given to the spacing decoration below.
        binding.recyclerView.layoutManager = GridLayoutManager(context,5)
        context?.let  {
            // Adds 8dp of spacing between the five columns, with no spacing on the outer edges. It
            // is skipped when the fragment has no context.
            binding.recyclerView.addItemDecoration(GridSpacingItemDecorationSupportRTL(5,
                it.dpToPx( 8),false))
        }

        binding.recyclerView.adapter = adapter
    }
}
