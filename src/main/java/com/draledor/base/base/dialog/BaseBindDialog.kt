/*
 * Base dialog fragment that inflates a data-binding layout and runs setup hooks once the view
 * exists. onCreateView fills binding and onViewCreated calls initViews, initListeners,
 * initViewModel and initData in that order. onDestroyView unbinds the binding, so it is usable
 * only between those two callbacks. In onStart the window gets a bottom-sheet style, and
 * showSafely replaces any fragment already shown under the same tag.
 */
package com.draledor.base.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.draledor.base.R
import com.therouter.TheRouter

abstract class BaseBindDialog<DB : ViewDataBinding> : DialogFragment() {

    lateinit var binding: DB
    var rootView: View? = null

    abstract fun getLayoutId(): Int

    open fun initViewModel() {}  //  层级关系： initViews -> [initListeners + initViewModel] -> initData

    open fun initViews() {}

    open fun initListeners() {}

    open fun initData() {}


    /**
     * extension for LiveData observe to reduce boilerplate code
     */
    protected fun <T> LiveData<T>.observeLiveData(block: (T) -> Unit) {
        observe(this@BaseBindDialog.viewLifecycleOwner) { block(it) }
    }

    /**
     * By default the dialog is pinned to the bottom at full width, with a transparent background
     * and the bottom slide animation. Subclasses override this to change any of it.
     */
    open fun applyWindowStyle(window: Window) {

        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params
        window.setWindowAnimations(R.style.dialog_bottom_to_anim)
    }


    fun showSafely(manager: FragmentManager, tag: String?) {
        // An existing fragment under the same tag is removed, and the removal is executed at once,
        // so the new dialog does not stack on an old copy.
        val prev = manager.findFragmentByTag(tag)
        if (prev != null) {
            val ft = manager.beginTransaction()
            ft.remove(prev)
            ft.commitAllowingStateLoss()
            manager.executePendingTransactions()
        }
        try {
            // Removing this instance first lets an already-added dialog be shown again. An
            // IllegalStateException, such as a commit after state was saved, is only printed, and
            // the dialog is not shown.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        initViewModel()
        initData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { applyWindowStyle(it) }
    }

}
