/*
 * Lists series with automatic unlocking switched on, ten per page in a pull-to-refresh list, and
 * lets the user turn one off. Requests go out through loadEpisodes, and each page comes back
 * through the view model's episodes LiveData to the observer in initRequest, which clears or
 * appends rows according to page. Tapping a row's switch stores that row's index, book id and type
 * in fields, then shows one confirm dialog built in initWidget. Confirming sends is_auto_lock 0,
 * and the view model's position LiveData then names the row to drop.
 */
package com.quatetix.playlet.profile.ui.activity

import android.annotation.SuppressLint
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.common.view.CancelConfirmDialog
import com.quatetix.playlet.profile.R
import com.quatetix.playlet.profile.databinding.ProfileActivityAutoUnlockSeriesBinding
import com.quatetix.playlet.profile.model.bean.AutoUnlockEpisode
import com.quatetix.playlet.profile.ui.adapter.AutoUnlockSeriesAdapter
import com.quatetix.playlet.profile.viewmodel.UnlockSeriesViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AutoUnlockSeriesActivity :
    Hilt_AutoUnlockSeriesActivity<ProfileActivityAutoUnlockSeriesBinding, UnlockSeriesViewModel>() {

    private var adapter: AutoUnlockSeriesAdapter? = null
    private var episodes: List<AutoUnlockEpisode>? = null
    private var page = 1
    private var dialog: CancelConfirmDialog? = null
    /**
     * showTips writes these three fields and the dialog's confirm listener reads them when it is
     * clicked, so they describe the row tapped most recently.
     */
    private var position = 0
    private var bookId = 0
    private var unlockType = 0

    private fun unlockEpisode(position: Int, params: MutableMap<String, Any>) {
        viewModel.unlockEpisode(position, params)
    }

    private fun loadEpisodes(page: Int, limit: Int) {
        val params = mutableMapOf<String, Any>()
        // The type key with value 2 is added only when the application reports an ad as loaded;
        // otherwise the request carries just page and limit.
        if (BaseApplication.instance.adLoaded) {
            params["type"] = 2
        }
        params["page"] = page
        params["limit"] = limit
        viewModel.loadAutoUnlockEpisodes(params)
    }

    private fun showTipDialog() {
        // Built once and reused for every row; its text is fixed, and the row it acts on comes
        // from the position, bookId and unlockType fields at the moment confirm is pressed.
        dialog = CancelConfirmDialog.Builder(this)
            .withTitle(getString(com.draledor.common.R.string.profile_auto_unlocked))
            .withContent(getString(com.draledor.common.R.string.profile_auto_unlock_tip))
            .withCancelText(getString(com.draledor.common.R.string.profile_cancel))
            .withConfirmText(getString(com.draledor.common.R.string.profile_turn_off))
            .withShowSpannableContent(false)
            .withCancelListener { dialog, which ->
                dialog.dismiss()
            }
            .withConfirmListener { dialog, which ->
                dialog.dismiss()
                val params = mutableMapOf<String, Any>()
                params["book_id"] = bookId
                params["is_auto_lock"] = 0
                params["type"] = unlockType
                unlockEpisode(position, params)
            }
            .create()
    }

    private fun showTips(position: Int, bookId: Int, type: Int) {
        this@AutoUnlockSeriesActivity.position = position
        this@AutoUnlockSeriesActivity.bookId = bookId
        this@AutoUnlockSeriesActivity.unlockType = type
        Log.d("showTips", "bookId${bookId}-position$position")
        dialog?.show()
    }

    override fun getBarTitle(): String {
        return getString(com.draledor.common.R.string.profile_auto_unlock_series)
    }

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.profile_activity_auto_unlock_series
    }

    override fun initData() {
        super.initData()

        loadEpisodes(page, 10)
    }

    override fun initListener() {
        super.initListener()
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadEpisodes(page, 10)
            it.setNoMoreData(false)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The prefix increment raises page before the request, so the first load-more asks for
            // page 2.
            loadEpisodes(++page, 10)
        }
        adapter?.let {
            it.addOnDebouncedChildClick(R.id.img_auto_switch) { _, _, position ->
                adapter?.items?.get(position)?.let { item ->
                    showTips(position, item.bookId, item.type)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initRequest() {
        super.initRequest()
        viewModel.getEpisodes().observeLiveData { it ->

            if (it.data == null || it.count == 0) {
                // A null or empty result stops both spinners and puts the shared empty layout in
                // place of the rows, returning before the paging checks.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                adapter?.let {
                    it.setStateViewLayout(
                        it.context,
                        com.draledor.common.R.layout.common_empty_layout
                    )
                    it.submitList(ArrayList())
                }
                return@observeLiveData
            }
            val data = it.data
            val count = it.count
            adapter?.let {
                // Page 1 means the first load or a refresh, so old rows are cleared before
                // appending; later pages only append.
                if (page == 1) {
                    it.submitList(ArrayList())
                }
                it.addAll(data)
                // Snapshot of the rows as loaded; removals read the adapter's items instead.
                episodes = it.items.toMutableList()
            }
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            adapter?.let {
                // count is the total the response reports; once the adapter holds that many rows,
                // load-more is disabled. With count 23, pages of 10, 10 and 3 leave 23 rows and
                // stop further loads.
                if (count <= it.items.size) {
                    binding.refreshLayout.setNoMoreData(true)
                }
            }
            adapter?.notifyDataSetChanged()
        }
        viewModel.getPosition().observeLiveData {
            adapter?.removeAt(it)
            adapter?.let {
                if (it.items.isEmpty()) {
                    it.setStateViewLayout(
                        it.context,
                        com.draledor.common.R.layout.common_empty_layout
                    )
                    it.submitList(ArrayList())
                }
            }
            // removeAt has already notified the removal, and items holds the rows that remain.
            adapter?.items?.let { list ->
                if (it != list.size) {
                    // Rows after the removed index have moved up by one and are rebound so their
                    // positions match. Removing index 1 from five rows leaves four and rebinds
                    // indexes 1 to 3. When the last row was removed, the index equals the size and
                    // nothing is rebound.
                    adapter?.notifyItemRangeChanged(it, list.size - it)
                }
            }
            EventTracker.instance.trackEventWithPairs("unlock_setting")
        }
    }

    override fun initWidget() {
        super.initWidget()
        // The dialog must exist before any row tap, because showTips only shows it and does
        // nothing while it is null.
        showTipDialog()
        binding.autoUnlockSeries.setLayoutManager(LinearLayoutManager(this))
        adapter = AutoUnlockSeriesAdapter().apply {
            isStateViewEnable = true
        }
        binding.autoUnlockSeries.adapter = adapter
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.mirrorView(titleBar.getLeftView())
        }
    }

    fun isSwipeEnabled(): Boolean {
        return false
    }
}
