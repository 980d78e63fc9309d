/*
 * Shared ViewModel base; its loading flag stays null until something sets it.
 */
package com.sw.basiclib.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    /** 是否显示加载框，由页面观察 */
    val showLoading = MutableLiveData<Boolean>()
}
