/*
 * Retrofit interface for the CDN, fetching the config file by relative path and APKs by a
 * caller-given URL, through one shared instance.
 */
package cn.dorretix.appupdate.api

import io.reactivex.Flowable

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface CDNService {

    @GET("mainto_app/global_config_android.json")
    fun getGlobalConfig(): Flowable<ResponseBody>

    /**
     * Retrofit resolves this URL against the base URL; an absolute URL replaces it.
     */
    @GET
    fun downloadApk(@Url url: String): Call<ResponseBody>


    companion object {
        @JvmStatic
        val INSTANCE: CDNService = API_SERVICE.create(CDNService::class.java)
    }
}
