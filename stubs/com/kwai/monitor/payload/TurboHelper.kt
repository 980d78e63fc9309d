// Stand-in for the Kwai Turbo channel SDK, an ad-attribution SDK no registry serves: hands on to
// the APK channel reader.
package com.kwai.monitor.payload

import android.content.Context
import com.tencent.vasdolly.helper.ChannelReaderUtil

object TurboHelper {
    @JvmStatic
    fun getChannel(context: Context): String = ChannelReaderUtil.getChannel(context)
}
