/*
 * Gson-mapped envelope for list results, holding a success flag, a msg with totals and the item
 * list, and an error code and message. The factories give default instances (success false,
 * errorCode -1, msg null), flagged as a network or auth failure when needed, so callers can branch
 * on flags rather than on JSON.
 */
package cn.dorretix.base.http.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BaseListResponse<T>  constructor(
    @SerializedName("success")
    val success:Boolean,
    @SerializedName("msg")
    val msg: Msg<T>?,
    @SerializedName("error_code")
    var errorCode:Long,
    @SerializedName("error_msg")
    var errorMsg: String?
): Serializable {
    constructor():this(false, null, -1, null)
    var isNetError = false
    var isAuthFail = false

    companion object {
        @JvmStatic
        fun <R> netError(): BaseListResponse<R> {
            val t = BaseListResponse<R>()
            t.isNetError = true
            return t
        }

        @JvmStatic
        fun <R> authFail(): BaseListResponse<R> {
            val t = BaseListResponse<R>()
            t.isAuthFail = true
            return t
        }

        @JvmStatic
        fun <R> empty(): BaseListResponse<R> {
            return BaseListResponse()
        }
    }
    /**
     * data may be null, so callers must null-check it even when success is true.
     */
    data class Msg<K> (val total: Int, val currentTotal:Int, val data: List<K>?)
}
