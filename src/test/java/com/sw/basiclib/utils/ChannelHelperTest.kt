/*
 * Uses Robolectric to exercise ChannelHelper's channel and sub-channel lookups, resetting its
 * private static fields by reflection to force fresh reads. While the test manifest's
 * UMENG_CHANNEL meta-data is present, the channel is expected to be "huawei". Once that meta-data
 * is removed or the helper's context is cleared, the expected channel is "android". For each of
 * the three listed channels, the sub-channel comes from the installed APK's zip comment.
 */
package com.sw.basiclib.utils

import com.sw.basiclib.analysis.check_relation.SpCheckRelation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class ChannelHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    // ChannelHelper caches the manifest channel for the process; each test starts uncached
    private fun setField(name: String, value: Any?) {
        // The receiver is null because the fields are static, and the names must match the
        // helper's field names exactly.
        ChannelHelper::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }

    @After
    fun resetCache() = setField("CHANNEL", "")

    private fun installApkWithComment(comment: String) {
        val apk = File.createTempFile("app", ".apk").apply { deleteOnExit() }
        // Writes a one-entry zip whose comment is the given text, then points sourceDir at it so
        // that reads of the installed APK see that comment.
        ZipOutputStream(apk.outputStream()).use { it.setComment(comment); it.putNextEntry(java.util.zip.ZipEntry("a")) }
        app.applicationInfo.sourceDir = apk.path
    }

    @Test
    fun channel() {
        assertEquals("huawei", ChannelHelper.getChannel())
        SpCheckRelation.saveChannel("vivo")
        assertEquals("vivo", ChannelHelper.getChannel())
        setField("CHANNEL", "")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.remove("UMENG_CHANNEL")
        assertEquals("android", ChannelHelper.getChannel())
        setField("mContext", null)
        setField("CHANNEL", "")
        assertEquals("android", ChannelHelper.getChannel())
    }

    @Test
    fun subChannelFromTheChannelSdk() {
        installApkWithComment("sub1")
        for (channel in listOf("qq", "bytedance", "kuaishou")) {
            setField("CHANNEL", channel)
            // The channel name is the assertion message, so a failure names the channel that
            // broke.
            assertEquals(channel, "sub1", ChannelHelper.getSubChannel())
        }
        // An unreadable APK path is expected to give an empty sub-channel instead of an exception.
        app.applicationInfo.sourceDir = "/missing.apk"
        assertEquals("", ChannelHelper.getSubChannel())
        setField("CHANNEL", "huawei")
        SpCheckRelation.saveChannel("bytedance")
        SpCheckRelation.saveChildChannel("child")
        // Here the child channel saved through SpCheckRelation is expected in place of any APK
        // comment.
        assertEquals("child", ChannelHelper.getSubChannel())
    }
}
