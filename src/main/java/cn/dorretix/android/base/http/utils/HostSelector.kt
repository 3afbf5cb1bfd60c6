/*
 * Keeps the current API host and chooses between the built-in gateway URL and an optional spare
 * URL from remote config. selectHost times one request to each candidate and stores the host of
 * the faster one. The host property caches that host in memory and persists it in KV, so the
 * choice survives restarts. startSelectHostService runs the selection in the background through
 * SelectHostService, and the other helpers compare a base URL against the two candidates.
 */
package cn.dorretix.android.base.http.utils

import android.content.Context
import android.content.Intent
import cn.dorretix.android.arch.utils.store.KV
import cn.dorretix.android.base.cask.ConfigCask
import cn.dorretix.android.base.http.BuildConfig
import cn.dorretix.android.base.http.OK_HTTP_CLIENT
import cn.dorretix.android.base.http.service.SelectHostService
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import okhttp3.Request

/**
 * 域名选择器
 *
 * 会存两个域名
 * 其中一个是主域名，一个是备用域名
 *
 * 通过 [SelectHostService] 比较两者的连接时间进行择优选择，自动更换主域名
 */
object HostSelector {

    private var dummyHost = ""

    private const val KEY_PRE_SELECTOR_HOST = "key_pre_selector_host"

    /**
     * The first read loads the saved host, falling back to the host of the gateway URL, and later
     * reads return the cached value. A write updates both the cache and storage.
     */
    var host: String
        get() {
            if (dummyHost.isEmpty()) {
                val gatewayHost = URL(BuildConfig.BASE_GATEWAY_URL).host
                dummyHost = KV.get(KEY_PRE_SELECTOR_HOST, gatewayHost)
            }
            return dummyHost
        }
        set(value) {
            dummyHost = value
            KV.edit { putString(KEY_PRE_SELECTOR_HOST, value) }
        }

    /**
     * 启动择优域名服务。
     */
    fun startSelectHostService(context: Context) {
        val service = Intent(context, SelectHostService::class.java)
        context.startService(service)
    }

    /**
     * 择优选择连接上的域名
     * 时间最短的优先采纳
     */
    suspend fun selectHost() {
        coroutineScope {
            var baseUrl = BuildConfig.BASE_GATEWAY_URL
            if (ConfigCask.configV1.spareBaseUrl.isNotEmpty()) {
                val times = listOf(
                    hostConnTimeAsync(BuildConfig.BASE_GATEWAY_URL),
                    hostConnTimeAsync(ConfigCask.configV1.spareBaseUrl)
                ).awaitAll()
                // An unreachable or failing URL costs Long.MAX_VALUE. For example, gateway 120 ms
                // and spare 80 ms picks the spare, while both failing keeps the gateway.
                if (times[1] < times[0]) {
                    baseUrl = ConfigCask.configV1.spareBaseUrl
                }
            }
            host = URL(baseUrl).host
        }
    }

    /**
     * 获取域名的连接时间
     */
    private suspend fun hostConnTimeAsync(hostUrl: String) = coroutineScope {
        async(Dispatchers.IO) {
            val request: Request = Request.Builder().url(hostUrl).build()
            val startTime = System.currentTimeMillis()
            var spend = Long.MAX_VALUE
            try {
                // Only a successful response records the elapsed time. Unsuccessful codes and
                // IOExceptions leave spend at Long.MAX_VALUE.
                OK_HTTP_CLIENT.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        spend = System.currentTimeMillis() - startTime
                    }
                }
            } catch (ignore: IOException) {
            }
            spend
        }
    }

    /**
     * 是否是主域名和备用域名
     */
    fun mayChangeHost(baseUrl: String): Boolean {
        return baseUrl == BuildConfig.BASE_GATEWAY_URL || baseUrl == ConfigCask.configV1.spareBaseUrl
    }

    /**
     * 是否是主域名和备用域名
     */
    fun isDomainUrl(baseUrl: String): Boolean {
        return baseUrl == BuildConfig.BASE_GATEWAY_URL || baseUrl == ConfigCask.configV1.spareBaseUrl
    }

    /**
     * 传入一个 Host，反向获取另一个 Host
     */
    fun reverseHost(baseUrl: String): String {
        // Passing the gateway URL yields the spare host when one is configured. Any other input,
        // including the spare URL itself, yields the gateway host.
        return if (
            baseUrl == BuildConfig.BASE_GATEWAY_URL
            && ConfigCask.configV1.spareBaseUrl.isNotEmpty()
        ) {
            URL(ConfigCask.configV1.spareBaseUrl).host
        } else {
            URL(BuildConfig.BASE_GATEWAY_URL).host
        }
    }
}
