// Stand-in for the VasDolly channel reader, which no registry serves: reads the channel that the
// packaging step wrote into the installed APK as its zip comment.
package com.tencent.vasdolly.helper

import android.content.Context
import java.util.zip.ZipFile

object ChannelReaderUtil {
    @JvmStatic
    fun getChannel(context: Context): String {
        return ZipFile(context.applicationInfo.sourceDir).use { it.comment ?: "" }
    }
}
