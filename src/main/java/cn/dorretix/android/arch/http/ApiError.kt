package cn.dorretix.android.arch.http

/**
 * 描述一个接口错误及原因
 * @param code The code of this error.
 * @param message The message to describe error reason.
 * @constructor creates an [ApiError] immediately.
 */
class ApiError(val code: String, val message: String? = null)
