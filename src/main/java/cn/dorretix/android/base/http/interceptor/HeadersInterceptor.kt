/*
 * Adds app, device and credential headers to every outgoing request before passing it on.
 * Authorization depends on UserCertCask: a stored token gives Bearer auth. Otherwise only one
 * exact token URL gets Basic auth built from AppEnv's key and secret.
 */
package cn.dorretix.android.base.http.interceptor

import android.os.Build
import android.util.Base64

import cn.dorretix.android.arch.utils.AppInfo
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.base.http.utils.AppEnv

import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // addHeader appends, so a header of the same name already on the request keeps its value
        // alongside the new one.
        val builder = request.newBuilder()
        //添加header信息
        builder.addHeader("app-key", "YOUR_APP_KEY")
        builder.addHeader("app-version", AppInfo.versionName())
        builder.addHeader("app-os-name", "Android")
        builder.addHeader("app-os-version", Build.VERSION.SDK_INT.toString())
        builder.addHeader("device-id", AppInfo.deviceId())
        builder.addHeader("device-name", "${Build.MANUFACTURER} ${Build.MODEL}")
        builder.addHeader("user-agent", AppInfo.infoStr)
        builder.addHeader("appkey", AppEnv.APP_KEY)
        builder.addHeader("appsecret", AppEnv.APP_SECRET)
        val token = UserCertCask.token
        if (token.isNotEmpty()) {
            builder.addHeader("Authorization", "Bearer $token")
            builder.addHeader("x-stream-id", token)
        } else {
            // This is an exact string comparison, so the same endpoint with a query string or
            // another form will not match.
            if(request.url.toString() ==  "https://gateway.service.example/auth-service/oauth/token"){
                // Example: key a and secret b give "a:b", encoded as YTpi, so the header is "Basic
                // YTpi". trim drops the trailing newline that Base64.DEFAULT adds.
                builder.addHeader(
                    "Authorization",
                    "Basic ${
                        String(
                            Base64.encode(
                                (AppEnv.APP_KEY + ":" + AppEnv.APP_SECRET).toByteArray(Charsets.UTF_8),
                                Base64.DEFAULT
                            ),
                            Charsets.UTF_8
                        )
                    }".trim()
                )
            }

        }
        if (UserCertCask.umengToken.isNotEmpty()) {
            builder.addHeader("deviceToken", UserCertCask.umengToken)
        }
        return chain.proceed(builder.build())
    }
}
