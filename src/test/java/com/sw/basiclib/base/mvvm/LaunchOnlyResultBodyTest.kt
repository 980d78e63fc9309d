/*
 * Uses Robolectric to check the view-model launcher that runs a suspend block and reports to
 * success, error and complete callbacks, and also checks ExceptionHandle's mapping. The launcher
 * is expected to raise showLoading only when asked and to lower it after either outcome. Failures
 * should reach error already turned into a ResponseThrowable, and complete should be called either
 * way. Callbacks are recorded in calls as tagged pairs.
 */
package com.sw.basiclib.base.mvvm

import android.os.Looper
import com.google.gson.JsonParseException
import com.sw.basiclib.http.ExceptionHandle
import com.sw.basiclib.http.ResponseThrowable
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class LaunchOnlyResultBodyTest {
    private val vm = object : BaseViewModel() {}
    private val calls = mutableListOf<Any?>()

    // Runs the launcher and idles the main looper until complete is called.
    private fun launch(isShowDialog: Boolean, block: suspend () -> Any?) {
        var done = false
        vm.launchOnlyResultBody({ block() }, { calls += "success" to it }, { calls += "error" to it },
            isShowDialog) { done = true }
        // Polls at most 500 times, about 5 s of 10 ms sleeps, and runs queued main-looper work on
        // each pass so work posted to the main thread gets to run.
        repeat(500) { if (!done) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertTrue(done)
    }

    @Test
    fun successShowsLoadingWhileTheBlockRuns() {
        // The block returns showLoading as it reads during the run, so success receiving true
        // shows the flag was raised before the block.
        launch(true) { vm.showLoading.value }
        assertEquals(listOf("success" to true), calls)
        assertEquals(false, vm.showLoading.value)
    }

    @Test
    fun failureGoesToErrorMappedAndStillCompletes() {
        launch(true) { throw SocketTimeoutException() }
        // single fails if success was also called alongside error.
        val error = (calls.single() as Pair<*, *>).second as ResponseThrowable
        assertEquals(ExceptionHandle.TIMEOUT_ERROR, error.code)
        assertEquals(false, vm.showLoading.value)
    }

    @Test
    fun withoutDialogLoadingIsLeftAlone() {
        launch(false) { 1 }
        assertEquals(listOf("success" to 1), calls)
        // Null rather than false, because the flag was never written.
        assertNull(vm.showLoading.value)
    }

    @Test
    fun exceptionKinds() {
        fun code(e: Throwable) = ExceptionHandle.handleException(e).code
        assertEquals(ExceptionHandle.NETWORK_ERROR, code(UnknownHostException()))
        assertEquals(ExceptionHandle.NETWORK_ERROR, code(ConnectException()))
        assertEquals(ExceptionHandle.PARSE_ERROR, code(JsonParseException("x")))
        assertEquals(ExceptionHandle.PARSE_ERROR, code(JSONException("x")))
        val other = ExceptionHandle.handleException(IllegalStateException("boom"))
        assertEquals(ExceptionHandle.UNKNOWN to "boom", other.code to other.errMsg)
    }
}
