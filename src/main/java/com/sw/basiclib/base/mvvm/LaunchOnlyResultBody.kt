/*
 * Runs a suspending request inside the ViewModel's scope and hands its result or converted error
 * to callbacks, optionally raising the loading flag around it.
 */
package com.sw.basiclib.base.mvvm

import androidx.lifecycle.viewModelScope
import com.silas.log.KLog
import com.sw.basiclib.http.ExceptionHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 过滤请求结果，其他全抛异常
 * @param block 请求体 方法必须要挂起类型
 * @param success 成功回调
 * @param error 失败回调
 * @param complete 结束回调
 */
fun BaseViewModel.launchOnlyResultBody(
    block: suspend CoroutineScope.() -> Any?,
    success: (Any?) -> Unit,
    error: (Any?) -> Unit,
    isShowDialog: Boolean,
    complete: () -> Unit
) {
    if (isShowDialog) showLoading.value = true
    viewModelScope.launch {
        try {
            // Only block runs on Dispatchers.IO; success, error and complete run back on the
            // scope's main dispatcher.
            val data = withContext(Dispatchers.IO) {
                block()
            }
            success(data)
            KLog.e("HTTP SUCCESS -- ${data}")
        } catch (e: Throwable) {
            // Any Throwable lands here, including cancellation or one thrown by success, and error
            // receives ExceptionHandle's converted form.
            error(ExceptionHandle.handleException(e))
        } finally {
            if (isShowDialog) showLoading.value = false
            complete()
        }
    }

}
