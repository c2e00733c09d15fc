/*
 * Adds a view model to the binding fragment. The model's class is read from the subclass's type
 * arguments, and the model's state LiveData drives the loading and error views.
 */
package com.draledor.base.base.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.base.viewmodel.CompleteViewState
import com.draledor.base.base.viewmodel.ErrorResultState
import com.draledor.base.base.viewmodel.LoadingState
import java.lang.reflect.ParameterizedType

/**
 * fragment基类（ViewDataBinding + viewModel）
 */
abstract class BaseBindVMFragment<DB : ViewDataBinding, VM : BaseViewModel> : BaseBindFragment<DB>() {
    lateinit var viewModel: VM

    private fun observeViewState() {
        //获得父类的参数化类型
        val type = javaClass.genericSuperclass
        //获得父类参数化类型里面的type
        val arguments = (type as ParameterizedType).actualTypeArguments
        var cls: Class<*>? = null
        //遍历参数类型
        for (t in arguments) {
            //把参数类型给封装到cls里面
            cls = if (BaseViewModel::class.java.isAssignableFrom(t as Class<*>)) t else continue
        }
        viewModel = ViewModelProvider(this).get(cls as Class<VM>)


        viewModel.getStateLiveData().observe(viewLifecycleOwner) {
            if (it == LoadingState) {
                showLoading()
            } else if (it == CompleteViewState) {
                hideLoadingView()
            } else if (it is ErrorResultState) {
                hideLoadingView()
                showError(it.throwable)
            }
        }

    }


    /**
     * viewModel exists only after this runs, so overrides must call super before using it.
     */
    override fun initObservers() {
        observeViewState()
        super.initObservers()
    }

}
