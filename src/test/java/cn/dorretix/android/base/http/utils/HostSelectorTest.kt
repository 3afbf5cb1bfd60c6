/*
 * Tests SelectHostInterceptor. Only calls to the gateway host are rewritten to the host held in
 * HostSelector. When that host throws an IOException, the call is retried on the other host, which
 * then becomes the selection. The selection is global, so the test restores it afterwards.
 */
package cn.dorretix.android.base.http.utils

import cn.dorretix.android.base.http.interceptor.SelectHostInterceptor
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.maintoapp.AppTest
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

/** Host selection: requests to the gateway go to the selected host, and a failing host hands over to the other. */
class HostSelectorTest : AppTest() {
    private val gateway = "api-gateway.studio.example"
    private val spare = "api-spare.studio.example"

    /** The client's host interceptor in front of a network that records each host asked and fails for [down]. */
    private fun hostsAsked(url: String, down: String? = null): List<String> {
        val asked = mutableListOf<String>()
        // The interceptor order matters: the recording interceptor sits after
        // SelectHostInterceptor, so it sees the host as rewritten and stands in for the network.
        val client = OkHttpClient.Builder().addInterceptor(SelectHostInterceptor()).addInterceptor { chain ->
            val host = chain.request().url.host
            asked += host
            // Throwing IOException for one host simulates that host being down, which is what
            // triggers the retry.
            if (host == down) throw IOException("$host is down")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody(null)).build()
        }.build()
        // Each call is executed synchronously and closed, so asked holds every host tried for that
        // one call.
        client.newCall(Request.Builder().url(url).build()).execute().close()
        return asked
    }

    @Test
    fun gatewayCallsFollowTheSelectedHostAndFailOver() {
        runBlocking { UserStore.getConfigV1() } // the backend's config names the spare host
        try {
            HostSelector.host = spare
            assertEquals(listOf(spare), hostsAsked("https://$gateway/appointment_platform/x"))
            // A host other than the gateway passes through unchanged.
            assertEquals(listOf("bsc-gateway.studio.example"), hostsAsked("https://bsc-gateway.studio.example/x"))
            // The selected host fails: the call is retried on the other one, which becomes the selected host.
            assertEquals(listOf(spare, gateway), hostsAsked("https://$gateway/appointment_platform/x", down = spare))
            assertEquals(gateway, HostSelector.host)
        } finally {
            // Restores the global selection so later tests start from the gateway host.
            HostSelector.host = gateway
        }
    }
}
