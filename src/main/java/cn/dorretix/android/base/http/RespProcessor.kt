/*
 * Runs a Retrofit call through a chain of optional suspend callbacks and turns failed responses
 * into ApiError values. Callers register hooks with the fluent setters, then call request (or its
 * aliases process and post) for Msg responses, or requestJavaApi for JavaMsg responses. Each run
 * calls onStart, then onError or the success hooks, and always calls onEnd from finally. Error
 * messages from the server are replaced by entries in ErrorMsgCask when one exists for the error
 * code.
 */
package cn.dorretix.android.base.http

import cn.dorretix.android.arch.http.API_ERROR_NET
import cn.dorretix.android.arch.http.API_ERROR_SERVICE_UNKNOWN
import cn.dorretix.android.arch.http.API_ERROR_UNAUTH
import cn.dorretix.android.arch.http.ApiError
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.error.ErrorMsgCask
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class RespProcessor<T> {
    @PublishedApi
    internal lateinit var apiError: ApiError

    @PublishedApi
    internal var onStart: (suspend () -> Unit)? = null
    @PublishedApi
    internal var onError: (suspend (ApiError) -> Unit)? = null
    @PublishedApi
    internal var onResp: (suspend (Response<Msg<T>>) -> Unit)? = null
    @PublishedApi
    internal var onJavaResp: (suspend (Response<JavaMsg<T>>) -> Unit)? = null
    @PublishedApi
    internal var onData: (suspend (T) -> Unit)? = null
    @PublishedApi
    internal var onEnd: (suspend () -> Unit)? = null

    /**
     * Each setter replaces any earlier block and returns this, so hooks can be chained in any
     * order before the request.
     */
    fun onStart(block: suspend () -> Unit): RespProcessor<T> {
        onStart = block
        return this
    }

    fun onError(block: suspend (ApiError) -> Unit): RespProcessor<T> {
        onError = block
        return this
    }

    fun onResp(block: suspend (Response<Msg<T>>) -> Unit): RespProcessor<T> {
        onResp = block
        return this
    }

    fun onJavaResp(block: suspend (Response<JavaMsg<T>>) -> Unit): RespProcessor<T> {
        onJavaResp = block
        return this
    }

    fun onData(block: suspend (T) -> Unit): RespProcessor<T> {
        onData = block
        return this
    }

    fun onEnd(block: suspend () -> Unit): RespProcessor<T> {
        onEnd = block
        return this
    }

    /**
     * Since this is inline, the block may call suspend functions such as a Retrofit suspend API.
     */
    suspend inline fun request(block: (() -> Response<Msg<T>>)) {
        onStart?.invoke()
        try {
            val resp = block()
            // apiError is assigned for every response, before success is checked.
            apiError = parseError(resp)
            val success = resp.success()
            if (!success) onError?.invoke(apiError)
            else {
                onResp?.invoke(resp)
                // onResp runs even when data() is null, but onData is then skipped.
                resp.data()?.let {
                    onData?.invoke(it)
                }
            }
        } finally {
            // onEnd runs after either branch, and also when block() or a callback throws.
            onEnd?.invoke()
        }
    }

    suspend inline fun process(block: (() -> Response<Msg<T>>)) = request(block)

    suspend inline fun post(block: (() -> Response<Msg<T>>)) = request(block)

    suspend inline fun requestJavaApi(block: (() -> Response<JavaMsg<T>>)) {
        onStart?.invoke()
        try {
            val resp = block()
            // HTTP success is checked first, then the body's own success flag, then whether msg is
            // present.
            if (resp.isSuccessful) {
                val body = resp.body()
                if (body != null && body.success) {
                    val data = body.msg
                    if (data != null) {
                        this.onData?.invoke(data)
                    } else {
                        // onJavaResp is called only for a successful body whose msg is null.
                        this.onJavaResp?.invoke(resp)
                    }
                } else {
                    apiError = parseJavaError(resp)
                    this.onError?.invoke(apiError)
                }
            } else {
                // This path does not assign apiError, so it keeps its previous value, or stays
                // uninitialized.
                this.onError?.invoke(API_ERROR_NET)
            }
        } finally {
            onEnd?.invoke()
        }
    }

    /**
     * Nothing here calls this; a caller can pass it to onError, where a null message shows no
     * toast.
     */
    fun defaultOnError(error: ApiError) {
        error.message?.let(Toaster::toast)
    }

    /**
     * 解析网络请求错误：
     * <pre>
     * 401: 未授权
     * 404 或错误体为空: 网络错误
     * 其他: 按 {"error_code":"...","error_msg":"..."} 解析，
     *       优先使用 ErrorMsgCask 中对应 error_code 的提示
     * </pre>
     */
    fun parseError(resp: Response<Msg<T>>): ApiError {
        return when (resp.code()) {
            401 -> {
                API_ERROR_UNAUTH
            }

            404 -> {
                API_ERROR_NET
            }

            else -> {
                val json = resp.errorBody()?.string()
                if (json.isNullOrEmpty()) API_ERROR_NET
                else {
                    try {
                        val obj = JSONObject(json)
                        // optString returns "" for a missing key. For example, {"error_msg":"x"}
                        // gives code "" and looks up "" in ErrorMsgCask.
                        val code = obj.optString("error_code")
                        val msg = obj.optString("error_msg")

                        val errorMsg = ErrorMsgCask.errorMsgList[code]
                        // For example, if ErrorMsgCask maps "E1" to "Expired", the body
                        // {"error_code":"E1","error_msg":"bad"} gives ApiError("E1", "Expired").
                        val finalMsg = if (errorMsg.isNullOrBlank()) msg else errorMsg

                        ApiError(code, finalMsg)
                    } catch (e: JSONException) {
                        API_ERROR_SERVICE_UNKNOWN
                    }
                }
            }
        }
    }

    fun parseJavaError(resp: Response<JavaMsg<T>>): ApiError {
        return when (resp.code()) {
            401 -> {
                API_ERROR_UNAUTH
            }

            404 -> {
                API_ERROR_NET
            }

            else -> {
                // The error is read from the parsed body rather than the error body, and a null
                // body means the service error is unknown.
                val apiError = resp.body() ?: return API_ERROR_SERVICE_UNKNOWN
                // A null error_code becomes "", so the ErrorMsgCask lookup still runs.
                val code = apiError.error_code ?: ""
                val msg = apiError.error_msg

                val errorMsg = ErrorMsgCask.errorMsgList[code]
                val finalMsg = if (errorMsg.isNullOrBlank()) msg else errorMsg

                ApiError(code, finalMsg)
            }
        }
    }
}
