/*
 * Shows a toast for failed HTTP responses. The message comes from the cached code table, else the
 * server's error_msg, else a default string. Exceptions from the rest of the chain become a
 * synthetic 400 response. Some statuses and codes pass through silently, and 401 also raises an
 * app event. Every path hands a response back with its body still unread.
 */
package cn.dorretix.android.base.http.interceptor

import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.R
import cn.dorretix.android.base.http.config.ErrorCodeConfig
import cn.dorretix.android.base.http.error.ErrorMsgCask
import cn.dorretix.android.base.utils.BUS

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.json.JSONException
import org.json.JSONObject

class ErrorToastInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = try {
            chain.proceed(chain.request())
        } catch (e: Exception) {
            // Exceptions are not rethrown. Callers get a 400 whose JSON body carries error_code
            // "400" and the quoted exception text, and no toast is shown.
            return Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(400)
                .message(e.toString())
                .body("{\"success\":false,\"error_code\":\"400\",\"error_msg\":${JSONObject.quote(e.toString())}}".toResponseBody(null))
                .build()
        }
        if (!response.isSuccessful) {
            val source = response.body?.source()
            // Buffers the whole body and reads a clone of the buffer, so the original body stays
            // readable for the caller.
            source?.request(Long.MAX_VALUE)
            val body = source?.buffer?.clone()?.readString(Charsets.UTF_8)
            if (body.isNullOrEmpty()) {
                return response
            }
            if (response.code == 400) {
                if (chain.request().url.toString().contains("?imageView2/")) {
                    return response
                }
            }
            if (response.code == 401) {
                BUS.send("event_http_401", null)
                return response
            }
            if (response.code == 404 || response.code == 478) {
                return response
            }
            var msg = ""
            var code = ""
            try {
                val jsonObject = JSONObject(body)
                code = jsonObject.optString("error_code")
                try {
                    msg = jsonObject.optString("error_msg")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } catch (e1: JSONException) {
                e1.printStackTrace()
            }
            // A code that is blank or the literal text null counts as missing and gets the default
            // message. This includes a body that is not JSON.
            if (code == "null" || code.isBlank()) {
                Toaster.toast(R.string.base_http_default_error_message)
                return response
            }

            if (ErrorCodeConfig.excludeCodes.contains(code)) {
                return response
            }
            // A non-blank cached message replaces the server's error_msg. For example, code "26"
            // mapped to "Busy" toasts Busy whatever the server sent.
            ErrorMsgCask.errorMsgList[code]?.let { errorMsg ->
                if (errorMsg.isNotBlank()) {
                    msg = errorMsg
                }
            }
            if (msg.isNotEmpty()) {
                Toaster.toast(msg)
            } else {
                Toaster.toast(R.string.base_http_default_error_message)
            }
        }
        return response
    }

}
