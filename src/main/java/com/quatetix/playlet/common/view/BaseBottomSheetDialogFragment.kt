/*
 * onCreateView inflates the layout through DataBindingUtil and keeps the binding, and
 * onViewCreated runs the three hooks. onDestroyView drops the binding, so it is set only while the
 * view exists. showSafely replaces any sheet already under the tag.
 */
package com.quatetix.playlet.common.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose content is the data-bound layout [getLayoutId]; views, listeners and data
 * are set up in that order once the view exists.
 */
abstract class BaseBottomSheetDialogFragment<DB : ViewDataBinding> : BottomSheetDialogFragment() {

    /**
     * Null before onCreateView and after onDestroyView, so code running outside the view's
     * lifetime must allow for null.
     */
    var binding: DB? = null

    abstract fun getLayoutId(): Int

    open fun initViews() {}

    open fun initListeners() {}

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the dialog adds the root view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        initData()
    }

    /** Shows the sheet after removing any fragment already shown under the same tag. */
    fun showSafely(manager: FragmentManager, tag: String?) {
        // The old fragment is removed and the removal is run at once, so the new show does not
        // meet it under the same tag.
        manager.findFragmentByTag(tag)?.let {
            manager.beginTransaction().remove(it).commitAllowingStateLoss()
            manager.executePendingTransactions()
        }
        try {
            // show fails with IllegalStateException once the manager's state is saved. That
            // exception is printed, and the sheet is not shown.
            show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
