/*
 * Account endpoints for user details and for setting or resetting a password, created from the
 * shared API_SERVICE.
 */
package cn.dorretix.login.api

import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.base.model.Account
import cn.dorretix.login.api.requestBody.ResetPwdBody
import cn.dorretix.android.bu.user.api.body.SetPwdBody
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserService {
    companion object {
        @JvmStatic
        val INSTANCE = API_SERVICE.create(UserService::class.java)
    }

    @GET("appointment_platform/user/user/detail/v1")
    fun getUserInfo(): Flowable<BaseResponse<Account>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * segment in the base URL.
     */
    @POST("/project_mainto_app/user/changUserPasswordDirect/v1")
    fun setPwd(@Body setPwdBody: SetPwdBody): Flowable<BaseResponse<Boolean>>

    @POST("project_mainto_app/user/forgetUserPassword/v1")
    fun resetPwd(@Body resetPwdBody: ResetPwdBody): Flowable<BaseResponse<String>>
}
