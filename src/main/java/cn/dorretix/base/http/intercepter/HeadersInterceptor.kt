/*
 * Rebuilds each outgoing request with a user-agent from AppInfoUtils and, only when AccountManager
 * holds a non-empty stream id, an x-stream-id header.
 */
package cn.dorretix.base.http.intercepter

import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.AppInfoUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 *@description: 添加请求头
 */
class HeadersInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()

        builder.addHeader("user-agent", AppInfoUtils.infoStr)
        // Both values are read on every request, so a changed id applies to the next call.
        if (AccountManager.xStreamId.isNotEmpty()) { //有x-stream-id时才添加
            builder.addHeader("x-stream-id", AccountManager.xStreamId)
        }

        return chain.proceed(builder.build())
    }
}
