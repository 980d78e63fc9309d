// Stand-in for the KLog logging library, which no registry serves: hands on to android.util.Log.
package com.silas.log

import android.util.Log

object KLog {
    @JvmStatic
    fun e(msg: String) {
        Log.e("KLog", msg)
    }
}
