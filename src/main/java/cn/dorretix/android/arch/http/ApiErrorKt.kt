package cn.dorretix.android.arch.http

/**
 * 网络请求错误
 */
val API_ERROR_NET = ApiError("-1", "网络连接错误，请检查网络设置")
/**
 * 服务器未知错误
 */
val API_ERROR_SERVICE_UNKNOWN = ApiError("-2", "服务器连接错误")
/**
 * 未经授权错误，通常意味登录已过期
 */
val API_ERROR_UNAUTH = ApiError("401")
