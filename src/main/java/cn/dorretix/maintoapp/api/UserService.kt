/*
 * Retrofit interface for user endpoints: token login, reading and marking message status, and
 * fetching account details, all returned as RxJava Flowables.
 */
package cn.dorretix.maintoapp.api

import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.base.model.Account
import io.reactivex.Flowable
import kotlin.jvm.JvmStatic
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserService {

    /**
     * Only the raw Response with an empty body is returned, so callers can check the status; brand
     * defaults to the fixed value shown.
     */
    @GET("user_auth/login/token")
    fun loginByToken(@Query("token") token: String,
                     @Query("brand") brand: String = "mantu_app"
    ): Flowable<Response<Void>>

    @GET("project_mainto_app/user/unreadMessageStatus/v1")
    fun isMessagesRead(): Flowable<BaseResponse<Boolean>>

    @POST("project_mainto_app/user/updateMessageStatus/v1")
    fun setMessagesRead(): Flowable<BaseResponse<Boolean>>

    companion object {
        @JvmStatic
        val INSTANCE = API_SERVICE.create(UserService::class.java)
    }

    @GET("appointment_platform/user/user/detail/v1")
    fun getUserInfo(): Flowable<BaseResponse<Account>>

}
