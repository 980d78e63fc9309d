/*
 * init must run before any put, get or remove, because the preferences handle is lateinit and
 * throws UninitializedPropertyAccessException otherwise; App.onCreate does this. Writes go through
 * apply, so reads in the same process see them at once while the disk write happens later.
 */
package com.sw.basiclib.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * One SharedPreferences file of the app. A value is stored by its type and read back with the
 * type of the default.
 */
object SPUtils {
    private const val FILE_NAME = "share_data"

    private lateinit var sp: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun put(key: String, value: Any) {
        val editor = sp.edit()
        // Types other than Int, Boolean, Long and Float are stored as their toString. A Double 2.5
        // therefore comes back as the String "2.5" when read with a Double default.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @JvmStatic
    operator fun get(key: String, defaultValue: Any): Any? {
        // If the default's type differs from the stored value's, SharedPreferences throws
        // ClassCastException, as when a Long key is read with default 0 instead of 0L.
        return when (defaultValue) {
            is Int -> sp.getInt(key, defaultValue)
            is Boolean -> sp.getBoolean(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            else -> sp.getString(key, defaultValue.toString())
        }
    }

    @JvmStatic
    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }
}
