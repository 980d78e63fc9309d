/*
 * Declares the fixed set of app variants as enum constants.
 */
package com.sw.textvideo.config

enum class APP {
    AITextToVideo, SoraTextToVideo, AIDuanJuTuiGuangHelper,SaraTextToVideo
}
