/*
 * Hosts a data-bound layout in a bottom sheet dialog and gets its ViewModel either from
 * provideViewModel or by reflection on the subclass's generic arguments. onCreate injects router
 * values and computes peekHeight. onCreateView inflates layoutId into binding. onViewCreated then
 * runs initView, initData, initViewModel and afterInit in that order, so viewModel is still null
 * inside initView and initData. onStart fixes the sheet's height and peek height to peekHeight.
 */
package com.quatetix.playlet.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.ext.android.content.dpToPx
import com.quatetix.playlet.common.util.AppLogger
import com.therouter.TheRouter
import java.lang.reflect.ParameterizedType

/**
 * ViewModel和ViewDataBinding初始化过程完成封装
 */
abstract class BaseVMBottomSheetDialog<DB : ViewDataBinding, VM : BaseViewModel> :
    BottomSheetDialogFragment() {

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    var rootView: View? = null
    var binding: DB? = null
    var viewModel: VM? = null

    var peekHeight: Int = 0

    abstract val layoutId: Int

    private fun <T : ViewModel> createViewModel(
        fragment: DialogFragment,
        clazz: Class<T>
    ): T {
        // Scoped to the fragment, so repeated lookups for the same class return the same instance
        // while the fragment lives.
        return ViewModelProvider(fragment)[clazz]
    }

    open fun provideViewModel(): VM? {
        return null
    }

    open fun initViewModel() {
        viewModel = provideViewModel()
        if (viewModel == null) {
            // Works only when the runtime class directly extends this class with concrete type
            // arguments. If the superclass is not parameterized, viewModel stays null. A type
            // argument that is itself a type variable fails the Class cast. Index 1 is VM because
            // DB is index 0.
            val type = javaClass.genericSuperclass
            if (type is ParameterizedType) {
                @Suppress("UNCHECKED_CAST")
                val vmClass = type.actualTypeArguments[1] as Class<VM>
                viewModel = createViewModel(this, vmClass)
            }
        }
    }

    open fun initView() {}
    open fun initData() {}
    open fun afterInit() {}

    // 便捷监听LiveData的扩展函数
    protected fun <T> LiveData<T>.observeLiveData(block: (T) -> Unit) {
        // viewLifecycleOwner exists only while the view exists, so call this from onViewCreated
        // onward, not from onCreate.
        observe(viewLifecycleOwner) { block(it) }
    }

    /**
     * Any fragment already under the same tag is removed, and executePendingTransactions applies
     * that removal at once. This instance is also queued for removal in case it was added earlier.
     * An IllegalStateException, for example after state is saved, is logged instead of crashing.
     */
    fun showDialog(manager: FragmentManager, tag: String?) {
        val prev = manager.findFragmentByTag(tag)
        if (prev != null) {
            manager.beginTransaction().remove(prev).commitAllowingStateLoss()
            manager.executePendingTransactions()
        }
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            AppLogger.error(e.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
        // 530 dp converted to pixels, or 0 when there is no context.
        peekHeight = context?.let { it.dpToPx(430 + 100) } ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding field is not cleared, so it still points at the old views after this.
        binding?.unbind()
    }

    override fun onStart() {
        super.onStart()
        // Material's own sheet container. Setting its height equal to the peek height makes the
        // sheet open at one fixed size.
        val bottomSheetView = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheetView?.layoutParams?.height = peekHeight
        bottomSheetBehavior = bottomSheetView?.let { BottomSheetBehavior.from(it) }
        bottomSheetBehavior?.setPeekHeight(peekHeight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initViewModel()
        afterInit()
    }
}
