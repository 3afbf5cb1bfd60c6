// Stand-in for the studio backend: an in-process HTTPS server on 127.0.0.1:443 answering the app's hosts.
package backend

import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/**
 * The JVM resolves the app's host names to 127.0.0.1 through -Djdk.net.hosts.file=stubs/backend/hosts, and trusts
 * this server through the trust store that [start] writes; call [start] before the app makes its first OkHttpClient.
 * Routes come from every `object XxxApi : Domain` in this package (one file per domain).
 */
object Backend {
    private var server: MockWebServer? = null

    /** The data the answers are computed from; tests may read and change it. */
    @JvmStatic
    var state = State.load()
        private set

    /** How many requests the app has sent so far. */
    val requestCount get() = server?.requestCount ?: 0

    val routes: List<Route> by lazy {
        domains().flatMap { it.routes }.also { all ->
            all.groupBy { "${it.method} ${it.path.trim('/')}" }.filter { it.value.size > 1 }
                .forEach { System.err.println("[backend] route defined twice: ${it.key}") }
        }
    }

    @JvmStatic
    @Synchronized
    fun start() {
        if (server != null) return
        val hostsFile = System.getProperty("jdk.net.hosts.file")
            ?: "stubs/backend/hosts".also { System.err.println("[backend] -Djdk.net.hosts.file is not set: the app's hosts won't resolve here") }
        val names = File(hostsFile).readLines().map { it.substringBefore('#').trim() }.filter { it.isNotEmpty() }
            .flatMap { it.split(Regex("\\s+")).drop(1) } + "127.0.0.1"
        val ca = HeldCertificate.Builder().certificateAuthority(0).commonName("backend stand-in CA").build()
        val cert = HeldCertificate.Builder().signedBy(ca).commonName("localhost")
            .apply { names.forEach { addSubjectAlternativeName(it) } }.build()
        trust(ca)
        server = MockWebServer().apply {
            protocols = listOf(Protocol.HTTP_1_1)
            useHttps(HandshakeCertificates.Builder().heldCertificate(cert, ca.certificate).build().sslSocketFactory(), false)
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = answer(request)
            }
            start(InetAddress.getByName("127.0.0.1"), 443)
        }
    }

    /** Back to the seed, e.g. between tests. */
    @JvmStatic
    @Synchronized
    fun reset() {
        state = State.load()
    }

    /** A PKCS12 store holding the CA, made the JVM's trust store (OkHttp under Robolectric reads it via Conscrypt). */
    private fun trust(ca: HeldCertificate) {
        val file = File.createTempFile("backend-trust", ".p12").apply { deleteOnExit() }
        val password = "backend"
        KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("backend-ca", ca.certificate)
            file.outputStream().use { store(it, password.toCharArray()) }
        }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", password)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    @Synchronized
    private fun answer(request: RecordedRequest): MockResponse {
        val call = Call(request)
        return try {
            val route = routes.firstNotNullOfOrNull { r -> r.match(request.method!!, call.path)?.let { call.params = it; r } }
            if (route == null) {
                System.err.println("[backend] no route: ${request.method} https://${call.host}${request.path}")
                fail("404", "no route: ${request.method} ${call.path}", 404)
            } else {
                route.handler(call)
            }
        } catch (e: HttpError) {
            e.response
        } catch (e: Exception) {
            System.err.println("[backend] ${request.method} ${request.path} failed:")
            e.printStackTrace()
            fail("500", e.toString(), 500)
        }
    }

    /** Every `XxxApi` object compiled next to this class (a directory on the test class path). */
    private fun domains(): List<Domain> {
        val dir = File(Backend::class.java.getResource("Backend.class")!!.toURI()).parentFile
        return dir.list()!!.filter { it.matches(Regex("[A-Za-z0-9_]+Api\\.class")) }.sorted().map {
            Class.forName("backend." + it.removeSuffix(".class"), true, Backend::class.java.classLoader)
                .getField("INSTANCE").get(null) as Domain
        }
    }
}
