/*
 * Adds checks, payload getters and callback helpers to Retrofit responses whose body is a Msg or
 * JavaMsg envelope. A call counts as successful only when the HTTP status is 2xx and the body's
 * success flag is true. The process, http, effect and request helpers each create a new
 * RespProcessor, apply the caller's config to it and hand the request block to it.
 */
package cn.dorretix.android.base.http

import cn.dorretix.android.arch.http.API_ERROR_NET
import cn.dorretix.android.arch.http.API_ERROR_SERVICE_UNKNOWN
import cn.dorretix.android.arch.http.API_ERROR_UNAUTH
import cn.dorretix.android.arch.http.ApiError
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.error.ErrorMsgCask
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class Msg<M>(success: Boolean, msg: M?) : Serializable {
    val success: Boolean = success
    val msg: M? = msg
}

fun <T> Response<Msg<T>>.success(): Boolean {
    return isSuccessful && body()?.success == true
}

fun <T> Response<JavaMsg<T>>.javaSuccess(): Boolean {
    return isSuccessful && body()?.success == true
}

fun <T> Response<Msg<T>>.notEmpty(): Boolean {
    return isSuccessful && body()?.success == true && body()?.msg != null
}

/**
 * Checks run in order: 401 gives API_ERROR_UNAUTH, 404 or an empty error body gives API_ERROR_NET,
 * and unparsable JSON gives API_ERROR_SERVICE_UNKNOWN. Retrofit gives a 2xx response no error
 * body, so a 2xx response with success false also yields API_ERROR_NET.
 */
fun <T> Response<Msg<T>>.error(): ApiError {
    if (code() == 401) return API_ERROR_UNAUTH
    if (code() == 404) return API_ERROR_NET
    val str = errorBody()?.string()
    if (str.isNullOrEmpty()) return API_ERROR_NET
    return try {
        val obj = JSONObject(str)
        // optString returns an empty string for a missing key instead of throwing, so only
        // malformed JSON reaches the catch.
        val code = obj.optString("error_code")
        val msg = obj.optString("error_msg")
        // Prefer the locally known message for this code, fall back to the server's text
        val knownMsg = ErrorMsgCask.errorMsgList[code]
        return ApiError(code, if (knownMsg.isNullOrBlank()) msg else knownMsg)
    } catch (e: JSONException) {
        API_ERROR_SERVICE_UNKNOWN
    }
}

fun <T> Response<Msg<T>>.data(): T? {
    return body()?.msg
}

fun <T> Response<JavaMsg<T>>.javaData(): T? {
    return body()?.msg
}

inline fun <T> Response<Msg<T>>.onError(block: (ApiError) -> Unit): Response<Msg<T>> {
    if (!success()) {
        block(error())
    }
    return this
}

inline fun <T> Response<Msg<T>>.onResp(block: (Response<Msg<T>>) -> Unit): Response<Msg<T>> {
    if (success()) {
        block(this)
    }
    return this
}

inline fun <T> Response<JavaMsg<T>>.onJavaResp(block: (Response<JavaMsg<T>>) -> Unit): Response<JavaMsg<T>> {
    if (javaSuccess()) {
        block(this)
    }
    return this
}

/**
 * On failure it toasts the error message, or the default text when that message is null. A success
 * with a null msg is only logged, so block runs only with a non-null payload.
 */
inline fun <reified T> Response<Msg<T>>.lift(block: (Response<Msg<T>>, T) -> Unit) {
    if (!success()) {
        Toaster.toast(error().message ?: "小海马迷路了～")
    } else if (notEmpty()) {
        block(this, data()!!)
    } else {
        Logger.d("resp of ${T::class.java} is empty!")
    }
}


/**
 * Unlike lift, this ignores failures silently and still passes a null payload on.
 */
inline fun <T> Response<Msg<T>>.liftNullable(block: (Response<Msg<T>>, T?) -> Unit) {
    if (success()) {
        block(this, data())
    }
}

inline fun <T> Response<JavaMsg<T>>.javaLiftNullable(block: (Response<JavaMsg<T>>, T?) -> Unit) {
    if (javaSuccess()) {
        block(this, javaData())
    }
}

/**
 * Runs block with a new RespProcessor as its receiver; this function issues no request itself.
 */
suspend inline fun <T> process(block: suspend RespProcessor<T>.() -> Unit) {
    RespProcessor<T>().block()
}

suspend inline fun <T> process(config: RespProcessor<T>.() -> Unit, block: () -> Response<Msg<T>>) {
    RespProcessor<T>().apply(config).request(block)
}

suspend inline fun <T> processJava(config: RespProcessor<T>.() -> Unit, block: () -> Response<JavaMsg<T>>) {
    RespProcessor<T>().apply(config).requestJavaApi(block)
}

/**
 * Same as process, with the request first and the callbacks after it.
 */
suspend inline fun <T> http(block: () -> Response<Msg<T>>, config: RespProcessor<T>.() -> Unit) {
    process(config, block)
}

suspend inline fun <T> processResp(block: () -> Response<Msg<T>>, config: RespProcessor<T>.() -> Unit) {
    process(config, block)
}

fun <T> respProcessor(config: RespProcessor<T>.() -> Unit): RespProcessor<T> = RespProcessor<T>().apply(config)

suspend infix fun <T> RespProcessor<T>.httpProcess(block: suspend () -> Response<Msg<T>>) {
    request { block() }
}

suspend inline fun <T> RespProcessor<T>.effect(block: () -> Response<Msg<T>>) {
    request(block)
}

/**
 * Extension on a suspend request function: it builds and configures a processor, then passes this
 * function to it as the request.
 */
suspend fun <T> (suspend () -> Response<Msg<T>>).request(config: RespProcessor<T>.() -> Unit) {
    RespProcessor<T>().apply(config).request { this() }
}
