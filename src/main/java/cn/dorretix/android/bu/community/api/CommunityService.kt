/*
 * Declares the community backend's HTTP endpoints as Retrofit suspend methods, covering album
 * photos, content feeds, content detail, publishing, likes, search history and agreement checks.
 * Callers reach them through the API singleton built from the shared RETROFIT instance, so each
 * relative path resolves against that instance's base URL. Most methods return a Response wrapping
 * a Msg envelope, so a non-2xx status does not throw and the caller must check isSuccessful before
 * reading the body, while network failures still throw. Paged feeds take a page number, and
 * sometimes a pageSize, and come back as a Pager.
 */
package cn.dorretix.android.bu.community.api

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.RETROFIT
import cn.dorretix.android.base.model.CommunityStatus
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.community.model.AddSearchHistoryReq
import cn.dorretix.android.bu.community.model.AlbumPhoto
import cn.dorretix.android.bu.community.model.CommunityAgreementAuth
import cn.dorretix.android.bu.community.model.CommunityDetail
import cn.dorretix.android.bu.community.model.CommunityHimo
import cn.dorretix.android.bu.community.model.CommunityPublishInfoReq
import cn.dorretix.android.bu.community.model.CommunityScene
import cn.dorretix.android.bu.community.model.CommunitySearchInfo
import cn.dorretix.android.bu.community.model.CommunitySearchResult
import cn.dorretix.android.bu.community.model.CommunityUserInfo
import cn.dorretix.android.bu.community.model.CommunityUserNewTip
import cn.dorretix.android.bu.community.model.ContentIdReq
import cn.dorretix.android.bu.community.model.DeleteAllSearchHistoryReq
import cn.dorretix.android.bu.community.model.TimeLabelResp
import cn.dorretix.android.bu.user.model.QiniuToken
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CommunityService {
    /**
     * Retrofit leaves a null query value out of the URL, so calling this with the default orderNum
     * sends only page and pageSize.
     */
    @GET("himo_content_community/content/content_community/photo_album_list/v1")
    suspend fun getAlbumPhotoList(
        @Query("orderNum") orderNum: String? = null,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Response<Msg<Pager<AlbumPhoto>>>

    /**
     * Unlike the list call, orderNum is required here and typed non-null.
     */
    @GET("himo_content_community/content/content_community/photo_album_detail/v1")
    suspend fun getAlbumPhotoDetail(@Query("orderNum") orderNum: String): Response<Msg<AlbumPhoto>>

    /**
     * Uses the file_system path rather than the community prefix, and passes project and
     * persistentOps through unchanged as query values.
     */
    @GET("file_system/qiniu/upload_token")
    suspend fun getPhotoUploadToken(
        @Query("project") project: String,
        @Query("persistentOps") persistentOps: String
    ): Response<Msg<QiniuToken>>

    /**
     * Kotlin callers get a deprecation warning carrying this message, but the request is still
     * sent as before.
     */
    @POST("himo_content_community/content/content_community/agree_content_authorization/v1")
    @Deprecated("see service-agreement", ReplaceWith("bu-agreement"))
    suspend fun authAgreement(): Response<Msg<Boolean>>

    @POST("himo_content_community/content/content_community/clear_content_message/v1")
    suspend fun clearMsg(): Response<Msg<Boolean>>

    @GET("himo_content_community/content/content_community/content_env_config/v1")
    suspend fun getCommunityStatusConfig(): Response<Msg<CommunityStatus>>

    /**
     * Sends no pageSize, so the size of each page is whatever the server applies for this feed.
     */
    @GET("himo_content_community/content/content_community/content_list/v1")
    suspend fun getCommunityList(
        @Query("tagId") tagId: Long,
        @Query("page") page: Int
    ): Response<Msg<Pager<CommunityDetail>>>

    /**
     * Same paging pair as getMyCommunityList, returning liked content rather than the user's own.
     */
    @GET("himo_content_community/content/content_community/user_like_content_list/v1")
    suspend fun getMyLikeCommunityList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Response<Msg<Pager<CommunityDetail>>>

    @GET("himo_content_community/content/content_community/my_content_list/v1")
    suspend fun getMyCommunityList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Response<Msg<Pager<CommunityDetail>>>

    /**
     * Returns a plain List rather than a Pager, so there is no page parameter to advance.
     */
    @GET("himo_content_community/content/content_community/official_content_list/v1")
    suspend fun getHimoCommunityList(
        @Query("tagId") tagId: Long
    ): Response<Msg<List<CommunityHimo>>>

    /**
     * Sends the content id in a JSON body rather than as a query value.
     */
    @POST("himo_content_community/content/content_community/content_view/v1")
    suspend fun viewContent(@Body body: ContentIdReq): Response<Msg<Boolean>>

    @GET("himo_content_community/content/content_community/content_detail/v1")
    suspend fun getCommunityDetail(@Query("contentId") contentId: Long): Response<Msg<CommunityDetail>>

    @GET("himo_content_community/content/content_search/content_search_config/v1")
    suspend fun getSearchDefaultHistoryAndHot(): Response<Msg<CommunitySearchInfo>>

    /**
     * searchName and sortType are both required and sent as query values alongside the paging
     * pair.
     */
    @GET("himo_content_community/content/content_community/content_search/v1")
    suspend fun getSearchResult(
        @Query("searchName") searchName: String,
        @Query("sortType") sortType: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Response<Msg<Pager<CommunitySearchResult>>>

    /**
     * Shares its path with getTimeLabel, so the same reply is decoded here as CommunityScene and
     * there as TimeLabelResp.
     */
    @GET("himo_content_community/content/content_community/content_publish_config/v1")
    suspend fun getCommunityScene(): Response<Msg<CommunityScene>>

    @GET("himo_content_community/content/content_community/content_user_info/v1")
    suspend fun getUserInfo(): Response<Msg<CommunityUserInfo>>

    @GET("himo_content_community/content/content_community/unreleased_order_exists/v1")
    suspend fun hasUnPublishOrder(): Response<Msg<Boolean>>

    /**
     * Same endpoint as getCommunityScene, read into a different model.
     */
    @GET("himo_content_community/content/content_community/content_publish_config/v1")
    suspend fun getTimeLabel(): Response<Msg<TimeLabelResp>>

    /**
     * Returns the created CommunityDetail, while editContent returns only a Boolean.
     */
    @POST("himo_content_community/content/content_community/content_add/v1")
    suspend fun publishContent(@Body body: CommunityPublishInfoReq): Response<Msg<CommunityDetail>>

    @POST("himo_content_community/content/content_community/content_update/v1")
    suspend fun editContent(@Body body: CommunityPublishInfoReq): Response<Msg<Boolean>>

    @POST("himo_content_community/content/content_community/content_delete/v1")
    suspend fun deleteContent(@Body body: ContentIdReq): Response<Msg<Boolean>>

    /**
     * like and unlike send the same ContentIdReq body to different paths.
     */
    @POST("himo_content_community/content/content_community/content_like/v1")
    suspend fun like(@Body body: ContentIdReq): Response<Msg<Boolean>>

    @GET("himo_content_community/content/content_community/user_new_tips/v1")
    suspend fun getUserTip(): Response<Msg<CommunityUserNewTip>>

    /**
     * Declared without a return type, so Retrofit discards the body and a non-2xx status throws
     * instead of being returned.
     */
    @POST("himo_content_community/content/content_community/content_tip_close/v1")
    suspend fun closePublishTip()

    @POST("himo_content_community/content/content_community/content_like_cancel/v1")
    suspend fun unlike(@Body body: ContentIdReq): Response<Msg<Boolean>>

    /**
     * Both the search word and brand are required, and the reply is a String.
     */
    @POST("himo_content_community/content/content_search/content_search_words_create/v1")
    suspend fun addSearchHistory(@Body body: AddSearchHistoryReq): Response<Msg<String>>

    @POST("himo_content_community/content/content_search/content_search_words_delete/v1")
    suspend fun deleteAllSearchHistory(@Body body: DeleteAllSearchHistoryReq): Response<Msg<Boolean>>

    @POST("himo_content_community/content/content_community/content_share/v1")
    suspend fun shareContent(@Body body: ContentIdReq): Response<Msg<Boolean>>

    /**
     * Deprecated with the same message as authAgreement.
     */
    @Deprecated("see service-agreement", ReplaceWith("bu-agreement"))
    @GET("himo_content_community/content/content_community/is_show_authorization_layer/v1")
    suspend fun isNeedGrantAuth(): Response<Msg<CommunityAgreementAuth>>

    companion object {
        // Created once, when the companion object is first used, and every caller then shares this
        // proxy.
        val API: CommunityService = RETROFIT.create(CommunityService::class.java)
    }
}
