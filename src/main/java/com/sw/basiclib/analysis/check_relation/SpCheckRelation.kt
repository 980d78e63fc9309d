/*
 * Persists a channel and a child channel as strings through SPUtils under two fixed keys. The
 * getters return an empty string until a value is saved, and SPUtils must be initialised first.
 */
package com.sw.basiclib.analysis.check_relation

import com.sw.basiclib.utils.SPUtils

object SpCheckRelation {
    private const val CHANNEL = "check_relation_channel"
    private const val CHILD_CHANNEL = "check_relation_child_channel"

    @JvmStatic
    fun saveChannel(channel: String) {
        SPUtils.put(CHANNEL, channel)
    }

    @JvmStatic
    fun getChannel(): String {
        return SPUtils[CHANNEL, ""] as String
    }

    @JvmStatic
    fun saveChildChannel(channel: String) {
        SPUtils.put(CHILD_CHANNEL, channel)
    }

    @JvmStatic
    fun getChildChannel(): String {
        return SPUtils[CHILD_CHANNEL, ""] as String
    }
}
