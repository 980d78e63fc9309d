/*
 * Works out which distribution channel and sub-channel the running app reports.
 * getChannel(context) reads the UMENG_CHANNEL meta-data once into a cached field and falls back to
 * "android". For six app-store names it returns a channel stored by SpCheckRelation when one
 * exists. getSubChannel uses SpCheckRelation's child channel, or asks the VasDolly, HumeSDK or
 * TurboHelper reader that matches the channel. The no-argument forms need init first; otherwise
 * they return "android" or an empty string.
 */
package com.sw.basiclib.utils

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.bytedance.hume.readapk.HumeSDK
import com.kwai.monitor.payload.TurboHelper
import com.sw.basiclib.analysis.check_relation.SpCheckRelation
import com.tencent.vasdolly.helper.ChannelReaderUtil

object ChannelHelper {

    /**
     * Filled from meta-data on the first getChannel(context) call and never reset; the store-name
     * override is never written back here.
     */
    private var CHANNEL = ""

    private var mContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        mContext = context
    }

    @JvmStatic
    fun getChannel(): String {
        return mContext?.let { getChannel(it) } ?: "android"
    }

    @JvmStatic
    fun getSubChannel(): String {
        return mContext?.let { getSubChannel(it) } ?: ""
    }


    @JvmStatic
    fun getChannel(context: Context): String {
        if (TextUtils.isEmpty(CHANNEL)) {
            val pm = context.packageManager
            val ai = pm.getApplicationInfo(getPackName(context), PackageManager.GET_META_DATA)
            CHANNEL = ai.metaData.getString("UMENG_CHANNEL") ?: ""
        }
        if (TextUtils.isEmpty(CHANNEL)) {
            CHANNEL = "android"
        }
        // For a store name the stored channel wins without changing the cache, e.g. meta-data
        // "huawei" with stored "bytedance" returns "bytedance".
        if (TextUtils.equals("vivo", CHANNEL) || TextUtils.equals("huawei", CHANNEL) ||
            TextUtils.equals("oppo", CHANNEL) || TextUtils.equals(
                "xiaomi",
                CHANNEL
            ) || TextUtils.equals("qq", CHANNEL) || TextUtils.equals("honor", CHANNEL)
        ) {
            val channel = SpCheckRelation.getChannel()
            if (!TextUtils.isEmpty(channel)) {
                return channel
            }
        }
        return CHANNEL
    }

    @JvmStatic
    fun getSubChannel(context: Context): String {
        // Reads the cache directly, so before any getChannel call it is empty and this branch is
        // skipped.
        if (TextUtils.equals("vivo", CHANNEL) || TextUtils.equals("huawei", CHANNEL) ||
            TextUtils.equals("oppo", CHANNEL) || TextUtils.equals(
                "xiaomi",
                CHANNEL
            ) || TextUtils.equals("qq", CHANNEL) || TextUtils.equals("honor", CHANNEL)
        ) {
            val channel = SpCheckRelation.getChildChannel()
            // The child channel is used only when the resolved channel is "bytedance", which for a
            // store name comes through the override above.
            if (!TextUtils.isEmpty(channel) && TextUtils.equals("bytedance", getChannel())) {
                return channel
            }
        }
        var channel = ""
        try {
            if (TextUtils.equals("qq", getChannel(context))) {
                channel = ChannelReaderUtil.getChannel(context)
            } else if (TextUtils.equals("bytedance", getChannel(context))) {
                channel = HumeSDK.getChannel(context)
            } else if (TextUtils.equals("kuaishou", getChannel(context))) {
                channel = TurboHelper.getChannel(context)
            }
        } catch (_: Exception) {
            // SDK lookup failures fall back to an empty sub-channel
        }
        return channel
    }

    /**
     * 获取当前App的包名
     *
     * @return 当前App的包名字符串
     */
    fun getPackName(context: Context): String {
        val pm = context.packageManager
        var pn = ""
        try {
            pn = pm.getPackageInfo(context.packageName, 0).packageName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return pn
    }
}
