/*
 * Keeps the state of a community publish screen and wraps its network calls as suspend extensions
 * on the store's Action and Mutation scopes. Each call switches to Dispatchers.IO. The fetches for
 * time labels and status config follow one pattern: on failure they toast the server message or a
 * fixed fallback, on non-empty success they write the data into state through a Mutation helper,
 * and otherwise they only log. Edit, publish and agreement calls hand back the raw Response for
 * the caller to inspect. uploadPhotos needs no store: it gets an upload token, then passes the
 * files to FileUploader and reports results through callbacks.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.state.Mutation
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.model.CommunityStatus
import cn.dorretix.android.bu.community.api.CommunityService
import cn.dorretix.android.bu.community.model.CommunityAgreementAuth
import cn.dorretix.android.bu.community.model.CommunityDetail
import cn.dorretix.android.bu.community.model.CommunityPublishInfoReq
import cn.dorretix.android.bu.community.model.TimeLabelResp
import cn.dorretix.android.bu.user.model.QiniuToken
import cn.dorretix.android.third.uploader.FileUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.File

class CommunityPublishStore : Store<CommunityPublishState>() {

    override fun initState(): CommunityPublishState = CommunityPublishState()

    // 发布页的一次性事件
    val event = MutableSharedFlow<CommunityPublishEvent>()

    companion object {

        // Copies the current state and replaces only timeLabelResp, so other fields survive;
        // passing null clears the labels.
        suspend fun Mutation<CommunityPublishState>.setTimeLabel(timeLabelResp: TimeLabelResp?) {
            mutate(state.copy(timeLabelResp = timeLabelResp))
        }

        // Same copy-and-replace pattern as setTimeLabel, for the status config.
        suspend fun Mutation<CommunityPublishState>.setCommunityStatusConfig(statusConfig: CommunityStatus?) {
            mutate(state.copy(communityStatusConfig = statusConfig))
        }

        // Does not check success or touch state; the caller reads the Response itself.
        @Deprecated("see service-agreement", replaceWith = ReplaceWith("bu-agreement"))
        suspend fun Action<CommunityPublishState>.isNeedGrantAuth(): Response<Msg<CommunityAgreementAuth>> =
            withContext(Dispatchers.IO) {
                CommunityService.API.isNeedGrantAuth()
            }

        @Deprecated("see service-agreement", replaceWith = ReplaceWith("bu-agreement"))
        suspend fun Action<CommunityPublishState>.authAgreement(): Response<Msg<Boolean>> =
            withContext(Dispatchers.IO) { CommunityService.API.authAgreement() }

        // Returns only a Boolean result, while publishContent returns the created CommunityDetail.
        suspend fun Action<CommunityPublishState>.editContent(
            reqBody: CommunityPublishInfoReq
        ): Response<Msg<Boolean>> = withContext(Dispatchers.IO) {
            CommunityService.API.editContent(reqBody)
        }

        suspend fun Action<CommunityPublishState>.publishContent(
            reqBody: CommunityPublishInfoReq
        ): Response<Msg<CommunityDetail>> = withContext(Dispatchers.IO) {
            CommunityService.API.publishContent(reqBody)
        }

        // Writes to state only when the call succeeded and carried data, so a failed or empty
        // reply leaves any earlier labels in place.
        suspend fun Action<CommunityPublishState>.getTimeLabel() {
            withContext(Dispatchers.IO) {
                val response = CommunityService.API.getTimeLabel()
                if (!response.success()) {
                    Toaster.toast(response.error().message ?: "小海马迷路了～")
                } else if (response.notEmpty()) {
                    // The non-null assertion relies on the notEmpty check just above.
                    store.mutation.setTimeLabel(response.data()!!)
                } else {
                    Logger.d("resp of ${TimeLabelResp::class.java} is empty!")
                }
            }
        }

        // Callbacks come from inside the IO context and the uploader, so callers that touch UI
        // must switch threads themselves.
        suspend fun uploadPhotos(
            files: List<File>,
            onStart: () -> Unit,
            onUploaded: (List<String>, host: String) -> Unit
        ) {
            withContext(Dispatchers.IO) {
                val response = CommunityService.API.getPhotoUploadToken("discuss", "quality80")
                if (!response.success()) {
                    Toaster.toast(response.error().message ?: "小海马迷路了～")
                } else if (response.notEmpty()) {
                    // Destructuring takes the first two components of the token data, in
                    // declaration order, as the token and the host.
                    val (uploadToken, host) = response.data()!!
                    // Passing this gives the uploader the current IO coroutine scope.
                    FileUploader.uploadMultipleFile(
                        this,
                        files,
                        null,
                        uploadToken,
                        { onStart() },
                        { resultMap ->
                            onUploaded(
                                resultMap.map { it.second.response.optString("url") },
                                host
                            )
                        }
                    )
                } else {
                    Logger.d("resp of ${QiniuToken::class.java} is empty!")
                }
            }
        }

        // Same success, non-empty and empty handling as getTimeLabel, storing the result with
        // setCommunityStatusConfig.
        suspend fun Action<CommunityPublishState>.getCommunityStatusConfig() {
            withContext(Dispatchers.IO) {
                val response = CommunityService.API.getCommunityStatusConfig()
                if (!response.success()) {
                    Toaster.toast(response.error().message ?: "小海马迷路了～")
                } else if (response.notEmpty()) {
                    store.mutation.setCommunityStatusConfig(response.data()!!)
                } else {
                    Logger.d("resp of ${CommunityStatus::class.java} is empty!")
                }
            }
        }
    }
}
