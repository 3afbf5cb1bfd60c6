/*
 * Declares the Retrofit endpoints for the signed-in user's profile, tags, medals, membership
 * milestones, coupons and product cards, photo albums, phone-number changes and passwords. Every
 * method is a suspend function returning a raw Response, so non-2xx statuses arrive as values
 * instead of throwing. Most replies use the Msg envelope, while the bsc-support paths reply in
 * JavaMsg. The companion builds proxies on RETROFIT and RETROFIT_BSC, so the same relative path
 * reaches a different host depending on which field a caller uses. Several methods carry default
 * arguments or fixed query strings in their paths, letting callers omit those values.
 */
package cn.dorretix.android.bu.user.api

import cn.dorretix.android.base.http.JavaMsg
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.RETROFIT
import cn.dorretix.android.base.http.RETROFIT_BSC
import cn.dorretix.android.base.model.CommunityStatus
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.user.api.body.AlbumShareRecordBody
import cn.dorretix.android.bu.user.api.body.AppointAgreementVersion
import cn.dorretix.android.bu.user.api.body.BindCouponBody
import cn.dorretix.android.bu.user.api.body.ChangePhoneBody
import cn.dorretix.android.bu.user.api.body.CouponBody
import cn.dorretix.android.bu.user.api.body.CouponChangeBody
import cn.dorretix.android.bu.user.api.body.IndividuationStatusBody
import cn.dorretix.android.bu.user.api.body.MilestoneIdBody
import cn.dorretix.android.bu.user.api.body.ModifyPwdBody
import cn.dorretix.android.bu.user.api.body.OrderNumBody
import cn.dorretix.android.bu.user.api.body.PhoneAppealBody
import cn.dorretix.android.bu.user.api.body.PhonePasswordBody
import cn.dorretix.android.bu.user.api.body.PhoneSmsCodeBody
import cn.dorretix.android.bu.user.api.body.ProductCouponBody
import cn.dorretix.android.bu.user.api.body.ReceiveCouponBody
import cn.dorretix.android.bu.user.api.body.RecordIdBody
import cn.dorretix.android.bu.user.api.body.UserInfoBody
import cn.dorretix.android.bu.user.api.body.UserTagBody
import cn.dorretix.android.bu.user.model.AlbumPager
import cn.dorretix.android.bu.user.model.AlbumShare
import cn.dorretix.android.bu.user.model.BindCouponResult
import cn.dorretix.android.bu.user.model.CenterFaceData
import cn.dorretix.android.bu.user.model.Coupon
import cn.dorretix.android.bu.user.model.IsStudentCoupon
import cn.dorretix.android.bu.user.model.Medal
import cn.dorretix.android.bu.user.model.MemberBenefit
import cn.dorretix.android.bu.user.model.MemberRule
import cn.dorretix.android.bu.user.model.MilestoneData
import cn.dorretix.android.bu.user.model.MineBanner
import cn.dorretix.android.bu.user.model.PhoneStatus
import cn.dorretix.android.bu.user.model.PhotoSize
import cn.dorretix.android.bu.user.model.PreferencesAndPurpose
import cn.dorretix.android.bu.user.model.Profession
import cn.dorretix.android.bu.user.model.QiniuToken
import cn.dorretix.android.bu.user.model.ReceiveCouponResult
import cn.dorretix.android.bu.user.model.UsableCoupon
import cn.dorretix.android.bu.user.model.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserService {

    /**
     * The Boolean arrives inside Msg and is separate from the HTTP status, so a successful
     * response can still carry false.
     */
    @POST("appointment_platform/user/user/set_protocol_version/v1")
    suspend fun agreeAppointAgreement(@Body body: AppointAgreementVersion): Response<Msg<Boolean>>

    /**
     * Pairs with setIndividuationRecommendStatus below. Both paths start with bsc-ab-split rather
     * than appointment_platform, so where they land depends on which companion proxy issues them.
     */
    @GET("bsc-ab-split/ab-split/privacy/user/individuation/getStatus")
    suspend fun getIndividuationRecommendStatus(): Response<Msg<Boolean>>

    @POST("bsc-ab-split/ab-split/privacy/user/individuation/setStatus")
    suspend fun setIndividuationRecommendStatus(@Body body: IndividuationStatusBody): Response<Msg<Boolean>>


    @GET("appointment_platform/user/user/detail/v1")
    suspend fun getUserInfo(): Response<Msg<User>>

    @GET("appointment_platform/order/order/consume_store_ids/v1")
    suspend fun getConsumedStore(): Response<Msg<List<Long>>>


    @GET("appointment_platform/user/user/preferences/v1")
    suspend fun getPreferencesAndPurposes(): Response<Msg<PreferencesAndPurpose>>

    @GET("appointment_platform/user/user/professions/v1")
    suspend fun getProfessions(): Response<Msg<List<Profession>>>

    /**
     * Both edit calls reply with a full User, the same type getUserInfo returns.
     */
    @POST("appointment_platform/user/user/edit_info/v1")
    suspend fun editUserInfo(@Body body: UserInfoBody): Response<Msg<User>>

    @POST("appointment_platform/user/user/edit_tag/v1")
    suspend fun editUserTag(@Body body: UserTagBody): Response<Msg<User>>

    @GET("file_system/qiniu/upload_token?project=avatar")
    suspend fun getQiniuAvatarToken(): Response<Msg<QiniuToken>>

    /**
     * All three values go out as query parameters, so Retrofit URL-encodes picturePath instead of
     * posting it in a body.
     */
    @GET("project_support_domain/crop_tool/crop/detail/v1")
    suspend fun centerFace(
        @Query("cropType") cropType: String,
        @Query("radio") radio: String,
        @Query("picturePath") picturePath: String,
    ): Response<Msg<CenterFaceData>>

    @GET("appointment_platform/user/medal/showList/v2")
    suspend fun newMedals(): Response<Msg<List<Medal>>>

    @POST("appointment_platform/user/medal/cancelAlert/v1")
    suspend fun cancelNewMedalsAlert(@Body body: RecordIdBody):Response<Msg<Void>>

    @GET("appointment_platform/user/user_member/member_rules/v1")
    suspend fun getMemberRules(): Response<Msg<List<MemberRule>>>

    @GET("appointment_platform/user/user_member/welfare_list/v2")
    suspend fun getMemberBenefits():Response<Msg<List<MemberBenefit>>>

    @GET("appointment_platform/user/user_member/user_milestones/v1")
    suspend fun getMemberMilestone():Response<Msg<MilestoneData>>

    @POST("appointment_platform/user/user_member/receive_milestone/v1")
    suspend fun exchangeMileStone(@Body milestoneIdBody: MilestoneIdBody): Response<Msg<Boolean>>

    @POST("appointment_platform/user/user_member/alert_check/v1")
    suspend fun checkAlert(): Response<Msg<Boolean>>


    @GET("appointment_platform/user/coupon/preferential_cards/v1")
    suspend fun getUsableCoupons(): Response<Msg<UsableCoupon>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * segment in the base URL. For example, a base ending in /api/ would lose /api for this call
     * only, while every other path here is appended after it.
     */
    @POST("/appointment_platform/preferential/preferential/receive_coupon/v1")
    suspend fun receiveCoupon(@Body receiveCouponBody: ReceiveCouponBody): Response<Msg<ReceiveCouponResult>>

    @POST("appointment_platform/user/preferential/bind_preferential_code/v1")
    suspend fun exchange(@Body body: BindCouponBody): Response<Msg<BindCouponResult>>

    /**
     * A null type makes Retrofit drop that query parameter entirely; a non-null value is sent as
     * given.
     */
    @GET("appointment_platform/preferential/preferential/get_student_preferential")
    suspend fun isStudentCoupon(@Query("id") id: Long, @Query("type") type: String?): Response<Msg<IsStudentCoupon>>

    /**
     * Both coupon list calls take their filters and paging in the body object rather than in query
     * strings, and both reply with Pager<Coupon>.
     */
    @POST("appointment_platform/preferential/coupon/multi_coupon_list/v1")
    suspend fun getCouponList(@Body body: CouponBody): Response<Msg<Pager<Coupon>>>

    @POST("appointment_platform/user/preferential/replace_product_card/v1")
    suspend fun changeCoupon(@Body body: CouponChangeBody): Response<Msg<Boolean>>

    @POST("appointment_platform/preferential/product_card/multi_product_card_list/v1")
    suspend fun getProductCouponList(@Body body: ProductCouponBody): Response<Msg<Pager<Coupon>>>


    @GET("himo_content_community/content/content_community/content_env_config/v1")
    suspend fun getCommunityStatus(): Response<Msg<CommunityStatus>>


    @GET("appointment_platform/user/photo_album/picture_type/v1")
    suspend fun getPhotoType(
        @Query("orderNum")
        orderNum: String, @Query("photoVersionId") photoVersionId: Long,
    ): Response<Msg<String>>

    /**
     * When lastOrderReserveTime is null, Retrofit leaves it out. For example, getAlbum(1, 20,
     * null) sends only page=1 and pageSize=20.
     */
    @GET("appointment_platform/user/photo_album/list/v1")
    suspend fun getAlbum(
        @Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("lastOrderReserveTime") lastOrderReserveTime: String?,
    ): Response<Msg<AlbumPager>>

    @POST("appointment_platform/user/photo_album/create_share_record/v1")
    suspend fun addAlbumShareRecord(@Body body: AlbumShareRecordBody): Response<Msg<AlbumShare>>

    @POST("appointment_platform/user/photo_album/delete_share_photo/v1")
    suspend fun deleteShareAlbum(@Body body: OrderNumBody): Response<Msg<Boolean>>

    /**
     * With no arguments, both brand and channel fall back to the defaults shown, so a plain
     * getMineBanners() call always requests the same resource set.
     */
    @GET("appointment_platform/common/undertake/resource_data/v1")
    suspend fun getMineBanners(@Query("brand") brand: String = "personal_center", @Query("channel") channel: String = "himo_app"): Response<Msg<List<MineBanner>>>


    @GET("project_support_domain/crop_tool/crop/picture_measures/v1")
    suspend fun getPhotoSizes(@Query("pictureType") pictureType: String): Response<Msg<List<PhotoSize>>>

    /**
     * This uses the same upload_token path as getQiniuAvatarToken but with different fixed query
     * values, so the two return tokens for different upload targets.
     */
    @GET("file_system/qiniu/upload_token?project=himo-product&dirRule=himo")
    suspend fun getChangePhoneQiniuToken(): Response<Msg<QiniuToken>>

    /**
     * The defaults allow a call with no arguments. type is sent as the number 2 unless given.
     */
    @GET("bsc-support/user/phoneState")
    suspend fun getPhoneStatus(@Query("phone") phone: String = "", @Query("type") type: Int = 2): Response<JavaMsg<PhoneStatus>>


    /**
     * From here through checkPhonePassword, the bsc-support paths reply in JavaMsg rather than
     * Msg.
     */
    @POST("bsc-support/user/createAccountAudit")
    suspend fun createAccountAudit(@Body body: PhoneAppealBody): Response<JavaMsg<Boolean>>

    /**
     * 更换手机号码
     */
    @POST("bsc-support/user/changePhoneToNew")
    suspend fun changePhoneToNew(@Body body: ChangePhoneBody): Response<JavaMsg<Boolean>>

    /**
     * 校验手机短信验证码
     */
    @POST("bsc-support/user/checkPhoneCode")
    suspend fun checkPhoneSmsCode(@Body body: PhoneSmsCodeBody): Response<JavaMsg<Boolean>>

    @POST("bsc-support/user/checkPhonePassword")
    suspend fun checkPhonePassword(@Body body: PhonePasswordBody): Response<JavaMsg<Boolean>>

    /**
     * This shares its name with LoginService.resetPwd but lives on another interface, with a
     * different path, body type and Boolean result, so the two never clash.
     */
    @POST("appointment_platform/user/user/change_user_password/v1")
    suspend fun resetPwd(@Body body: ModifyPwdBody): Response<Msg<Boolean>>

    /**
     * Every proxy here is created when the companion is first accessed. Each one sends relative
     * paths to the base URL of the Retrofit instance that built it.
     */
    companion object {
        val API: UserService = RETROFIT.create(UserService::class.java)

        // BSC_API and the RECOMMEND_API field below are separate proxies from the same
        // RETROFIT_BSC, so they send identical requests to the same base URL.
        val BSC_API: UserService = RETROFIT_BSC.create(UserService::class.java)

        //推荐个性化弹窗
        val RECOMMEND_API: UserService = RETROFIT_BSC.create(UserService::class.java)
    }
}
