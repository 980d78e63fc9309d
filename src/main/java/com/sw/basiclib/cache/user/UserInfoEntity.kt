package com.sw.basiclib.cache.user

/** 用户信息，SpUser 以 JSON 保存 */
data class UserInfoEntity(
    var wxId: String = "",
    var userId: String = ""
)
