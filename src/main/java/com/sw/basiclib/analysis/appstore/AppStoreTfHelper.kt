/*
 * Holds the latest access token in memory; only updateToken can change it.
 */
package com.sw.basiclib.analysis.appstore

object AppStoreTfHelper {
    /** 最新的访问凭证，由 SpUser.setToken 传入 */
    @JvmStatic
    var token: String = ""
        private set

    @JvmStatic
    fun updateToken(token: String) {
        this.token = token
    }
}
