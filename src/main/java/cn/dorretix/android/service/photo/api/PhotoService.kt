/*
 * Fetches a raw file body from a caller-supplied URL through a service built once from the shared
 * RETROFIT instance.
 */
package cn.dorretix.android.service.photo.api

import cn.dorretix.android.base.http.RETROFIT
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface PhotoService {

    @GET
    suspend fun getPdf(@Url url: String): Response<ResponseBody>

    companion object {
        val API: PhotoService = RETROFIT.create(PhotoService::class.java)
    }
}
