/*
 * Holds the community detail state and offers suspend actions that call the community API on the
 * IO dispatcher. getCommunityDetail is the only action that writes state. On failure it shows a
 * toast, on a non-empty response it passes the body to the setCommunityDetail mutation, and
 * otherwise it only logs. viewContent discards its result, while like, unlike, shareContent and
 * deleteContent return the raw Retrofit response, so their callers must check success and update
 * state themselves.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.state.Mutation
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.community.api.CommunityService
import cn.dorretix.android.bu.community.model.CommunityDetail
import cn.dorretix.android.bu.community.model.ContentIdReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class CommunityDetailStore : Store<CommunityDetailState>() {

    override fun initState(): CommunityDetailState = CommunityDetailState()

    companion object {

        // --------------------- mutation
        internal suspend fun Mutation<CommunityDetailState>.setCommunityDetail(
            communityDetail: CommunityDetail
        ) {
            // copy replaces only communityDetail and keeps every other field of the current state.
            mutate(state.copy(communityDetail = communityDetail))
        }

        // --------------------- service
        suspend fun Action<CommunityDetailState>.getCommunityDetail(contentId: Long) {
            withContext(Dispatchers.IO) {
                val resp = CommunityService.API.getCommunityDetail(contentId)
                when {
                    // The failure branch is checked first and writes nothing to state; it shows
                    // the error message, or the fixed fallback text when that message is null.
                    !resp.success() -> Toaster.toast(resp.error().message ?: "小海马迷路了～")
                    // This branch is reached only after success(); the body is asserted non-null
                    // with !! and written through store.mutation.
                    resp.notEmpty() -> store.mutation.setCommunityDetail(resp.data()!!)
                    else -> Logger.d("resp of ${CommunityDetail::class.java} is empty!")
                }
            }
        }

        suspend fun Action<CommunityDetailState>.viewContent(reqBody: ContentIdReq) {
            // The response is dropped, so a failed view call is neither shown nor logged here.
            withContext(Dispatchers.IO) { CommunityService.API.viewContent(reqBody) }
        }

        // Returns the response unchanged so the caller can read the Boolean result and its
        // success; unlike, shareContent and deleteContent follow the same pattern.
        suspend fun Action<CommunityDetailState>.like(reqBody: ContentIdReq): Response<Msg<Boolean>> =
            withContext(Dispatchers.IO) { CommunityService.API.like(reqBody) }

        suspend fun Action<CommunityDetailState>.unlike(reqBody: ContentIdReq): Response<Msg<Boolean>> =
            withContext(Dispatchers.IO) { CommunityService.API.unlike(reqBody) }

        suspend fun Action<CommunityDetailState>.shareContent(reqBody: ContentIdReq): Response<Msg<Boolean>> =
            withContext(Dispatchers.IO) { CommunityService.API.shareContent(reqBody) }

        suspend fun Action<CommunityDetailState>.deleteContent(reqBody: ContentIdReq): Response<Msg<Boolean>> =
            withContext(Dispatchers.IO) { CommunityService.API.deleteContent(reqBody) }

    }

}
