/*
 * Persists the signed-in user's profile, access tokens and counters in SPUtils storage, one key
 * per value. The profile is stored as Gson JSON and rebuilt on every getUserInfo call. The point,
 * video and image counters build their key from that profile's userId, so the profile must be
 * saved before those counters are read or written.
 */
package com.sw.basiclib.cache.user

import android.text.TextUtils
import com.google.gson.Gson
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper
import com.sw.basiclib.utils.SPUtils

object SpUser {
    private const val USER_INFO = "user_info"
    private const val USER_TOKEN = "user_token"
    private const val USER_PHONE_TOKEN = "user_phone_token"
    private const val LAST_LOGIN = "last_login" // 上次登录方式
    private const val USER_STATUS = "user_status"
    private const val USER_POINT = "user_point"
    private const val USER_VIDEO_COUNT = "user_video_count"
    private const val USER_IMG_COUNT = "user_img_count"
    private const val USER_AI_LIMIT = "user_ai_limit"

    /** 是否可弹窗*/
    private const val USER_ALERT_STATUS = "user_alert_status"
    private const val USER_ALERT_COUNT = "user_alert_count"
    private const val USER_ALERT_START_TIME = "user_alert_start_time"
    private const val USER_ALERT_END_TIME = "user_alert_end_time"


    private val mGson = Gson()

    @JvmStatic
    fun checkLogin(): Boolean {
        // Login is judged only by a non-empty wxId in the stored profile; the tokens are not
        // checked.
        return !TextUtils.isEmpty(getUserInfo().wxId)
    }

    @JvmStatic
    fun saveUserInfo(userEntity: UserInfoEntity?) {
        // Gson writes a null entity as the text null, which getUserInfo later turns back into a
        // fresh default entity.
        SPUtils.put(USER_INFO, mGson.toJson(userEntity))
    }

    @JvmStatic
    fun getUserInfo(): UserInfoEntity {
        // The cast assumes SPUtils returns the same type as the default; an empty or missing entry
        // yields a new UserInfoEntity rather than null.
        val str = SPUtils.get(USER_INFO, "") as String
        return if (!TextUtils.isEmpty(str)) {
            mGson.fromJson(str, UserInfoEntity::class.java) ?: UserInfoEntity() // a saved null
        } else UserInfoEntity()
    }


    @JvmStatic
    fun clear() {
        // Only these four keys are removed; the phone token, last login method, AI limit and alert
        // keys stay stored.
        SPUtils.remove(USER_INFO)
        SPUtils.remove(USER_TOKEN)
        SPUtils.remove(USER_STATUS)
        SPUtils.remove(USER_POINT)
    }

    @JvmStatic
    fun getToken(): String { // 微信访问凭证
        return SPUtils.get(USER_TOKEN, "") as String
    }


    @JvmStatic
    fun setToken(token: String) { // 微信访问凭证
        SPUtils.put(USER_TOKEN, token)
        // The new token is also passed to AppStoreTfHelper; clearToken below only removes the
        // stored copy.
        AppStoreTfHelper.updateToken(token)
    }


    @JvmStatic
    fun clearToken() { // 移除微信访问凭证
        SPUtils.remove(USER_TOKEN)
    }


    @JvmStatic
    fun getLastLogin(): Int {
        return SPUtils.get(LAST_LOGIN, 0) as Int
    }


    @JvmStatic
    fun setLastLogin(loginType: Int) {
        SPUtils.put(LAST_LOGIN, loginType)
    }


    @JvmStatic
    fun getStatus(): Int {
        // A status that was never saved reads as 1, not 0.
        return SPUtils.get(USER_STATUS, 1) as Int
    }


    @JvmStatic
    fun setStatus(status: Int) {
        SPUtils.put(USER_STATUS, status)
    }

    @JvmStatic
    fun getPhoneToken(): String { // 手机号句得凭证
        return SPUtils.get(USER_PHONE_TOKEN, "") as String
    }


    @JvmStatic
    fun setPhoneToken(phoneToken: String) {
        SPUtils.put(USER_PHONE_TOKEN, phoneToken)
    }

    @JvmStatic
    fun getUserPoint(): Int { // 用户点数
        // The key is the prefix plus the current userId, so userId 42 reads user_point42; a
        // different or cleared profile reads a different key.
        return SPUtils.get(USER_POINT + getUserInfo().userId, 0) as Int
    }


    @JvmStatic
    fun setUserPoint(count: Int) {
        SPUtils.put(USER_POINT + getUserInfo().userId, count)
    }

    @JvmStatic
    fun getUserVideoCount(): Int {
        // The default of -1 separates a count that was never stored from a stored 0, using the
        // same per-user key scheme as the points.
        return SPUtils.get(USER_VIDEO_COUNT + getUserInfo().userId, -1) as Int
    }


    @JvmStatic
    fun setUserVideoCount(count: Int) {
        SPUtils.put(USER_VIDEO_COUNT + getUserInfo().userId, count)
    }

    @JvmStatic
    fun getUserImgCount(): Int {
        return SPUtils.get(USER_IMG_COUNT + getUserInfo().userId, -1) as Int
    }


    @JvmStatic
    fun setUserImgCount(count: Int) {
        SPUtils.put(USER_IMG_COUNT + getUserInfo().userId, count)
    }

    @JvmStatic
    fun getAiLimit(): Int { // ai 限制
        // The AI limit and alert values use fixed keys not tied to userId, so switching profiles
        // keeps them.
        return SPUtils.get(USER_AI_LIMIT, 0) as Int
    }


    @JvmStatic
    fun setAiLimit(count: Int) {
        SPUtils.put(USER_AI_LIMIT, count)
    }

    @JvmStatic
    fun getAlertCount(): Int {
        return SPUtils.get(USER_ALERT_COUNT, 0) as Int
    }


    @JvmStatic
    fun setAlertCount(count: Int) {
        SPUtils.put(USER_ALERT_COUNT, count)
    }

    @JvmStatic
    fun getAlertStartTime(): String {
        return SPUtils.get(USER_ALERT_START_TIME, "") as String
    }


    @JvmStatic
    fun setAlertStartTime(time: String) {
        SPUtils.put(USER_ALERT_START_TIME, time)
    }

    @JvmStatic
    fun getAlertEndTime(): String {
        return SPUtils.get(USER_ALERT_END_TIME, "") as String
    }


    @JvmStatic
    fun setAlertEndTime(time: String) {
        SPUtils.put(USER_ALERT_END_TIME, time)
    }

    @JvmStatic
    fun getAlertStatus(): Boolean {
        return SPUtils.get(USER_ALERT_STATUS, false) as Boolean
    }


    @JvmStatic
    fun setAlertStatus(status: Boolean) {
        SPUtils.put(USER_ALERT_STATUS, status)
    }
}
