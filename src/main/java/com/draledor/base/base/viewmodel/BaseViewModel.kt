/*
 * Wraps suspend work for ViewModel subclasses into Flow or LiveData. Any failure is converted with
 * RetrofitException.convert. Each request can optionally publish loading, complete and error
 * states through the one shared stateLiveData, and can show an error toast. flowEx and liveDataEx
 * return the result to the caller, while liveDataCallBack hands it to callbacks instead;
 * countDownByFlow is a separate timer launched in a scope the caller supplies.
 */
package com.draledor.base.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.content.observeForeverOnce
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.network.error.RetrofitException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * description ：任何[ViewModel]的公共封装
 */
open class BaseViewModel : ViewModel() {

    /**
     * All requests of this ViewModel share this, so concurrent calls with showState overwrite each
     * other's state.
     */
    private val stateLiveData = MutableLiveData<ResultState>()

    /**
     * 协程倒计时
     */
    fun countDownByFlow(
        max: Int,
        scope: CoroutineScope,
        onTick: (left: Int) -> Unit,
        onFinish: (() -> Unit)? = null
    ): Job = flow {
        // For max 3 this emits 3, 2, 1, 0 with one-second gaps, about three seconds in all; a
        // negative max emits nothing and completes at once.
        for (i in max downTo 0) {
            emit(i)
            if (i != 0) {
                //0时使用onFinish回调
                delay(1000L)
            }
        }
    }.flowOn(Dispatchers.Main)
        .onEach { onTick(it) }
        .onCompletion { if (it == null) onFinish?.invoke() }
        .launchIn(scope)

    /**
     * @param block 请求体
     */
    fun <T> flowAsLiveDataEx(
        showState: Boolean = false,
        showErrorToast: Boolean = false,
        block: suspend () -> T?
    ) = flowEx(showState, showErrorToast, block).asLiveData()

    /**
     * 限制flow统一异常处理
     */
    fun <T> flowEx(
        showState: Boolean = false,
        showErrorToast: Boolean = false,
        block: suspend () -> T?
    ) = flow { emit(block()) }
        .onStart { if (showState) setState(LoadingState) }
        .onCompletion { if (showState) setState(CompleteViewState) }
        .catch { e ->
            val err = RetrofitException.convert(e)
            // onCompletion sits upstream of catch, so on failure observers get CompleteViewState
            // first and then this error state, and the flow emits nothing.
            if (showState) setState(ErrorResultState(err))
            if (showErrorToast) showError(err)
        }

    /**
     * 获取状态LiveData
     */
    fun getStateLiveData(): MutableLiveData<ResultState> = stateLiveData

    /**
     * 带回调封装
     */
    fun <T> liveDataCallBack(
        block: suspend () -> T?,
        successFun: (T?) -> Unit,
        failFun: (error: Throwable) -> Unit,
        showState: Boolean = false,
        showErrorToast: Boolean = false
    ) {
        // The liveData builder only runs its block while the LiveData has an active observer,
        // hence the empty observer below.
        liveData {
            runCatching {
                if (showState) setState(LoadingState)
                block.invoke()
            }.onSuccess {
                // The value is emitted before successFun runs, and CompleteViewState is set only
                // after both.
                emit(it)
                successFun(it)
                if (showState) setState(CompleteViewState)
            }.onFailure {
                val err = RetrofitException.convert(it)
                failFun(err)
                if (showState) setState(ErrorResultState(err))
                if (showErrorToast) showError(err)
            }
        }.observeForeverOnce { }
    }

    /**
     * liveData异常处理封装
     */
    fun <T> liveDataEx(
        showState: Boolean = false,
        showErrorToast: Boolean = false,
        block: suspend () -> T?
    ) = liveData {
        // Unlike flowEx, a failure here sets only the error state, never CompleteViewState.
        runCatching {
            if (showState) setState(LoadingState)
            block.invoke()
        }.onSuccess {
            emit(it)
            if (showState) setState(CompleteViewState)
        }.onFailure {
            val err = RetrofitException.convert(it)
            if (showState) setState(ErrorResultState(err))
            if (showErrorToast) showError(err)
        }
    }

    /**
     * 设置loading状态，内容，错误
     */
    fun setState(state: ResultState) {
        // Assigning value rather than using postValue requires the main thread, where the liveData
        // builder blocks run by default.
        stateLiveData.value = state
    }

    /**
     * 显示错误信息
     */
    fun showError(throwable: Throwable?) {
        // ResponseThrowable supplies its own msg; any other throwable falls back to its message,
        // or to fixed text when that message or the throwable is null.
        if (throwable is RetrofitException.ResponseThrowable) {
            val msg = throwable.msg
            AppContextHolder.getAppContext().createToastWithText(msg, 0, getGravity(), getXOffset(), getYOffset()).show()
        } else {
            AppContextHolder.getAppContext().createToastWithText(
                throwable?.message ?: "数据异常，请重试!",
                0,
                getGravity(),
                getXOffset(),
                getYOffset()
            ).show()
        }
    }
}
