/*
 * Builds a Retrofit client for one base URL on top of an OkHttp client that runs an optional
 * caller interceptor, then the shared header interceptor, with an on-disk response cache.
 * Construction checks the URL, builds the OkHttp client, publishes it in the companion, then
 * builds Retrofit with Gson conversion and RxJava2 call adapters; create() makes service proxies
 * from that Retrofit.
 */
package cn.dorretix.base.http

import android.text.TextUtils
import cn.dorretix.base.BaseApp
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import cn.dorretix.base.http.intercepter.HeadersInterceptor
import cn.dorretix.base.utils.GsonInstance
import java.io.File
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiService @JvmOverloads constructor(baseUrl: String, interceptor: Interceptor? = null) {

    companion object {
        /**
         * 50 * 1024 * 1024 = 52,428,800 bytes.
         */
        private const val DISK_CACHE_SIZE: Long = 50 * 1024 * 1024//缓存大小配置
        /**
         * The client lives in the companion and holds the one built last; each ApiService keeps
         * its own Retrofit, and create() uses it.
         */
        var okHttpClient: OkHttpClient? = null
            private set // OKHttpClient对象

    }

    private var retrofit: Retrofit? = null

    init {
        // baseUrl is non-null, so only "" trips this.
        if (TextUtils.isEmpty(baseUrl)) {
            throw IllegalArgumentException("baseUrl must not be empty!")
        }

        //初始化okHttpClient
        val client = createHttpClient(interceptor)
        // Each new ApiService overwrites this, even one with a different base URL.
        okHttpClient = client
        //初始化retrofit
        retrofit = Retrofit.Builder().client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonInstance.instance()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build()
    }

    private fun createHttpClient(interceptor: Interceptor?): OkHttpClient {
        val builder = OkHttpClient.Builder()

        //添加拦截器
        interceptor?.let { builder.addInterceptor(it) }
        //添加公共头部
        builder.addInterceptor(HeadersInterceptor())

        //配置缓存文件
        val cacheDirectory = File(BaseApp.sAppContext.cacheDir, "http")
        builder.cache(Cache(cacheDirectory, DISK_CACHE_SIZE))

        return builder.build()
    }

    fun <T> create(service: Class<T>): T {
        // Retrofit is assigned in init, so it is non-null once construction returns.
        return retrofit!!.create(service)
    }
}
