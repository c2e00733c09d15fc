/*
 * Shows a three-column grid of saved or history entries that the user can tick, select all and
 * delete in bulk. initData tells the adapter which list kind it shows and asks the view model for
 * one of four data sets, chosen by listType and mode. initObserver passes either LiveData result
 * to the adapter and then to refreshButtons. Taps toggle each item's isChecked flag, and the click
 * handlers then restyle the remove button from the current selection. Removing opens a bottom
 * sheet, sends the checked ids, and closes the screen when the view model's callback runs.
 */
package com.quatetix.playlet.novel.ui

import android.widget.Button
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelActivityFavoriteRemoveBinding
import com.quatetix.playlet.novel.ui.adapter.FavoriteRemoveAdapter
import com.quatetix.playlet.novel.viewmodel.NovelViewModel
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
import kotlin.jvm.JvmField

@AndroidEntryPoint
class NovelRemoveActivity: BaseMvvmActivity<NovelActivityFavoriteRemoveBinding, NovelViewModel>() {

    //0 - primary data set | 1 - secondary data set
    @JvmField
    var mode: Int = 0

    //MyList | MyHistory
    @JvmField
    var listType: String = "MyList"

    private val adapter: FavoriteRemoveAdapter by lazy { FavoriteRemoveAdapter() }

    private var firstLoad = true

    override fun getLayoutId(): Int {
        return R.layout.novel_activity_favorite_remove
    }

    override fun isFeatureEnabled(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        // The adapter gets list type 0 for MyList and 1 for MyHistory.
        if (listType == "MyList")
        {
            adapter.setListType(0)
            when(mode) {
                0 -> getViewModel().loadMyListPrimary()
                1 -> getViewModel().loadMyListSecondary()
            }
        } else if (listType == "MyHistory")
        {
            adapter.setListType(1)
            when(mode) {
                0 -> getViewModel().loadHistoryPrimary()
                1 -> getViewModel().loadHistorySecondary()
            }
        }
    }

    override fun initView() {
        super.initView()
        val layoutManager = QuickGridLayoutManager(this, 3)
        getBinding().recyclerView.layoutManager = layoutManager
        getBinding().recyclerView.adapter = adapter
        adapter.q0(true)
        adapter.r0(this, com.draledor.common.R.layout.common_empty_layout)
    }

    override fun initListener() {
        super.initListener()
        getBinding().tvCancel.throttleClick {
            finish()
        }

        getBinding().tvSel.throttleClick {

            // With 5 of 5 checked this clears every item; with 0 or 3 of 5 it checks every item.
            // An empty list counts as all checked, so it takes the clearing branch.
            if (adapter.getSelectedItems().size == adapter.items.size)
            {
                adapter.items.forEach {
                    it.isChecked = false
                }
                adapter.notifyDataSetChanged()
                getBinding().tvSel.setText(getString(com.draledor.common.R.string.select_all))
            }else
            {
                adapter.items.forEach {
                    it.isChecked = true
                }
                adapter.notifyDataSetChanged()
                getBinding().tvSel.setText(getString(com.draledor.common.R.string.un_select_all))
            }
            // This runs after the flip, so checking all shows the enabled style and clearing all
            // shows the disabled style.
            getBinding().btRemove.background = ContextCompat.getDrawable(
                BaseApplication.getContext(),
                if (adapter.getSelectedItems().isEmpty())
                    R.drawable.novel_purple_round_btn_bg_disable
                else
                    R.drawable.novel_purple_round_btn_bg
            )
        }

        getBinding().btRemove.throttleClick {

            // The remove button is only restyled, never disabled, so this check is what makes a
            // tap with nothing selected do nothing.
            if (adapter.getSelectedItems().isEmpty())
                return@throttleClick

            val dialog = BottomSheetDialog(this)
            val dialogView = layoutInflater.inflate(R.layout.novel_remove_bottom_sheet, null)
            val btDelete = dialogView.findViewById<Button>(R.id.bt_delete)
            val btCancel = dialogView.findViewById<Button>(R.id.bt_cancel)
            btDelete.throttleClick {
                // The arguments are true for mode 0, true for MyList, and the checked ids joined
                // by commas, so ids 3 and 7 become "3,7". The trailing callback closes the sheet
                // and then the screen.
                getViewModel().removeItems(
                    mode == 0,
                    listType == "MyList",
                    adapter.getSelectedItems().map { it.id }.joinToString(",")) {
                    dialog.dismiss()
                    finish()
                }
            }
            btCancel.throttleClick {
                dialog.dismiss()
            }
            dialog.setContentView(dialogView)
            dialog.show()
        }

        adapter.setOnItemClickListener { _, _, position ->
            val model = adapter.items[position]
            model.isChecked = !model.isChecked
            adapter.notifyItemChanged(position)
            // The label becomes un_select_all as soon as the last unchecked item is ticked, and
            // goes back to select_all when any item is unticked.
            getBinding().tvSel.setText(getString(if (adapter.getSelectedItems().size == adapter.items.size)com.draledor.common.R.string.un_select_all else com.draledor.common.R.string.select_all))
            getBinding().btRemove.background = ContextCompat.getDrawable(
                BaseApplication.getContext(),
                if (adapter.getSelectedItems().isEmpty())
                    R.drawable.novel_purple_round_btn_bg_disable
                else
                    R.drawable.novel_purple_round_btn_bg
            )
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Both observers fill the same adapter, so whichever LiveData posts last sets the shown
        // list. Null values are ignored.
        getViewModel().getListData().observe(this) {
            if (it!=null) {
                adapter.submitList(it)
                refreshButtons()
            }
        }
        getViewModel().getHistoryData().observe(this) {
            if (it != null) {
                adapter.submitList(it)
                refreshButtons()
            }
        }
    }

    /**
     * Runs after each new list. The button style follows the selection that the new items carry.
     * The label is reset to select_all only when the list is empty; otherwise it keeps its
     * previous text.
     */
    fun refreshButtons() {
        getBinding().btRemove.background = ContextCompat.getDrawable(
            BaseApplication.getContext(),
            if (adapter.getSelectedItems().isEmpty())
                R.drawable.novel_purple_round_btn_bg_disable
            else
                R.drawable.novel_purple_round_btn_bg
        )
        if (adapter.items.isEmpty()) {
            getBinding().tvSel.setText(getString(com.draledor.common.R.string.select_all))
        }
    }
}
