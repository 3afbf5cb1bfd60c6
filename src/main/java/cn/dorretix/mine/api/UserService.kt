/*
 * Declares user account, membership, album, message and logout endpoints as an interface, whose
 * implementation comes from the shared API_SERVICE through the companion's INSTANCE. Each method
 * maps to one HTTP call on a path relative to that service's base URL, except getInvoiceDetail,
 * which takes its address at call time. Results come back as Flowable streams of BaseResponse or
 * BaseListResponse wrappers, so callers subscribe and unwrap the data themselves. The album list
 * arrives as an AlbumMsg page, and request bodies are the small classes in requestBody.
 */
package cn.dorretix.mine.api

import cn.dorretix.base.http.response.BaseListResponse
import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.base.model.Account
import cn.dorretix.base.model.Industry
import cn.dorretix.mine.api.requestBody.AlbumShareRecordBody
import cn.dorretix.mine.api.requestBody.GiftCardOrderBody
import cn.dorretix.mine.api.requestBody.MilestoneIdBody
import cn.dorretix.mine.api.requestBody.OrderIdBody
import cn.dorretix.mine.api.requestBody.ResetPwdBody
import cn.dorretix.mine.api.requestBody.UserInfoBody
import cn.dorretix.mine.api.requestBody.UserTagBody
import cn.dorretix.mine.model.AlbumShare
import cn.dorretix.mine.model.Brand
import cn.dorretix.mine.model.GiftCardOrder
import cn.dorretix.mine.model.MemberAct
import cn.dorretix.mine.model.MemberBenefit
import cn.dorretix.mine.model.Message
import cn.dorretix.mine.model.MileStoneData
import cn.dorretix.mine.model.PreferencesAndUsages
import cn.dorretix.mine.model.QiniuToken
import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * getMessages and getAlbum are paged through page and pageSize query values, and getAlbum also
 * sends lastOrderReserveTime as a third query value. getQiniuAvatarToken has project=avatar fixed
 * in its path, so it only ever asks for the avatar upload token. Calls typed BaseResponse<Void> or
 * Boolean? may carry no data, so the wrapper's status is what tells success. getInvoiceDetail
 * returns the raw Response<ResponseBody>, which leaves the status check, body parsing and closing
 * of the body to the caller.
 */
interface UserService {

    /**
     * 获取用户信息
     */
    @GET("appointment_platform/user/user/detail/v1")
    fun getUserInfo(): Flowable<BaseResponse<Account>>

    /**
     * 获取用户行业列表
     */
    @GET("appointment_platform/user/user/professions/v1")
    fun getIndustries(): Flowable<BaseListResponse<Industry>>

    /**
     * 获取偏好及用途列表
     */
    @GET("appointment_platform/user/user/preferences/v1")
    fun getPreferencesAndUsages(): Flowable<BaseResponse<PreferencesAndUsages>>

    /**
     * 编辑用户信息
     */
    @POST("appointment_platform/user/user/edit_info/v1")
    fun updateUserInfo(@Body body: UserInfoBody): Flowable<BaseResponse<Account>>

    /**
     * 编辑用户标签
     */
    @POST("appointment_platform/user/user/edit_tag/v1")
    fun updateUserTag(@Body body: UserTagBody): Flowable<BaseResponse<Account>>

    /**
     * 重置密码
     */
    @POST("project_mainto_app/user/changUserPassword/v1")
    fun resetPwd(@Body resetPwdBody: ResetPwdBody): Flowable<BaseResponse<Boolean>>

    /**
     * 获取七牛token
     */
    @GET("file_system/qiniu/upload_token?project=avatar")
    fun getQiniuAvatarToken(): Flowable<BaseResponse<QiniuToken>>

    /**
     * 获取消息列表
     */
    @GET("project_mainto_app/user/messageList/v1")
    fun getMessages(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Flowable<BaseListResponse<Message>>

    /**
     * 检查弹窗
     */
    @POST("project_mainto_app/user/alertCheck/v1")
    fun alertCheck(): Flowable<BaseResponse<Boolean?>>

    /**
     * 获取图片类型
     */
    @GET("appointment_platform/user/photo_album/picture_type/v1")
    fun getPhotoType(
        @Query("orderNum") orderNum: String,
        @Query("photoVersionId") photoVersionId: Long
    ): Flowable<BaseResponse<String?>>

    /**
     * 礼品卡订单详情
     */
    @POST("project_mainto_app/user/giftCard/orderDetail/v1")
    fun getGiftCardOrderDetail(@Body giftCardOrderBody: GiftCardOrderBody): Flowable<BaseResponse<GiftCardOrder>>

    /**
     * 获取相册信息列表
     */
    @GET("appointment_platform/user/photo_album/list/v1")
    fun getAlbum(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("lastOrderReserveTime") lastOrderReserveTime: String
    ): Flowable<BaseResponse<AlbumMsg>>

    /**
     * 获取用户品牌信息
     */
    @GET("appointment_platform/user/user_member/user_brands/v1")
    fun getBrands(): Flowable<BaseListResponse<Brand>>

    /**
     * 获取发票详情
     */
    @GET
    fun getInvoiceDetail(@Url url: String): Flowable<Response<ResponseBody>>

    /**
     * 获取个人里程碑
     */
    @GET("appointment_platform/user/user_member/user_milestones/v1")
    fun getMemberMilestone(): Flowable<BaseResponse<MileStoneData>>

    /**
     * 领取里程碑礼品
     */
    @POST("appointment_platform/user/user_member/receive_milestone/v1")
    fun exchangeMileStone(@Body milestoneIdBody: MilestoneIdBody): Flowable<BaseResponse<Boolean?>>

    /**
     * 获取会员福利列表
     */
    @GET("appointment_platform/user/user_member/welfare_list/v1")
    fun getMemberBenefits(): Flowable<BaseListResponse<MemberBenefit>>

    /**
     * 领取零售福利
     */
    @POST("appointment_platform/user/user_member/receive_welfare_retail/v1")
    fun exchangeRetailGift(): Flowable<BaseResponse<Void>>

    /**
     * 获取会员活动列表
     */
    @POST("appointment_platform/user/user_member/activity_list/v1")
    fun getMemberActs(): Flowable<BaseListResponse<MemberAct>>

    /**
     * 兑换生日礼物
     */
    @POST("appointment_platform/user/user_member/exchange_birth_gift/v1")
    fun exchangeBirthdayGift(@Body orderIdBody: OrderIdBody): Flowable<BaseResponse<Void>>

    /**
     * 添加相册分享记录
     */
    @POST("appointment_platform/user/photo_album/create_share_record/v1")
    fun addAlbumShareRecord(@Body body: AlbumShareRecordBody): Flowable<BaseResponse<AlbumShare>>

    /**
     * 升级会员
     */
    @POST("appointment_platform/user/user_member/upgrade_member/v1")
    fun upgradeMemberSystem(): Flowable<BaseResponse<Boolean?>>

    /**
     * 退出登录
     */
    @GET("user_auth/logout")
    fun logout(): Flowable<BaseResponse<Void?>>

    /**
     * Gives callers one ready instance, so none has to build the service itself.
     */
    companion object {
        // Created once, on first use of the companion, and shared by all callers; it needs
        // API_SERVICE, so that top-level value is initialized first.
        val INSTANCE: UserService = API_SERVICE.create(UserService::class.java)
    }
}
