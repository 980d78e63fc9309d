// Stand-in for the Hume channel SDK, an ad-attribution SDK no registry serves: hands on to the
// APK channel reader.
package com.bytedance.hume.readapk

import android.content.Context
import com.tencent.vasdolly.helper.ChannelReaderUtil

object HumeSDK {
    @JvmStatic
    fun getChannel(context: Context): String = ChannelReaderUtil.getChannel(context)
}
