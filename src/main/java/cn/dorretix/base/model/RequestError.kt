package cn.dorretix.base.model

/**
 * A server error code and the message shown for it (BaseConsts.REQUEST_ERRORS).
 */
data class RequestError(val code: String, val msg: String)
