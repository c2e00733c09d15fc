/*
 * Lets the user pick items from a favorites or history list of dramas or novels, shown in a
 * three-column grid, and remove them. initData reads listType and loadMode once to set the adapter
 * mode and start one view-model load, so both fields must be set before it runs. observeData puts
 * whichever list arrives into the adapter. The click listeners toggle checked flags and keep the
 * select-all label and remove-button background in step with the checked set. Removal is confirmed
 * in a bottom sheet, whose callback closes the sheet and the screen.
 */
package com.quatetix.playlet.novel.ui.activity

import android.widget.Button
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelActivityFavoriteRemoveBinding
import com.quatetix.playlet.novel.ui.adapter.FavoriteRemoveAdapter
import com.quatetix.playlet.novel.viewmodel.NovelViewModel
import com.therouter.router.Route
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
@AndroidEntryPoint
@Route(path = "/novel/activity_novel_remove")
class NovelRemoveActivity : Hilt_NovelRemoveActivity<NovelActivityFavoriteRemoveBinding, NovelViewModel>(){

    /**
     * 0 loads drama lists and 1 loads novel lists; any other value starts no load.
     */
    @JvmField
    var loadMode = 0

    private val adapter by lazy { FavoriteRemoveAdapter() }

    /**
     * "MyList" means favorites (adapter mode 0) and "MyHistory" means history (mode 1); any other
     * string loads nothing and never sets the adapter mode.
     */
    @JvmField
    var listType = "MyList"

    private var isSelectable = true

    override fun getLayoutId(): Int {
        return R.layout.novel_activity_favorite_remove
    }

    override fun initData() {
        super.initData()
        if(listType == "MyList"){
            adapter.setMode(0)
            when (loadMode) {
                0 -> {
                    viewModel.getFavoriteDramaList()
                }

                1 -> {
                    viewModel.getFavoriteNovelList()
                }
            }
        }else if(listType == "MyHistory"){
            adapter.setMode(1)
            when (loadMode) {
                0 -> {
                    viewModel.getHistoryDramaList()
                }

                1 -> {
                    viewModel.getHistoryNovelList()
                }
            }
        }

    }

    override fun initListeners() {
        super.initListeners()
        binding.tvCancel.throttleClick {
            finish()
        }
        // If every item is checked, all are cleared; otherwise all are checked. With 5 items and 3
        // checked, a tap checks all 5 and the label becomes un-select-all. On an empty list 0
        // equals 0, so the first branch runs and the label stays select-all.
        binding.tvSel.throttleClick {
            if(adapter.getCheckedItems().size == adapter.items.size){
                adapter.items.forEach { it.isChecked = false }
                adapter.notifyDataSetChanged()
                binding.tvSel.text = getString(com.draledor.common.R.string.select_all)
            }else{
                adapter.items.forEach {it.isChecked = true}
                adapter.notifyDataSetChanged()
                binding.tvSel.text = getString(com.draledor.common.R.string.un_select_all)
            }
            // The background is chosen after the flags change, so it shows the disabled style
            // whenever nothing is left checked.
            binding.btRemove.background = ContextCompat.getDrawable(BaseApplication.instance, if(adapter.getCheckedItems().isEmpty()) R.drawable.novel_purple_round_btn_bg_disable else R.drawable.novel_purple_round_btn_bg)
        }
        binding.btRemove.throttleClick {
            // With nothing checked, the tap does nothing and no sheet opens.
            if (adapter.getCheckedItems().isEmpty()){
                return@throttleClick
            }
            val dialog = BottomSheetDialog(this)
            val sheetView = layoutInflater.inflate(R.layout.novel_remove_bottom_sheet, null)
            val btnDelete: Button = sheetView.findViewById(R.id.bt_delete)
            val btnCancel: Button = sheetView.findViewById(R.id.bt_cancel)

            btnDelete.throttleClick {
                // The first flag is true for dramas and the second is true for favorites rather
                // than history. The checked ids are joined by commas, such as "12,15,20".
                viewModel.removeMyListItem(loadMode== 0, listType == "MyList",adapter.getCheckedItems().map { it.id }.joinToString(",")) {
                    dialog.dismiss()
                    finish()
                }
            }
            btnCancel.throttleClick {
                dialog.dismiss()
            }

            dialog.setContentView(sheetView)
            dialog.show()
        }
        // The tapped item's flag is flipped and only its row is redrawn. The label and button are
        // then worked out again from the whole checked set.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.items[position].isChecked = !adapter.items[position].isChecked
            adapter.notifyItemChanged(position)
            binding.tvSel.text = if(adapter.getCheckedItems().size == adapter.items.size) getString(com.draledor.common.R.string.un_select_all) else getString(com.draledor.common.R.string.select_all)
            binding.btRemove.background = ContextCompat.getDrawable(BaseApplication.instance, if(adapter.getCheckedItems().isEmpty()){
                R.drawable.novel_purple_round_btn_bg_disable
            }else{
                R.drawable.novel_purple_round_btn_bg
            })
        }
    }

    override fun observeData() {
        super.observeData()
        // Both LiveData sources replace the adapter's list, and null emissions are ignored.
        viewModel.getFavoriteListLiveData().observe(this) {
            if(it != null){
                adapter.submitList(it)
                refreshState()
            }
        }
        viewModel.getHistoryListLiveData().observe(this) {
            if(it != null){
                adapter.submitList(it)
                refreshState()
            }
        }
    }

    override fun initWidget() {
        super.initWidget()
        val layoutManager = QuickGridLayoutManager(this, 3)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // The common empty layout is shown in place of the grid when the list has no items.
        adapter.isStateViewEnable = true
        adapter.setStateViewLayout(this, com.draledor.common.R.layout.common_empty_layout )
    }

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    /**
     * The button background is set from the checked flags carried in the new items. The label is
     * reset only for an empty list; otherwise it keeps its last text.
     */
    private fun refreshState() {
        binding.btRemove.background = ContextCompat.getDrawable(BaseApplication.instance, if(adapter.getCheckedItems().isEmpty()){
            R.drawable.novel_purple_round_btn_bg_disable
        }else{
            R.drawable.novel_purple_round_btn_bg
        })
        if(adapter.items.isEmpty()) binding.tvSel.text = getString(com.draledor.common.R.string.select_all)
    }
}
