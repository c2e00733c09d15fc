/*
 * Shows a dialog with a five-column grid of share platform names read from a string array
 * resource, and passes item taps and dismissal to callbacks the caller supplies. The click
 * listener is handed to the adapter only when initListeners runs, so a listener set after that
 * point is not used. The dismiss callback is read at the moment of dismissal.
 */
package com.quatetix.playlet.common.view

import android.content.DialogInterface
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.common.R
import com.draledor.common.databinding.DialogPlatformShareBinding
import com.quatetix.playlet.common.view.adapter.SharePlatformAdapter

class SharePlatformDialog : BaseBindDialog<DialogPlatformShareBinding>(), DialogInterface.OnDismissListener {

    private var adapter: SharePlatformAdapter? = null
    private var dismissCallback: (() -> Unit)? = null
    private var itemClickListener: BaseQuickAdapter.OnItemClickListener<String>? = null


    companion object {
        fun newInstance(): SharePlatformDialog {
            return SharePlatformDialog()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_platform_share
    }

    override fun initListeners() {
        super.initListeners()
        // Passes the stored listener to the adapter once; if no listener was set, a null listener
        // is passed.
        adapter?.setOnItemClickListener(itemClickListener)
    }

    override fun initViews() {
        super.initViews()
        adapter = SharePlatformAdapter()
        val layoutManager = GridLayoutManager(context, 5)
        binding.platformList.layoutManager = layoutManager
        adapter?.let {
            // Each string in share_platforms becomes one grid cell, in array order.
            val data = requireContext().resources.getStringArray(R.array.share_platforms)
            it.submitList(data.toList())
        }
        binding.platformList.adapter = adapter
    }

    fun setDismissCallback(dismissCallback: () -> Unit) {
        this.dismissCallback = dismissCallback
    }

    fun setItemClickListener(itemClickListener: BaseQuickAdapter.OnItemClickListener<String>) {
        this.itemClickListener = itemClickListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling; nothing happens if no callback was set.
        dismissCallback?.invoke()
    }
}
