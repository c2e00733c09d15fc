/*
 * Shows a list of saved drama or novel entries in choice mode so the user can check some of them
 * and remove them after confirming in a bottom sheet. initData asks the view model for one of two
 * history lists, depending on a stored flag. observeViewModel then hands each non-null result to
 * the adapter and refreshes the controls. The checked state lives on each MyListItemData item, and
 * the select-all label and the remove button's look are worked out again from that state after
 * every change.
 */
package com.quatetix.playlet.novel.ui.activity

import android.widget.Button
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.draledor.base.util.SharedPrefs
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelActivityFavoriteRemoveBinding
import com.quatetix.playlet.profile.model.bean.MyListItemData
import com.quatetix.playlet.novel.ui.adapter.DramaHistoryAdapter
import com.quatetix.playlet.novel.viewmodel.NovelViewModel
import com.therouter.router.Route
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
@AndroidEntryPoint
@Route(path = "/novel/activity_novel_list_remove")
class NovelListRemoveActivity : Hilt_NovelListRemoveActivity<NovelActivityFavoriteRemoveBinding, NovelViewModel>() {
    /**
     * Choice mode lets each row show its check state; getCheckedItems is read everywhere below to
     * count the selection.
     */
    private val adapter by lazy {
        DramaHistoryAdapter(choiceMode = true)
    }
    private val isDrama by lazy {
        SharedPrefs.getBoolean("myListIsDrama", true)
    }

    @JvmField
    var listTag = "MyList"

    override fun getLayoutId(): Int = R.layout.novel_activity_favorite_remove

    override fun initData() {
        super.initData()
        SharedPrefs.putValue("novel_font_size", 16f)
        // The flag defaults to true, so the drama list is loaded when nothing has been stored.
        if (SharedPrefs.getBoolean("myListIsDrama", true)) {
            viewModel.getHistoryDramaList()
        } else {
            viewModel.getHistoryNovelList()
        }

    }

    fun shouldShowLoading(): Boolean {
        return false
    }

    override fun initListeners() {
        super.initListeners()
        binding.tvCancel.throttleClick {
            finish()
        }
        binding.tvSel.throttleClick {
            // Compares checked count with total to pick the branch: with 3 items and 2 checked,
            // all 3 become checked and the label switches to un-select-all. An empty list gives 0
            // == 0, so the clear branch runs and the label reads select-all.
            if (adapter.getCheckedItems().size == adapter.items.size) {
                adapter.items.forEach { (it as MyListItemData).isChecked = false }
                adapter.notifyDataSetChanged()
                binding.tvSel.text = getString(com.draledor.common.R.string.select_all)
            } else {
                adapter.items.forEach { (it as MyListItemData).isChecked = true }
                adapter.notifyDataSetChanged()
                binding.tvSel.text = getString(com.draledor.common.R.string.un_select_all)
            }
            // Recomputed after the toggle so the button looks disabled exactly when no item is
            // checked.
            binding.btRemove.background = ContextCompat.getDrawable(
                BaseApplication.instance,
                if (adapter.getCheckedItems().isEmpty()) R.drawable.novel_purple_round_btn_bg_disable else R.drawable.novel_purple_round_btn_bg
            )
        }
        binding.btRemove.throttleClick {
            // With nothing checked the tap does nothing and no sheet opens.
            if (adapter.getCheckedItems().isEmpty()) return@throttleClick
            val bottomSheetDialog = BottomSheetDialog(this)
            val view = layoutInflater.inflate(R.layout.novel_remove_bottom_sheet, null)
            val btDelete = view.findViewById<Button>(R.id.bt_delete)
            val btCancel = view.findViewById<Button>(R.id.bt_cancel)
            btDelete.throttleClick {
                // The drama flag is read again at tap time, and the checked ids are joined with
                // commas; ids 5 and 9 give "5,9".
                viewModel.removeMyListItem(
                    SharedPrefs.getBoolean("myListIsDrama", true),
                    false,
                    adapter.getCheckedItems().map { (it as MyListItemData).id }.joinToString(",")
                ) {
                    // The sheet is closed and the screen left only when removeMyListItem runs this
                    // callback.
                    bottomSheetDialog.dismiss()
                    finish()
                }
            }
            btCancel.throttleClick {
                bottomSheetDialog.dismiss()
            }
            bottomSheetDialog.setContentView(view)
            bottomSheetDialog.show()
        }
        // Flips one item, redraws only that row, then rebuilds the label and button from the whole
        // checked set; checking the last unchecked of 4 items makes the label un-select-all.
        adapter.setOnItemClickListener { _, _, position ->
            (adapter.items[position] as MyListItemData).isChecked =
                !(adapter.items[position] as MyListItemData).isChecked
            adapter.notifyItemChanged(position)
            binding.tvSel.text = if (this.adapter.getCheckedItems().size ==
                this.adapter.items.size
            ) getString(com.draledor.common.R.string.un_select_all) else
                getString(com.draledor.common.R.string.select_all)

            binding.btRemove.background = ContextCompat.getDrawable(
                BaseApplication.instance,
                if (this.adapter.getCheckedItems().isEmpty()) R.drawable.novel_purple_round_btn_bg_disable else R.drawable.novel_purple_round_btn_bg
            )
        }
    }


    override fun observeViewModel() {
        super.observeViewModel()
        // Null emissions are skipped, so the list and controls keep their last state.
        viewModel.getHistoryListLiveData().observe(this) {
            it?.let {
                adapter.submitList(it)
                // After a new list the button look is recomputed; the label is reset only when the
                // list is empty.
                refreshState()
            }
        }
    }

    private fun refreshState() {
        binding.btRemove.background = ContextCompat.getDrawable(
            BaseApplication.instance,
            if (adapter.getCheckedItems().isEmpty()) R.drawable.novel_purple_round_btn_bg_disable else R.drawable.novel_purple_round_btn_bg
        )
        if (adapter.items.isEmpty()) binding.tvSel.text = getString(com.draledor.common.R.string.select_all)
    }

    override fun initWidget() {
        super.initWidget()
        val linearLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
        // Turns on the adapter's state view and sets it to the common empty layout.
        adapter.isStateViewEnable = true
        adapter.setStateViewLayout(this, com.draledor.common.R.layout.common_empty_layout)
    }
}
