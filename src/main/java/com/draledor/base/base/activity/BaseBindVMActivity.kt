/*
 * Adds a view model to the bound base activity. initViewModel, which the base onCreate runs before
 * the layout is built, takes the instance from createViewModel or else creates it from the class's
 * generic arguments. It then observes the view model's state to drive the loading and error
 * panels.
 */
package com.draledor.base.base.activity

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.base.viewmodel.CompleteViewState
import com.draledor.base.base.viewmodel.ErrorResultState
import com.draledor.base.base.viewmodel.LoadingState
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.reflect.ParameterizedType

abstract class BaseBindVMActivity<DB : ViewDataBinding, VM : BaseViewModel> :
    BaseBindActivity<DB>() {

    /**
     * A non-null result skips the generic-type lookup.
     */
    open fun createViewModel(): VM? {
        return null
    }


    lateinit var viewModel: VM

    @CallSuper
    override fun initData() {
        super.initData()
    }

    @Suppress("UNCHECKED_CAST")
    override fun initViewModel() {
        // This cast runs even when createViewModel supplies the model, so the screen's direct
        // superclass must be parameterised.
        val parameterizedType = javaClass.genericSuperclass as ParameterizedType
        createViewModel()?.let {
            viewModel = it
        } ?: run {
            // 从泛型参数中找出 BaseViewModel 的子类并创建
            var vmType: Class<*>? = null
            // The last argument that is a BaseViewModel subtype wins; for <SomeBinding,
            // SomeViewModel>, that is SomeViewModel.
            parameterizedType.actualTypeArguments.forEach {
                if (BaseViewModel::class.java.isAssignableFrom(it as Class<*>)) {
                    vmType = it
                }
            }
            // ViewModelProvider scopes the model to this activity, so the same instance survives
            // configuration changes.
            viewModel = ViewModelProvider(this).get(vmType as Class<VM>)
        }

        viewModel.getStateLiveData().observe(this) {
            // Any state other than these three is ignored.
            when {
                it == LoadingState -> {
                    showLoading()
                }
                it == CompleteViewState -> {
                    hideLoadingLayout()
                }
                it is ErrorResultState -> {
                    hideLoadingLayout()
                    showError(it.throwable)
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // After the base post, each restart also sends a refresh message on the
        // "refreshUnReadNewMessage" channel.
        LiveEventBus.get("refreshUnReadNewMessage", String::class.java)
            .post("refreshUnReadNewMessage")
    }
}
