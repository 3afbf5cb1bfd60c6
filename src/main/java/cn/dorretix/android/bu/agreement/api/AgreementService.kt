/*
 * Declares two suspend POST endpoints: one sends protocol keys and receives agreement records, and
 * the other reports keys back and receives a Boolean. The Response wrapper lets callers check HTTP
 * status before reading the Msg payload.
 */
package cn.dorretix.android.bu.agreement.api

import cn.dorretix.android.base.http.RETROFIT_BSC
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.bu.agreement.model.AgreementBody
import cn.dorretix.android.bu.agreement.model.AgreementReport
import cn.dorretix.android.bu.agreement.model.AgreementResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AgreementService {

    @POST("bsc-support/userProtocol/accessWhiteUrls/getUserProtocols")
    suspend fun getAllAgreements(
        @Body body: AgreementBody
    ): Response<Msg<List<AgreementResp>>>

    @POST("bsc-support/userProtocol/setUserProtocol")
    suspend fun reportUserAgreement(
        @Body body: AgreementReport
    ): Response<Msg<Boolean>>

    companion object {
        // Created from RETROFIT_BSC when the companion is first used, so every caller after that
        // shares one proxy.
        val API: AgreementService = RETROFIT_BSC.create(AgreementService::class.java)
    }

}
