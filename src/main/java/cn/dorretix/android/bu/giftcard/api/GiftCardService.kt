/*
 * Declares the gift card endpoints as suspend Retrofit calls and exposes one shared implementation
 * through the companion's API. Callers list, view, buy, redeem and cancel gifting of cards. Every
 * call returns the raw Response, so the caller checks the HTTP status before reading the Msg
 * payload. A network failure is thrown as an exception rather than returned as a Response.
 */
package cn.dorretix.android.bu.giftcard.api

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.RETROFIT
import cn.dorretix.android.bu.giftcard.api.body.BuyGiftCardBody
import cn.dorretix.android.bu.giftcard.api.body.CardIdBody
import cn.dorretix.android.bu.giftcard.api.body.GiftCardCodeBody
import cn.dorretix.android.bu.giftcard.model.GiftCard
import cn.dorretix.android.bu.giftcard.model.GiftCardBuyInfo
import cn.dorretix.android.bu.giftcard.model.GiftCardMoney
import cn.dorretix.android.bu.giftcard.model.GiftCardOrderNum
import cn.dorretix.android.bu.giftcard.model.GiftCardSeriesV1
import cn.dorretix.android.bu.giftcard.model.GiftCardTopicV1
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GiftCardService {
    @GET("appointment_platform/preferential/gift_card/get_list/v1")
    suspend fun getList(): Response<Msg<List<GiftCardSeriesV1>>>

    /**
     * type is passed unchecked as the type query parameter of the owned-card list.
     */
    @GET("appointment_platform/preferential/gift_card/own_list/v1")
    suspend fun getGiftCardList(@Query(value = "type") type: String): Response<Msg<List<GiftCard>>>

    @GET("appointment_platform/preferential/gift_card/get_topic_list/v1")
    suspend fun getTopicDetail(@Query(value = "topicId") topicId: Long): Response<Msg<GiftCardTopicV1>>

    @GET("appointment_platform/preferential/gift_card/get_gift_card_face_value_config/v1")
    suspend fun getGiftCardMoney(): Response<Msg<GiftCardMoney>>

    @POST("appointment_platform/preferential/gift_card/buy/v1")
    suspend fun buy(@Body body: BuyGiftCardBody): Response<Msg<GiftCardOrderNum>>

    @POST("appointment_platform/preferential/gift_card/cancel_give/v1")
    suspend fun cancelGive(@Body body: CardIdBody): Response<Msg<Boolean>>

    @GET("appointment_platform/preferential/gift_card/order_detail/v1")
    suspend fun getGiftCardOrderDetail(@Query("orderNum") orderNum: String): Response<Msg<List<GiftCardBuyInfo>>>

    /**
     * Redeems a card code; unlike the deprecated charge, it yields a String payload instead of a
     * Boolean.
     */
    @POST("appointment_platform/preferential/gift_card/chargeNew/v1")
    suspend fun giftCardRecharge(@Body body: GiftCardCodeBody): Response<Msg<String>>

    @Deprecated("使用 giftCardRecharge 替代")
    @POST("appointment_platform/preferential/gift_card/charge/v1")
    suspend fun charge(@Body body: GiftCardCodeBody): Response<Msg<Boolean>>

    companion object {
        // Built once, when the companion is first used; RETROFIT's base URL completes each
        // relative path declared above.
        val API: GiftCardService = RETROFIT.create(GiftCardService::class.java)
    }
}
