/*
 * Declares the Retrofit login endpoints, each returning an RxJava Flowable. The login calls yield
 * a raw Response<Void>, so callers read only the status and headers, while the captcha and token
 * calls wrap their payload in BaseResponse.
 */
package cn.dorretix.login.api

import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.login.api.requestBody.CaptchaLoginBody
import cn.dorretix.login.api.requestBody.SendSmsBody
import cn.dorretix.login.api.requestBody.VerifyTCaptchaBody
import io.reactivex.Flowable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginService {
    companion object {
        /**
         * JvmStatic exposes INSTANCE to Java as a static field; the proxy is built once from
         * API_SERVICE when the companion initializes.
         */
        @JvmStatic
        val INSTANCE = API_SERVICE.create(LoginService::class.java)
    }

    @FormUrlEncoded
    @POST("user_auth/login/pass")
    fun loginByPwd(
        @Query("phone") phone: String,
        @Field("pass") pass: String,
        @Query("brand") brand: String = "mantu_app",
    ): Flowable<Response<Void>>

    @POST("user_auth/wxLoginByPhone")
    fun loginByCaptcha(@Body captchaLoginBody: CaptchaLoginBody): Flowable<Response<Void>>

    @POST("project_mainto_app/notify/getInvisibleCaptchaUseTencent/v1")
    fun verifyTCaptcha(@Body verifyTCaptchaBody: VerifyTCaptchaBody): Flowable<BaseResponse<String>>

    @POST("project_mainto_app/notify/getSmsCodeWithInvisibleTencent/v1")
    fun sendSmsCaptcha(@Body sendSmsBody: SendSmsBody): Flowable<BaseResponse<Void>>

    /**
     * Kotlin evaluates default arguments at each call, so deviceToken reads the current
     * AccountManager.umengToken every time.
     */
    @GET("user_auth/getTokenFromApp")
    fun getToken(
        @Query("deviceToken") deviceToken: String = AccountManager.umengToken,
        @Query("brand") brand: String = "mantu_app",
    ): Flowable<BaseResponse<String>>

    /**
     * Every argument here is sent as a URL query parameter, with no request body.
     */
    @GET("user_auth/login/openid")
    fun loginByWx(
        @Query("phone") phone: String,
        @Query("caption") captcha: String,
        @Query("accessToken") accessToken: String,
        @Query("openId") openId: String,
        @Query("headImg") headImg: String,
        @Query("brand") brand: String = "mantu_app",
    ): Flowable<Response<Void>>
}
