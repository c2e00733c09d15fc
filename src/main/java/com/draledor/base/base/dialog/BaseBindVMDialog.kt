/*
 * Adds a view model to the binding dialog. initViewModel uses provideViewModel if a subclass
 * overrides it. Otherwise it builds the VM type argument by reflection, through a
 * ViewModelProvider scoped to this dialog.
 */
package com.draledor.base.base.dialog

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.draledor.base.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseBindVMDialog<DB : ViewDataBinding, VM : BaseViewModel> :
    BaseBindDialog<DB>() {

    var viewModel: VM? = null

    @CallSuper
    override fun initViewModel() {
        viewModel = provideViewModel()
        if (viewModel == null) {
            // Index 1 of the direct superclass's type arguments is VM only when the concrete class
            // extends BaseBindVMDialog directly. Otherwise viewModel can stay null.
            val superType = javaClass.genericSuperclass
            if (superType is ParameterizedType) {
                val type = superType.actualTypeArguments[1] as Class<VM>
                viewModel = newViewModel(this, type)
            }
        }
    }

    open fun provideViewModel(): VM? = null

    private fun <T : ViewModel> newViewModel(fragment: DialogFragment, clazz: Class<T>): T {
        return ViewModelProvider(fragment).get(clazz)
    }
}
