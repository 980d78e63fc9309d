/*
 * Uses Robolectric to pin down SpUser's behaviour. Login state follows the saved user's wxId. The
 * access token is mirrored into AppStoreTfHelper and cleared apart from the phone token. Quota
 * counters are kept per account, and account flags read back as set.
 */
package com.sw.basiclib.cache.user

import com.sw.basiclib.analysis.appstore.AppStoreTfHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpUserTest {
    @Test
    fun loginState() {
        assertFalse(SpUser.checkLogin())
        SpUser.saveUserInfo(UserInfoEntity("wx1", "7"))
        assertTrue(SpUser.checkLogin())
        assertEquals(UserInfoEntity("wx1", "7"), SpUser.getUserInfo())
        SpUser.clear()
        assertFalse(SpUser.checkLogin())
        // A user with an empty wxId counts as logged out even with a userId, and so does saving
        // null.
        SpUser.saveUserInfo(UserInfoEntity("", "7"))
        assertFalse(SpUser.checkLogin())
        SpUser.saveUserInfo(null)
        assertFalse(SpUser.checkLogin())
    }

    @Test
    fun accessToken() {
        SpUser.setToken("tk")
        SpUser.setPhoneToken("ph")
        assertEquals("tk", SpUser.getToken())
        // setToken is expected to update AppStoreTfHelper's in-memory token as well.
        assertEquals("tk", AppStoreTfHelper.token)
        SpUser.clearToken()
        assertEquals("", SpUser.getToken())
        // clearToken leaves the phone token in place.
        assertEquals("ph", SpUser.getPhoneToken())
    }

    @Test
    fun quotasAreKeptPerAccount() {
        SpUser.saveUserInfo(UserInfoEntity("wx1", "1"))
        // An account with nothing stored reads 0 points and -1 for the video and image counts.
        assertEquals(listOf(0, -1, -1), listOf(SpUser.getUserPoint(), SpUser.getUserVideoCount(), SpUser.getUserImgCount()))
        SpUser.setUserPoint(5)
        SpUser.setUserVideoCount(3)
        SpUser.setUserImgCount(2)
        SpUser.setAiLimit(9)
        SpUser.saveUserInfo(UserInfoEntity("wx2", "2"))
        assertEquals(listOf(0, -1, -1), listOf(SpUser.getUserPoint(), SpUser.getUserVideoCount(), SpUser.getUserImgCount()))
        // Switching back to the first account restores its 5, 3 and 2, so the values are keyed by
        // account and not overwritten by the second.
        SpUser.saveUserInfo(UserInfoEntity("wx1", "1"))
        assertEquals(listOf(5, 3, 2), listOf(SpUser.getUserPoint(), SpUser.getUserVideoCount(), SpUser.getUserImgCount()))
        assertEquals(9, SpUser.getAiLimit())
    }

    @Test
    fun accountFlags() {
        // Status reads 1 before anything is set.
        assertEquals(1, SpUser.getStatus())
        SpUser.setLastLogin(2)
        SpUser.setStatus(0)
        SpUser.setAlertCount(3)
        SpUser.setAlertStartTime("08:00")
        SpUser.setAlertEndTime("22:00")
        SpUser.setAlertStatus(true)
        assertEquals(listOf(2, 0, 3), listOf(SpUser.getLastLogin(), SpUser.getStatus(), SpUser.getAlertCount()))
        assertEquals("08:00-22:00", SpUser.getAlertStartTime() + "-" + SpUser.getAlertEndTime())
        assertTrue(SpUser.getAlertStatus())
    }
}
