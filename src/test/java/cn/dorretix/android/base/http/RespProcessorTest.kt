/*
 * Replies built with Retrofit's Response.success and Response.error go through respProcessor,
 * processJava and the error() extension, and the tests check which callbacks run, in what order,
 * and which ApiError comes out. The run and runJava helpers record each callback as one string in
 * call order, so one assertion covers the whole sequence. ErrorMsgCask.errorMsgList is global
 * state: one test fills it and resets it to an empty map in finally, so other tests see the
 * server's own text. The last test checks that the shared Moshi instance reads booleans sent as
 * strings.
 */
package cn.dorretix.android.base.http

import cn.dorretix.android.arch.http.API_ERROR_NET
import cn.dorretix.android.arch.http.API_ERROR_SERVICE_UNKNOWN
import cn.dorretix.android.arch.http.API_ERROR_UNAUTH
import cn.dorretix.android.arch.http.ApiError
import cn.dorretix.android.base.http.error.ErrorMsgCask
import cn.dorretix.android.base.utils.MoshiUtils
import cn.dorretix.maintoapp.AppTest
import com.squareup.moshi.Types
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.Response

/** How a reply becomes data or an ApiError: RespProcessor (Msg and JavaMsg) and the Response helpers of Msg.kt. */
@Suppress("UNCHECKED_CAST")
class RespProcessorTest : AppTest() {
    /**
     * Retrofit's Response.error rejects status codes below 400, so every failure built here is a
     * 4xx or 5xx reply with a JSON media type and the given raw body.
     */
    private fun failure(status: Int, body: String): Response<Msg<String>> =
        Response.error(status, body.toResponseBody("application/json".toMediaType()))

    /** The backend's Msg failure: a non-2xx status with error_code and error_msg in the body. */
    private fun backendFailure(code: String, msg: String) =
        failure(400, """{"success":false,"msg":null,"error_code":"$code","error_msg":"$msg"}""")

    /**
     * Records each callback as a string in the order it fires; runBlocking makes the request
     * finish before the list is returned. The request lambda hands back the prepared response, so
     * no network is used.
     */
    private fun run(resp: Response<Msg<String>>): List<String> {
        val calls = mutableListOf<String>()
        runBlocking {
            respProcessor<String> {
                onStart { calls += "start" }
                onError { calls += "error ${it.code} ${it.message}" }
                onData { calls += "data $it" }
                onEnd { calls += "end" }
            }.request { resp }
        }
        return calls
    }

    /**
     * Joins code and message the same way run records an error, so mapped errors and recorded
     * calls can be compared as plain text.
     */
    private fun ApiError.text() = "$code $message"

    @Test
    fun dataOrTheBackendsErrorReachTheCallbacks() {
        // A success is bracketed by start and end with the body's msg passed to onData, and a
        // backend failure is bracketed the same way with its error_code and error_msg passed to
        // onError.
        assertEquals(listOf("start", "data ok", "end"), run(Response.success(Msg(true, "ok"))))
        assertEquals(listOf("start", "error A0404 购物车商品不存在", "end"), run(backendFailure("A0404", "购物车商品不存在")))
        // A 2xx reply whose body says no is an error, with no error body to read.
        assertEquals(listOf("start", "error ${API_ERROR_NET.code} ${API_ERROR_NET.message}", "end"), run(Response.success(Msg(false, "no"))))
    }

    @Test
    fun errorMappingByStatusBodyAndKnownMessages() {
        // assertSame requires the shared ApiError instance, not an equal copy. A 401 maps to
        // API_ERROR_UNAUTH whatever its body says, a 404 maps to API_ERROR_NET even though its
        // body is JSON, a non-JSON 502 maps to API_ERROR_SERVICE_UNKNOWN, and an empty 500 maps to
        // API_ERROR_NET.
        assertSame(API_ERROR_UNAUTH, failure(401, """{"error_code":"401","error_msg":"登录已过期"}""").error())
        assertSame(API_ERROR_NET, failure(404, """{"error_code":"404","error_msg":"no route"}""").error())
        assertSame(API_ERROR_SERVICE_UNKNOWN, failure(502, "<html>Bad Gateway</html>").error())
        assertSame(API_ERROR_NET, failure(500, "").error())
        // A message the app knows for the code wins over the server's text.
        ErrorMsgCask.errorMsgList = mapOf("A0404" to "商品已不在购物车")
        // The map is reset in finally even when an assertion fails, because a leftover entry would
        // replace the server text for A0404 in later tests in the same JVM.
        try {
            assertEquals("A0404 商品已不在购物车", backendFailure("A0404", "购物车商品不存在").error().text())
            assertEquals(listOf("start", "error A0404 商品已不在购物车", "end"), run(backendFailure("A0404", "购物车商品不存在")))
            // B0001 has no entry in the map, so the server's own message is kept.
            assertEquals("B0001 余额不足", backendFailure("B0001", "余额不足").error().text())
        } finally {
            ErrorMsgCask.errorMsgList = emptyMap()
        }
    }

    @Test
    fun javaRepliesCarryTheirErrorInTheBody() {
        // Registers no onStart or onEnd, so only error, data and the raw reply are recorded. None
        // of the expected lists holds "resp", so onJavaResp does not fire for these three replies.
        fun runJava(resp: Response<JavaMsg<String>>): List<String> {
            val calls = mutableListOf<String>()
            runBlocking {
                processJava<String>({
                    onError { calls += "error ${it.text()}" }
                    onData { calls += "data $it" }
                    onJavaResp { calls += "resp" }
                }) { resp }
            }
            return calls
        }
        assertEquals(listOf("data 1"), runJava(Response.success(JavaMsg(true, "1", null, null))))
        // A failed JavaMsg has null data, so it is built as JavaMsg<String?> and cast. The
        // class-level suppression covers this unchecked cast. The error comes from the body's code
        // and message even though the HTTP status is 2xx.
        assertEquals(listOf("error U001 密码错误"), runJava(Response.success(JavaMsg<String?>(false, null, "U001", "密码错误") as JavaMsg<String>)))
        // A 500 with an empty body falls back to API_ERROR_NET, the same as in Msg's mapping.
        assertEquals(listOf("error ${API_ERROR_NET.text()}"),
            runJava(Response.error(500, "".toResponseBody("application/json".toMediaType()))))
    }

    @Test
    fun aBooleanSentAsTheStringFalseOrZeroReadsFalse() {
        // Boolean::class.javaObjectType gives java.lang.Boolean, because a generic type argument
        // cannot be the primitive boolean.
        val adapter = MoshiUtils.SINGLETON.adapter<Msg<Boolean>>(Types.newParameterizedType(Msg::class.java, Boolean::class.javaObjectType))
        // Both fields are strings: "0" and "false" read as false, and "true" and "1" read as true.
        val reply = adapter.fromJson("""{"success": "0", "msg": "false"}""")!!
        assertEquals(listOf(false, false), listOf(reply.success, reply.msg))
        assertEquals(listOf(true, true), adapter.fromJson("""{"success": "true", "msg": "1"}""")!!.let { listOf(it.success, it.msg) })
    }
}
