/*
 * Lets the user pick items from their saved list and remove them. A stored preference decides
 * whether the drama list or the novel list is loaded. The view model's list feeds the adapter
 * through an observer. The adapter items' isChecked flags are the only selection state. The
 * select-all toggle, item clicks and the remove flow all read and change those flags, then redraw
 * the label and the remove button. Removal asks for confirmation in a bottom sheet, then sends the
 * checked ids to the view model and closes the screen once its callback runs.
 */
package com.quatetix.playlet.novel.ui

import android.view.View
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.draledor.base.util.SharedPrefs
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelActivityFavoriteRemoveBinding
import com.quatetix.playlet.novel.ui.adapter.DramaHistoryAdapter
import com.quatetix.playlet.novel.viewmodel.NovelViewModel

import dagger.hilt.android.AndroidEntryPoint

import viewext.throttleClick
import kotlin.jvm.JvmField

@AndroidEntryPoint
class NovelListRemoveActivity:Hilt_NovelListRemoveActivity<NovelActivityFavoriteRemoveBinding,NovelViewModel>() {

    @JvmField
    var listType = "MyList"

    /**
     * Created once on first use and shared by the list, the select-all toggle, the removal flow
     * and the observer.
     */
    private val adapter by lazy {
        DramaHistoryAdapter(true)
    }

    /**
     * Cached on first access and defaults to true when no value has been stored.
     */
    private val isDrama by lazy {
        SharedPrefs.getBoolean("myListIsDrama",true)
    }

    private fun isDramaMode(): Boolean {
        return isDrama
    }

    override fun hasTitleBar(): Boolean {
       return false
    }

    override fun getLayoutId(): Int {
        return R.layout.novel_activity_favorite_remove
    }

    /**
     * Asks the view model to load one of two lists; the result arrives through the observer set up
     * in initObserver.
     */
    override fun initData() {
        super.initData()
        val preferences = SharedPrefs
        preferences.putValue("novel_font_size", 16f)
        // Read the current list mode each time instead of the cached value
        if (preferences.getBoolean("myListIsDrama",true)) {
            getViewModel().loadDramaList()
        } else {
            getViewModel().loadNovelList()
        }
    }


    override fun initListener() {
        super.initListener()
        getBinding().tvCancel.throttleClick {
            finish()
        }
        getBinding().tvSel.throttleClick {
            // The toggle clears every flag when all items are checked, and sets every flag
            // otherwise. For example, 3 of 3 checked clears all three, while 2 of 3 checked checks
            // all three. An empty list matches (0 == 0) and takes the clearing branch.
            if(adapter.checkedItems().size==adapter.items.size){
                adapter.items.map { novelCollectionData->
                    novelCollectionData.isChecked=false
                }
                // The flags are changed in place, so the adapter must be told to rebind.
                adapter.notifyDataSetChanged()
                getBinding().tvSel.text=getString(com.draledor.common.R.string.select_all)
            }else{
                adapter.items.map { novelCollectionData->
                    novelCollectionData.isChecked=true
                }
                adapter.notifyDataSetChanged()
                getBinding().tvSel.text=getString(com.draledor.common.R.string.un_select_all)
            }
            // Swapping the drawable changes only the button's look; clicks still arrive and are
            // guarded below.
            getBinding().btRemove.background=
                ContextCompat.getDrawable(BaseApplication.getAppContext(),
                    if(adapter.checkedItems().isEmpty()){
                        R.drawable.novel_purple_round_btn_bg_disable
                    }else{
                        R.drawable.novel_purple_round_btn_bg
                    }
                )
        }
        getBinding().btRemove.throttleClick {
            // With nothing checked, no dialog is shown.
            if(adapter.checkedItems().isEmpty() ){
                return@throttleClick
            }

            val dialog = BottomSheetDialog(this)
            val dialogView: View = layoutInflater.inflate(R.layout.novel_remove_bottom_sheet,null)
            val btDelete = dialogView.findViewById<Button>(R.id.bt_delete)
            val btCancel = dialogView.findViewById<Button>(R.id.bt_cancel)
            btDelete!!.throttleClick {
                // Checked ids are sent as one comma-separated string, for example ids 4 and 9
                // become "4,9".
                val delIds = adapter.checkedItems().map { novelCollectionData->
                    novelCollectionData.id
                }.joinToString(",")
                // The list mode is read from preferences again here. The dialog closes and the
                // activity finishes only when the view model invokes this callback.
                getViewModel().deleteMyList(SharedPrefs.getBoolean("myListIsDrama",true),false,delIds){
                    dialog.dismiss()
                    finish()
                }
            }

            btCancel!!.throttleClick {
                dialog.dismiss()
            }
            dialog.setContentView(dialogView)
            dialog.show()

        }
        // Flips one item, then shows un_select_all only when every item is now checked.
        adapter.setOnItemClickListener { _, _, position ->
            val data=adapter.items[position]
            data.isChecked=!data.isChecked
            adapter.notifyItemChanged(position)
            getBinding().tvSel.text=if(adapter.checkedItems().size==adapter.items.size){
                getString(com.draledor.common.R.string.un_select_all)
            }else{
                getString(com.draledor.common.R.string.select_all)
            }
            getBinding().btRemove.background=
                ContextCompat.getDrawable(BaseApplication.getAppContext(),
                    if(adapter.checkedItems().isEmpty()){
                        R.drawable.novel_purple_round_btn_bg_disable
                    }else{
                        R.drawable.novel_purple_round_btn_bg
                    }
                )
        }
    }

    override fun initObserver() {
        super.initObserver()
        // A null list is ignored, so the adapter keeps its previous contents.
        getViewModel().getMyList().observe(this) { books ->
            books?.let {
                adapter.submitList(it)
                refreshButtons()
            }
        }
    }

    /**
     * Resets the label only for an empty list; otherwise the current label is kept.
     */
    fun refreshButtons() {
        getBinding().btRemove.background =
            ContextCompat.getDrawable(
                BaseApplication.getAppContext(),
                if (adapter.checkedItems().isEmpty()) R.drawable.novel_purple_round_btn_bg_disable
                else R.drawable.novel_purple_round_btn_bg
            )

        if (adapter.items.isEmpty()) {
            getBinding().tvSel.text = getString(com.draledor.common.R.string.select_all)
        }
    }

    override fun initView() {
        super.initView()
        getBinding().recyclerView.layoutManager = LinearLayoutManager(this)
        getBinding().recyclerView.adapter = adapter
        // Shows the common empty layout when the adapter has no items.
        adapter.isStateViewEnable = true
        adapter.setStateViewLayout(this, com.draledor.common.R.layout.common_empty_layout)
    }



}
