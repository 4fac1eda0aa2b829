/*
 * Base Android ViewModel that runs network calls and countdowns as coroutine flows in its own
 * scope and reports the results through callbacks. launchFlow runs the request on IO and shows an
 * optional loading dialog before it. It then sends the result to successHandler, or any thrown
 * error to errorHandler. Loading-dialog and message events go to the view through the shared
 * ViewChange instance. Clearing the ViewModel cancels every coroutine started here.
 */
package com.solvanix.mvvm.base

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope

import com.solvanix.mvvm.net.BaseResult
import com.solvanix.mvvm.net.ResultCode

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import retrofit2.HttpException

abstract class BaseViewModel(application: Application) : AndroidViewModel(application), IViewModel {

    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {}

    override fun onCreate() {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onDestroy() {}

    /**
     * Created on first access and then shared by every handler below, so views observe the same
     * event objects the handlers fire.
     */
    val viewChange: ViewChange by lazy { ViewChange() }

    /**
     * Exposes the AndroidX viewModelScope under this name, so launches in this class and in
     * subclasses share one scope.
     */
    val viewModelScope: CoroutineScope
        get() = lifecycleViewModelScope

    override fun onCleared() {
        super.onCleared()
        // Stops any running countdown, delayed callback or launchFlow request, so no callback runs
        // after the ViewModel is cleared.
        viewModelScope.cancel()
    }


    /**
     * 此方法延时包裹了viewModelScope.launch（）实现
     */
    fun viewModelDelay(timeMillis: Long, end: () -> Unit) {
        viewModelScope.launch {
            delay(timeMillis)
            end()
        }
    }

    /**
     * Emits total down to 0, waiting one second after each value, so total = 3 ticks 3, 2, 1, 0
     * and finishes after about four seconds. A negative total ticks nothing and finishes at once.
     * onFinish also runs if the returned Job is cancelled.
     */
    fun countDownCoroutines(total: Int, onTick: (Int) -> Unit, onFinish: () -> Unit): Job {
        return flow {
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.Default)     //指定emit执行线程为计算线程
            .onCompletion { onFinish.invoke() }
            .onEach {                       //收到一个事件，就调用onTick方法
                onTick.invoke(it)
            }.flowOn(Dispatchers.Main)      //指定从flow收数据的线程为主线程
            .launchIn(viewModelScope)
    }


    /**
     * 利用封装成flow的协程 处理网络请求结果
     * block：请求体
     * onStart:显示加载框
     * onCompletion：取消加载框
     * onSuccess：成功回调
     * onError：其余的错误都会在这里返回
     */
    fun <T> launchFlow(
        block: suspend CoroutineScope.() -> BaseResult<T>,
        onStart: () -> Unit,
        onSuccess: (T) -> Unit,
        onError: (Int, String) -> Unit,
        onComplete: () -> Unit,
        isShowDialog: Boolean = false
    ) {
        // On success the order is dialog and onStart, then block on IO, then successHandler, then
        // endHandler. On failure endHandler runs before errorHandler, because onCompletion sits
        // upstream of catch. Exceptions thrown inside onSuccess are not caught by this catch.
        viewModelScope.launch {
            flow {
                emit(block())
            }.flowOn(Dispatchers.IO)
                .onStart {
                    showDialog(isShowDialog)
                    onStart()
                }
                .onCompletion {
                    endHandler(isShowDialog, onComplete)
                }
                .catch {
                    errorHandler(onError, it)
                }
                .collect {
                    it.run {
                        successHandler(this, onSuccess, onError)
                    }
                }
        }
    }

    private fun showDialog(isShowDialog: Boolean) {
        if (isShowDialog) {
            viewChange.showLoadingDialog.call()
        }
    }

    /**
     * If both res and data are non-null, onSuccess runs twice. If both are null, neither callback
     * runs.
     */
    private fun <T> successHandler(baseResult: BaseResult<T>, onSuccess: (T) -> Unit, onError: (Int, String) -> Unit) {
        if (baseResult.code == ResultCode.SUCCESS.code) {
            run {
                baseResult.res?.let { onSuccess(it) }
                baseResult.data?.let { onSuccess(it) }
            }
        } else {
            viewChange.messageEvent.postValue(baseResult.msg)
            onErrorHandler(onError, baseResult.code, baseResult.msg)
        }
    }

    /**
     * Open so subclasses can act on server error codes before or instead of forwarding them to
     * onError.
     */
    open fun onErrorHandler(onError: (Int, String) -> Unit, code: Int, message: String) {
        onError(code, message)
    }

    /**
     * Maps the throwable to fixed text by type, checked in order. A non-Exception Throwable keeps
     * its own message. The code passed on is always 1000.
     */
    private fun errorHandler(onError: (Int, String) -> Unit, throwable: Throwable) {
        Log.e("net:", throwable.message ?: "")
        var errorMsg = throwable.message ?: "网络开小差啦~"

        if (throwable is UnknownHostException) errorMsg = "网络开小差啦~"
        else if (throwable is SSLException) errorMsg = "网络开小差啦~"

        else if (throwable is ConnectException || throwable is HttpException) errorMsg = "连接被拒绝~"
        else if (throwable is SocketTimeoutException) errorMsg = "服务器连接超时了～"

        else if (throwable is Exception) errorMsg = "数据出错了～"
        onError(1000, errorMsg)
    }

    /**
     * Always calls onComplete, whether or not the dialog was shown.
     */
    private fun endHandler(isShowDialog: Boolean, onComplete: () -> Unit) {
        if (isShowDialog) {
            viewChange.dismissLoadingDialog.call()
        }
        onComplete()
    }

    /**
     * Event holders created lazily per instance and read by the view to react to dialog, message
     * and status changes.
     */
    inner class ViewChange {
        /** 显示加载框  */
        val showLoadingDialog by lazy { ViewModelEvent<String>() }

        /** 隐藏加载框  */
        val dismissLoadingDialog by lazy { ViewModelEvent<Void>() }

        /**
         * s:需要显示的文字
         */
        val messageEvent by lazy { ViewModelEvent<String>() }
        val loadStatus by lazy { ViewModelEvent<Int>() }
        val refreshStatus by lazy { ViewModelEvent<Boolean>() }
    }
}
