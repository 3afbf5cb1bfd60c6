package cn.dorretix.android.arch.http

import android.content.Context
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.io.File

/**
 * 构建一个[OkHttpClient]
 *
 * 该方会创建一个自带日志拦截器和缓存目录的[OkHttpClient]，以满足生产级别的需求；但请考虑在生产环境中将[logLevel]设为[HttpLoggingInterceptor.Level.NONE]。
 *
 * 你可以在[build]参数中自定义更多设置，如拦截器等。
 *
 * @param appContext Application-level [Context]
 * @param logLevel Log level of http request.
 * @param build developer could custom more parameters in this block.
 *
 * @see OkHttpClient
 */
fun httpClient(appContext: Context, logLevel: HttpLoggingInterceptor.Level, build: OkHttpClient.Builder.() -> Unit): OkHttpClient {
    val builder = OkHttpClient.Builder()
    build(builder)
    // Added after the caller's block, so this logger runs after any interceptors added in build
    // and logs the request they produce.
    builder.addInterceptor(HttpLoggingInterceptor().setLevel(logLevel))
    // Responses are cached in the "http" subfolder of the app cache directory, capped at
    // MAX_CACHE_SIZE; this overrides any cache set in build.
    builder.cache(Cache(File(appContext.cacheDir, "http"), MAX_CACHE_SIZE))
    return builder.build()
}

/**
 * 构建一个[Retrofit]
 *
 * 该方法的一些参数需要结合你所在业务接口而决定
 *
 *
 * @param client An [OkHttpClient] instance to be invoked.
 * @param baseUrl The base url of your http request
 * @param build In this block you can add parameters like [Converter.Factory]
 * @return A [Retrofit] instance to build apis relying on current [client].
 */
fun retrofit(client: OkHttpClient, baseUrl: String, build: Retrofit.Builder.() -> Unit): Retrofit {
    // Base URL and client are set before build runs, so the block may still replace either of
    // them.
    val builder = Retrofit.Builder().baseUrl(baseUrl).client(client)
    build(builder)
    return builder.build()
}

/**
 * 50 * 1024 * 1024 = 52,428,800 bytes.
 */
private const val MAX_CACHE_SIZE = 50L*1_024*1_024 //50M
