package cn.dorretix.android.base.http.error

import java.io.Serializable

/**
 * description：网络请求接口失败后的信息描述
 */
data class ErrorMsg(
    val message: String = "",
    val tags: List<String> = emptyList()
) : Serializable
