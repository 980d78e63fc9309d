/*
 * Checks that Robolectric boots the App class, so its onCreate has prepared SPUtils and
 * ChannelHelper before the test touches them.
 */
package com.sw.textvideo

import com.sw.basiclib.utils.ChannelHelper
import com.sw.basiclib.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startedAppSetsUpStorageAndChannel() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        // 存储可用，渠道来自 manifest 而非未初始化时的 "android"
        SPUtils.put("started", true)
        // This read would throw on the lateinit preferences if init had not run.
        assertEquals(true, SPUtils["started", false])
        assertEquals("huawei", ChannelHelper.getChannel())
    }
}
