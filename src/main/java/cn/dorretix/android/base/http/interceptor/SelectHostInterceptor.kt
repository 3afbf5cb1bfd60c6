/*
 * Routes switchable requests to HostSelector's current host. When a request fails with
 * IOException, it switches globally to HostSelector.reverseHost and retries once. Other requests
 * and non-IO errors pass through unchanged.
 */
package cn.dorretix.android.base.http.interceptor

import cn.dorretix.android.base.http.utils.HostSelector

import java.io.IOException

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class SelectHostInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (HostSelector.mayChangeHost(getDomain(request.url)) && request.url.host != HostSelector.host) {
            val newUrl = request.url.newBuilder().host(HostSelector.host).build()
            request = request.newBuilder().url(newUrl).build()
        }
        return try {
            chain.proceed(request)
        } catch (e: IOException) {
            // If the single retry fails, the failure propagates to the caller, and the new host
            // stays selected for later requests.
            if (HostSelector.mayChangeHost(getDomain(request.url)) && !HostSelector.isDomainUrl(request.url.toString())) {
                val reverseHost = HostSelector.reverseHost(getDomain(request.url))
                HostSelector.host = reverseHost
                val url = request.url.newBuilder().host(reverseHost).build()
                chain.proceed(request.newBuilder().url(url).build())
            } else {
                throw e
            }
        }
    }

    private fun getDomain(url: HttpUrl): String {
        // Keeps only the scheme and host, plus a trailing slash; port, path and query are dropped.
        return "${url.scheme}://${url.host}/"
    }
}
