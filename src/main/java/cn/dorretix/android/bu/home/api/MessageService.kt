/*
 * Declares the suspend Retrofit calls for user messages: a paged list, an unread flag and a
 * mark-all-read POST that sends no body.
 */
package cn.dorretix.android.bu.home.api

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.RETROFIT
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.home.model.Message
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MessageService {

    /**
     * page and pageSize go out as query parameters as given, and the result comes back wrapped in
     * a Pager.
     */
    @GET("appointment_platform/user/user/message_list/v1")
    suspend fun getMessageList(
        @Query("page") page: Int, @Query("pageSize") pageSize: Int
    ): Response<Msg<Pager<Message>>>

    @GET("appointment_platform/user/user/unread_message_status/v1")
    suspend fun isHasUnReadMessage(): Response<Msg<Boolean>>

    @POST("appointment_platform/user/user/update_message_status/v1")
    suspend fun updateMessageAllRead(): Response<Msg<Boolean>>

    companion object {
        // Created once when the companion is first used and shared by every caller.
        val API = RETROFIT.create(MessageService::class.java)
    }
}
