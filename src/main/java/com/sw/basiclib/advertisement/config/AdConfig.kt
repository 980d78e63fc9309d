/*
 * Holds app-wide switches and settings as mutable static fields that Kotlin or Java code can read
 * and overwrite at runtime.
 */
package com.sw.basiclib.advertisement.config

open class AdConfig {
    companion object {
        @JvmField
        var IS_DEBUG: Boolean = false

        @JvmField
        var IS_SH: Boolean = true

        @JvmField
        var CUSTOMER_PHONE: String = "" // 联系电话

        @JvmField
        var OPEN_ALIPAY: Boolean = true // 是否开启支付宝

        @JvmField
        var OPEN_AD: Boolean = true

        @JvmField
        var OPEN_WECHAT: Boolean = true // 微信打开

        @JvmField
        var OPEN_WECHAT_AND_AD: Boolean = true // 微信开启情况下是否展示广告

        @JvmField
        var OPEN_SPEECH: Boolean = true // 是否语音播放

        @JvmField
        var LIST_COUNT: Int = 0
    }
}
