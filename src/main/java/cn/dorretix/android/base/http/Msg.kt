package cn.dorretix.android.base.http

import java.io.Serializable

/**
 * Serializable wrapper; msg keeps the generic payload type M.
 */
class Msg<M>(success: Boolean, msg: M) : Serializable {
    val success: Boolean = success
    val msg: M = msg
}
