/*
 * Maps a request failure to a ResponseThrowable that holds a code, a Chinese message for the user
 * and the original throwable as cause. Unknown-host and connect failures become network errors,
 * socket timeouts become timeouts, and Gson or org.json failures become parse errors.
 */
package com.sw.basiclib.http

import com.google.gson.JsonParseException
import org.json.JSONException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** 请求失败时交给 error 回调的错误 */
class ResponseThrowable(val code: Int, val errMsg: String, cause: Throwable? = null) :
    Exception(errMsg, cause)

object ExceptionHandle {
    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val TIMEOUT_ERROR = 1006

    @JvmStatic
    fun handleException(e: Throwable): ResponseThrowable {
        // Anything else keeps its own message, so IllegalStateException("boom") yields code 1000
        // with "boom".
        return when (e) {
            is UnknownHostException, is ConnectException ->
                ResponseThrowable(NETWORK_ERROR, "网络连接失败", e)
            is SocketTimeoutException -> ResponseThrowable(TIMEOUT_ERROR, "网络连接超时", e)
            is JsonParseException, is JSONException -> ResponseThrowable(PARSE_ERROR, "数据解析错误", e)
            else -> ResponseThrowable(UNKNOWN, e.message ?: "未知错误", e)
        }
    }
}
