/*
 * Declares the Retrofit endpoints for signing in, sending verification codes, resetting or setting
 * a password, and fetching config, app-version and error-code data. Each is a suspend function
 * returning a raw Response, so HTTP error statuses come back as values rather than exceptions. The
 * three pbc login calls post to the same token path and differ only in their multipart parts, with
 * grant_type telling them apart. The companion builds the interface on both RETROFIT and
 * RETROFIT_PBC, so one method can reach either base URL depending on the field used. Replies
 * arrive wrapped in either Msg or JavaMsg.
 */
package cn.dorretix.android.bu.user.api

import cn.dorretix.android.base.http.JavaMsg
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.RETROFIT
import cn.dorretix.android.base.http.RETROFIT_PBC
import cn.dorretix.android.base.model.AppVersion
import cn.dorretix.android.base.model.ConfigV1
import cn.dorretix.android.bu.user.api.body.AdaptVerificationBody
import cn.dorretix.android.bu.user.api.body.GeeTestValidateBody
import cn.dorretix.android.bu.user.api.body.ResetPwdBody
import cn.dorretix.android.bu.user.api.body.SendSmsBody
import cn.dorretix.android.bu.user.api.body.SetPwdBody
import cn.dorretix.android.bu.user.model.AdaptVerificationToken
import cn.dorretix.android.bu.user.model.PbcLoginSuccess
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 登录注册相关API
 */

interface LoginService {

    @GET
    suspend fun getConfigV1(@Url url: String = CONFIG_V1_URL): Response<ConfigV1>


    /**
     * 登录、注册（已注册则登录，未注册则注册并登录）
     */
    @Multipart
    @POST("pbc-auth/oauth/token")
    suspend fun pbcLoginBySmsCode(
        @Part("grant_type") grantType: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("smscode") smsCode: RequestBody,
    ): Response<JavaMsg<PbcLoginSuccess>>


    /**
     * 密码登录
     */
    @Multipart
    @POST("pbc-auth/oauth/token")
    suspend fun pbcLoginByPassword(
        @Part("grant_type") grantType: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("password") password: RequestBody,
    ): Response<JavaMsg<PbcLoginSuccess>>

    /**
     * 一键登录
     */
    @Multipart
    @POST("pbc-auth/oauth/token")
    suspend fun pbcLoginByOneLogin(
        @Part("grant_type") grantType: RequestBody,
        @Part("processId") processId: RequestBody,
        @Part("oneloginToken") oneloginToken: RequestBody,
        @Part("authCode") authCode: RequestBody,
    ): Response<JavaMsg<PbcLoginSuccess>>

    /**
     * 登出
     */
    @GET("pbc-auth/oauth/logout")
    suspend fun pbcLogout(): Response<JavaMsg<Void>>

    /**
     * 发送登录注册短信验证码
     */
    @Multipart
    @POST("pbc-auth/smscode")
    suspend fun pbcSendSmsCode(
        @Part("type") type: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("lotNumber") lotNumber: RequestBody,
        @Part("captchaOutput") captchaOutput: RequestBody,
        @Part("passToken") passToken: RequestBody,
        @Part("genTime") genTime: RequestBody,
    ): Response<JavaMsg<Boolean>>


    /**
     * 获取Gee验证码初始化数据
     */
    @GET("appointment_platform/user/notify/get_gee_test_register/v1")
    suspend fun geeTestRegister(
        @Query("clientType")
        clientType: String = "native",
    ): Response<Msg<String>>

    /**
     * 发送短信验证码
     */
    @POST("appointment_platform/user/notify/get_sms_by_gee_test_token/v1")
    suspend fun sendSmsCaptcha(@Body sendSmsBody: SendSmsBody): Response<Msg<Void>>


    /**
     * 验证验证码结果
     */
    @POST("appointment_platform/user/notify/gee_test_validate/v1")
    suspend fun geeTestValidate(@Body body: GeeTestValidateBody): Response<Msg<String>>


    @POST("user_auth/adapt_verification")
    suspend fun adaptVerification(@Body body: AdaptVerificationBody): Response<Msg<AdaptVerificationToken>>

    /**
     * 重置密码
     */
    @POST("appointment_platform/user/user/forget_user_password/v1")
    suspend fun resetPwd(@Body resetPwdBody: ResetPwdBody): Response<Msg<Void>>

    /**
     * 设置密码
     */
    @POST("appointment_platform/user/user/change_password_direct/v1")
    suspend fun setPwd(@Body setPwdBody: SetPwdBody): Response<Msg<Void>>


    /**
     * 微信登录
     */
    @GET("user_auth/login/openid")
    suspend fun loginByWx(
        @Query("phone") phone: String,
        @Query("caption") captcha: String,
        @Query("accessToken") accessToken: String,
        @Query("openId") openId: String,
        @Query("headImg") headImg: String,
        @Query("brand") brand: String = BRAND,
    ): Response<Msg<Void>>


    /**
     * The deviceToken travels as a query parameter, not in a body, and brand falls back to BRAND
     * when the caller omits it.
     */
    @GET("user_auth/getTokenFromApp")
    suspend fun getToken(@Query("deviceToken") deviceToken: String, @Query("brand") brand: String = BRAND): Response<Msg<String>>

    /**
     * The reply is a list, so one app key can yield several version entries or none.
     */
    @GET("pbc-system/sysApplicationInfo/findVersionByAppKey")
    suspend fun findVersionByAppKey(@Query("appKey") appKey: String): Response<Msg<List<AppVersion>>>

    /**
     * The reply is a flat String-to-String map inside JavaMsg, the same envelope the other pbc
     * paths here use.
     */
    @GET("pbc-system/sysDictInfo/findErrorCode")
    suspend fun getErrorMessage(): Response<JavaMsg<Map<String, String>>>

    /**
     * Both proxies are built when the companion is first touched. A relative path such as
     * pbc-auth/oauth/token is joined to the base URL of whichever Retrofit instance created the
     * proxy, so API and PBC_API send the same call to different hosts.
     */
    companion object {
        val API: LoginService = RETROFIT.create(LoginService::class.java)

        val PBC_API: LoginService = RETROFIT_PBC.create(LoginService::class.java)

        // This is getConfigV1's default @Url, so changing it redirects that call without touching
        // either base URL.
        val CONFIG_V1_URL = "https://cdn.config-host.example/config.v1.json"

        // Sent as the brand query value by loginByWx and getToken whenever callers leave that
        // argument out.
        const val BRAND = "mantu_app"

        // Like CONFIG_V1_URL, this address is absolute, so it resolves as-is only when passed
        // through an @Url parameter. A relative path would be joined to a base URL instead.
        const val ERROR_MESSAGES_URL = "https://fed.errors-host.example/error_code_build2.json"
    }
}
