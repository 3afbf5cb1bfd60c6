// Stand-in for the studio backend: routes, the request view handlers read, and the reply shapes the app parses.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

typealias Handler = Call.() -> MockResponse

/** A domain file `XxxApi.kt` holds `object XxxApi : Domain`; Backend finds every such object by its class name. */
interface Domain {
    val routes: List<Route>
}

/** Path relative to the host, without a leading slash; a `{name}` segment matches any one segment. */
class Route(val method: String, val path: String, val handler: Handler) {
    private val segments = path.trim('/').split('/')

    fun match(method: String, path: String): Map<String, String>? {
        val parts = path.trim('/').split('/')
        if (method != this.method || parts.size != segments.size) return null
        val params = mutableMapOf<String, String>()
        segments.forEachIndexed { i, s ->
            if (s.startsWith("{")) params[s.trim('{', '}')] = parts[i] else if (s != parts[i]) return null
        }
        return params
    }
}

fun get(path: String, handler: Handler) = Route("GET", path, handler)
fun post(path: String, handler: Handler) = Route("POST", path, handler)
fun put(path: String, handler: Handler) = Route("PUT", path, handler)
fun delete(path: String, handler: Handler) = Route("DELETE", path, handler)

class Call(val request: RecordedRequest) {
    val state: State get() = Backend.state
    var params: Map<String, String> = emptyMap()
    val url = request.requestUrl!!
    val path: String get() = url.encodedPath
    val host = request.getHeader("Host").orEmpty().substringBefore(':')
    val text: String by lazy { request.body.clone().readUtf8() }

    /** JSON body as maps, lists, strings, Long/Double numbers and booleans. */
    val json: Map<String, Any?> by lazy { Json.map(text) }

    /** multipart/form-data parts and form-urlencoded fields by name. */
    val parts: Map<String, String> by lazy {
        val type = request.getHeader("Content-Type").orEmpty()
        when {
            type.startsWith("multipart/") -> MultipartReader(request.body.clone(), type.toMediaType().parameter("boundary")!!).use { reader ->
                generateSequence { reader.nextPart() }.associate { part ->
                    val name = Regex("name=\"([^\"]*)\"").find(part.headers["Content-Disposition"].orEmpty())?.groupValues?.get(1).orEmpty()
                    name to part.body.readUtf8()
                }
            }
            type.startsWith("application/x-www-form-urlencoded") -> "http://form/?$text".toHttpUrl().let { u ->
                u.queryParameterNames.associateWith { u.queryParameter(it).orEmpty() }
            }
            else -> emptyMap()
        }
    }

    fun query(name: String) = url.queryParameter(name)
    fun part(name: String) = parts[name]
    fun header(name: String) = request.getHeader(name)

    /** The token HeadersInterceptor sends once the user is logged in. */
    val token: String?
        get() = header("x-stream-id") ?: header("Authorization")?.takeIf { it.startsWith("Bearer ") }?.substring(7)

    val user: MutableMap<String, Any?>?
        get() = token?.let { state.tokens[it] }?.let { state.find("users", "userId", it) }

    fun requireUser() = user ?: throw HttpError(fail("401", "登录已过期，请重新登录", 401))
}

/** Thrown by a handler to answer with [response] at once. */
class HttpError(val response: MockResponse) : RuntimeException()

fun json(status: Int, body: Any?): MockResponse = MockResponse().setResponseCode(status)
    .setHeader("Content-Type", "application/json; charset=utf-8").setBody(Json.write(body))

/** Body as it is, for calls the app reads without an envelope (e.g. the CDN config). */
fun raw(body: Any?) = json(200, body)

/** Msg<T>: {"success":true,"msg":...}. */
fun ok(msg: Any?) = json(200, mapOf("success" to true, "msg" to msg))

/** JavaMsg<T>: like Msg with error_code / error_msg. */
fun javaOk(msg: Any?) = json(200, mapOf("success" to true, "msg" to msg, "error_code" to null, "error_msg" to null))

/** Msg failures: a non-2xx status with {"error_code","error_msg"}, which Response.error() reads from the error body. */
fun fail(code: String, msg: String, status: Int = 400) =
    json(status, mapOf("success" to false, "msg" to null, "error_code" to code, "error_msg" to msg))

/** JavaMsg failures: HTTP 200 with success false; requestJavaApi reads the error from the body. */
fun javaFail(code: String, msg: String) = fail(code, msg, 200)

object Json {
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping()
        .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

    fun write(value: Any?): String = gson.toJson(value)

    fun read(text: String): Any? = gson.fromJson(text, Any::class.java)

    @Suppress("UNCHECKED_CAST")
    fun map(text: String) = (if (text.isBlank()) null else read(text)) as? MutableMap<String, Any?> ?: mutableMapOf()
}
