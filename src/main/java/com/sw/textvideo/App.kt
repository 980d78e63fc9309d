/*
 * Prepares preference storage, then the channel helper, once when the process starts.
 */
package com.sw.textvideo

import android.app.Application
import com.sw.basiclib.utils.ChannelHelper
import com.sw.basiclib.utils.SPUtils

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        SPUtils.init(this)
        ChannelHelper.init(this)
    }
}
