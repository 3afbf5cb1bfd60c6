/*
 * Gson-mapped envelope for a single result: a success flag, a msg payload of type T, and an error
 * code and message. The factories give default instances flagged as a network or auth failure, or
 * left plain by empty().
 */
package cn.dorretix.base.http.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class  BaseResponse<T> (
    val success: Boolean,
    val msg: T?,
    @SerializedName("error_code")
    var errorCode: Long,
    @SerializedName("error_msg")
    var errorMsg: String?
): Serializable {
    /**
     * Defaults are success false, msg null, errorCode -1 and errorMsg null.
     */
    constructor():this(false, null, -1, null)
    @Expose(deserialize = false, serialize = false)
    var isNetError = false

    @Expose(deserialize = false, serialize = false)
    var isAuthFail = false

    companion object {
        @JvmStatic
        fun <R> netError(): BaseResponse<R> {
            val t = BaseResponse<R>()
            t.isNetError = true
            return t
        }

        @JvmStatic
        fun <R> authFail(): BaseResponse<R> {
            val t = BaseResponse<R>()
            t.isAuthFail = true
            return t
        }

        @JvmStatic
        fun <R> empty(): BaseResponse<R> {
            return BaseResponse<R>()
        }
    }

}
