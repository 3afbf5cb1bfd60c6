/*
 * Builds one lazily created OkHttpClient and three Retrofit instances that share it. Each Retrofit
 * instance uses a different gateway base URL, and all decode JSON with the same Moshi instance in
 * lenient mode. Nothing is built until the client or a Retrofit instance is first touched, and
 * BaseApp.APP_CONTEXT is read at that moment.
 */
package cn.dorretix.android.base.http

import cn.dorretix.android.arch.http.httpClient
import cn.dorretix.android.arch.http.retrofit
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.http.interceptor.ErrorToastInterceptor
import cn.dorretix.android.base.http.interceptor.HeadersInterceptor
import cn.dorretix.android.base.http.interceptor.SelectHostInterceptor
import cn.dorretix.android.base.utils.MoshiUtils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val OK_HTTP_CLIENT: OkHttpClient by lazy {
    httpClient(BaseApp.APP_CONTEXT, HttpLoggingInterceptor.Level.NONE) {
        // OkHttp runs application interceptors in the order they are added. This one therefore
        // wraps the host and header interceptors and is the last to see the response.
        addInterceptor(ErrorToastInterceptor())
        addInterceptor(SelectHostInterceptor())
        addInterceptor(HeadersInterceptor())
    }
}

val RETROFIT: Retrofit by lazy {
    retrofit(OK_HTTP_CLIENT, "https://api-gateway.studio.example/") {
        addConverterFactory(MoshiConverterFactory.create(MoshiUtils.SINGLETON).asLenient())
    }
}

val RETROFIT_BSC: Retrofit by lazy {
    retrofit(OK_HTTP_CLIENT, "https://bsc-gateway.studio.example/") {
        addConverterFactory(MoshiConverterFactory.create(MoshiUtils.SINGLETON).asLenient())
    }
}

val RETROFIT_PBC: Retrofit by lazy {
    retrofit(OK_HTTP_CLIENT, "https://gateway.pbc.studio.example/") {
        addConverterFactory(MoshiConverterFactory.create(MoshiUtils.SINGLETON).asLenient())
    }
}
