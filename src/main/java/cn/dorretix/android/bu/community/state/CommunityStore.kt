/*
 * Holds the community screen's data in one immutable CommunityState and changes it only by
 * copying, through Mutation extensions that call mutate(state.copy(...)). Action extensions move
 * work onto Dispatchers.IO and hand their own Action receiver to same-named helpers. Three paged
 * lists (my posts, liked posts, order album photos) share one rule: page 1 replaces the list and
 * its running count, and any later page appends to both. Other suspend functions call
 * CommunityService.API directly and give the Retrofit Response back to the caller without touching
 * state.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.state.Mutation
import cn.dorretix.android.arch.state.State
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.community.api.CommunityService
import cn.dorretix.android.bu.community.model.AlbumPhoto
import cn.dorretix.android.bu.community.model.CommunityDetail
import cn.dorretix.android.bu.community.model.CommunityHimo
import cn.dorretix.android.bu.community.model.CommunityIndex
import cn.dorretix.android.bu.community.model.CommunityScene
import cn.dorretix.android.bu.community.model.CommunityUserInfo
import cn.dorretix.android.bu.community.model.CommunityUserNewTip
import cn.dorretix.android.bu.community.model.ContentIdReq
import cn.dorretix.android.bu.community.model.combinationAlbumPhotoList
import cn.dorretix.android.bu.community.model.communityScene
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class CommunityStore : Store<CommunityStore.CommunityState>() {

    /**
     * Each paged feed is a triple of the last Pager, the accumulated list and a running item
     * count. The Pager fields have no defaults, so every construction must supply them, as
     * initState does.
     */
    data class CommunityState(
        val communityScene: CommunityScene? = null,
        val userNewTip: CommunityUserNewTip? = null,

        val communityIndex: CommunityIndex? = null,
        val userInfo: CommunityUserInfo? = null,

        val myCommunityPager: Pager<CommunityDetail>,
        val myCommunityList: List<CommunityDetail> = emptyList(),
        val myCommunitySumOfPager: Int = 1,

        val myLikeCommunityPager: Pager<CommunityDetail>,
        val myLikeCommunityList: List<CommunityDetail> = emptyList(),
        val myLikeCommunitySumOfPager: Int = 1,

        val orderAlbumPhotoPager: Pager<AlbumPhoto>,
        val orderAlbumPhotoList: List<AlbumPhoto> = emptyList(),
        val orderAlbumPhotoSumOfPager: Int = 1,

        val orderAlbumPhoto: AlbumPhoto? = null
    ) : State

    /**
     * Builds the starting state. Only the three required pagers are passed, so every nullable
     * field starts null, every list starts empty and every count starts at 1.
     */
    override fun initState(): CommunityState = CommunityState(
        myCommunityPager = Pager.defaultPager(),
        myLikeCommunityPager = Pager.defaultPager(),
        orderAlbumPhotoPager = Pager.defaultPager()
    )

    companion object {

        internal suspend fun Mutation<CommunityState>.replaceCommunityScene(data: CommunityScene?) {
            mutate(state.copy(communityScene = data))
        }

        internal suspend fun Mutation<CommunityState>.replaceUserTip(data: CommunityUserNewTip?) {
            mutate(state.copy(userNewTip = data))
        }

        // data (the himo list) always replaces the stored one whole. Only the community list and
        // its count depend on the page number.
        internal suspend fun Mutation<CommunityState>.replaceIndexList(
            data: List<CommunityHimo>,
            pager: Pager<CommunityDetail>,
            tagId: Long
        ) {
            // 第一页替换列表，之后的页追加到已有列表
            val list = if (pager.page == 1) {
                pager.data
            } else {
                (state.communityIndex?.communityList ?: emptyList()) + pager.data
            }

            // Unlike the other paged lists, this count grows by pager.pageSize rather than by the
            // number of items received. With pageSize 10, page 1 gives 10 and page 2 gives 20. If
            // page 2 arrives while communityIndex is still null, it gives 1 + 10 = 11.
            val sumOfPager = if (pager.page == 1) {
                pager.pageSize
            } else {
                (state.communityIndex?.communitySumOfPager ?: 1) + pager.pageSize
            }

            // A new CommunityIndex is built on every call, so the tagId stored is always the one
            // from the latest page.
            mutate(
                state.copy(
                    communityIndex = CommunityIndex(data, pager, list, sumOfPager, tagId)
                )
            )
        }

        internal suspend fun Mutation<CommunityState>.replaceUserInfo(data: CommunityUserInfo?) {
            mutate(state.copy(userInfo = data))
        }

        // The count adds up the sizes of the pages received. For example, page 1 with 8 items
        // gives 8, then page 2 with 5 items gives 13. A page above 1 that arrives before any page
        // 1 starts from the default 1, so 5 items give 6.
        internal suspend fun Mutation<CommunityState>.replaceMyCommunityList(pager: Pager<CommunityDetail>) {
            val list = if (pager.page == 1) {
                pager.data
            } else {
                state.myCommunityList + pager.data
            }

            val sumOfPager = if (pager.page == 1) {
                pager.data.size
            } else {
                state.myCommunitySumOfPager + pager.data.size
            }

            // The incoming pager is stored as it is, so its page number can be read back later.
            mutate(
                state.copy(
                    myCommunityPager = pager,
                    myCommunityList = list,
                    myCommunitySumOfPager = sumOfPager
                )
            )
        }

        // Uses the same replace-or-append and counting rule as the my-posts list, but reads and
        // writes only the liked-post fields.
        internal suspend fun Mutation<CommunityState>.replaceMyLikeCommunityList(pager: Pager<CommunityDetail>) {
            val list = if (pager.page == 1) {
                pager.data
            } else {
                state.myLikeCommunityList + pager.data
            }

            val sumOfPager = if (pager.page == 1) {
                pager.data.size
            } else {
                state.myLikeCommunitySumOfPager + pager.data.size
            }

            mutate(
                state.copy(
                    myLikeCommunityPager = pager,
                    myLikeCommunityList = list,
                    myLikeCommunitySumOfPager = sumOfPager
                )
            )
        }

        // Uses the same rule again for the order album photo list. The single orderAlbumPhoto
        // field is left untouched.
        internal suspend fun Mutation<CommunityState>.replaceAlbumPhotoList(pager: Pager<AlbumPhoto>) {
            val list = if (pager.page == 1) {
                pager.data
            } else {
                state.orderAlbumPhotoList + pager.data
            }

            val sumOfPager = if (pager.page == 1) {
                pager.data.size
            } else {
                state.orderAlbumPhotoSumOfPager + pager.data.size
            }

            mutate(
                state.copy(
                    orderAlbumPhotoPager = pager,
                    orderAlbumPhotoList = list,
                    orderAlbumPhotoSumOfPager = sumOfPager
                )
            )
        }

        // Unlike the other replace functions, this one takes a non-null value, so it cannot clear
        // the field.
        internal suspend fun Mutation<CommunityState>.replaceOrderAlbumPhoto(data: AlbumPhoto) {
            mutate(state.copy(orderAlbumPhoto = data))
        }

        // The called helper gets the Action as an argument, so any state change it makes happens
        // on the IO dispatcher.
        suspend fun Action<CommunityState>.getCommunityScene() {
            withContext(Dispatchers.IO) {
                communityScene(this@getCommunityScene)

            }
        }

        suspend fun Action<CommunityState>.getUserTip() {
            withContext(Dispatchers.IO) {
                getUserTip(this@getUserTip)
            }
        }

        // The parameters are passed to the helper in a different order, with page first, then the
        // Action, then tagId.
        suspend fun Action<CommunityState>.getIndexAllList(tagId: Long, page: Int) {
            withContext(Dispatchers.IO) {
                getIndexAllList(page, this@getIndexAllList, tagId)
            }
        }

        // Runs the request on IO and returns the Response unchanged. State is not modified here,
        // so the caller must check the result and store it.
        internal suspend fun Action<CommunityState>.getHimoCommunityList(tagId: Long): Response<Msg<List<CommunityHimo>>> {
            return withContext(Dispatchers.IO) {
                CommunityService.API.getHimoCommunityList(tagId)
            }
        }

        // Works the same way as getHimoCommunityList, but fetches one page of community details
        // for the given tag.
        internal suspend fun Action<CommunityState>.getCommunityList(
            tagId: Long,
            page: Int
        ): Response<Msg<Pager<CommunityDetail>>> {
            return withContext(Dispatchers.IO) {
                CommunityService.API.getCommunityList(tagId, page)
            }
        }

        // This is not an Action extension, so it can be called without a store context. It has no
        // way to update CommunityState.
        suspend fun clearMsg(): Response<Msg<Boolean>> {
            return withContext(Dispatchers.IO) {
                CommunityService.API.clearMsg()
            }
        }

        // The service result is discarded, so the caller cannot tell whether the request
        // succeeded.
        suspend fun closePublishTip() {
            withContext(Dispatchers.IO) {
                CommunityService.API.closePublishTip()
            }
        }

        suspend fun Action<CommunityState>.getUserInfo() {
            withContext(Dispatchers.IO) {
                getUserInfo(this@getUserInfo)
            }
        }

        // The page and pageSize values are passed through to the helper. No paging rule is applied
        // here.
        suspend fun Action<CommunityState>.getMyCommunityList(page: Int, pageSize: Int) {
            withContext(Dispatchers.IO) {
                getMyCommunityList(page, pageSize, this@getMyCommunityList)
            }
        }

        suspend fun Action<CommunityState>.getMyLikeCommunityList(page: Int, pageSize: Int) {
            withContext(Dispatchers.IO) {
                getMyLikeCommunityList(page, pageSize, this@getMyLikeCommunityList)
            }
        }

        // orderNum is optional and is placed second in the helper call, between page and pageSize.
        // The explicit Unit type lets the withContext block serve as the expression body.
        suspend fun Action<CommunityState>.getCombinationAlbumPhotoList(
            orderNum: String? = null,
            page: Int,
            pageSize: Int
        ): Unit = withContext(Dispatchers.IO) {
            combinationAlbumPhotoList(page, orderNum, pageSize, this@getCombinationAlbumPhotoList)
        }

        suspend fun Action<CommunityState>.getAlbumPhotoList(page: Int, pageSize: Int) {
            withContext(Dispatchers.IO) {
                getAlbumPhotoList(page, pageSize, this@getAlbumPhotoList)
            }
        }

        // orderNum is required here, unlike getCombinationAlbumPhotoList, where it may be null.
        suspend fun Action<CommunityState>.getAlbumPhotoDetail(orderNum: String) {
            withContext(Dispatchers.IO) {
                getAlbumPhotoDetail(orderNum, this@getAlbumPhotoDetail)
            }
        }

        // Wraps the id in ContentIdReq as the request body. Any local list copy still holds its
        // old like status until it is reloaded.
        suspend fun likeCommunity(contentId: Long): Response<Msg<Boolean>> {
            return withContext(Dispatchers.IO) {
                CommunityService.API.like(ContentIdReq(contentId))
            }
        }

        // Mirrors likeCommunity, sending the same body to the unlike endpoint.
        suspend fun cancelLikeCommunity(contentId: Long): Response<Msg<Boolean>> {
            return withContext(Dispatchers.IO) {
                CommunityService.API.unlike(ContentIdReq(contentId))
            }
        }

        // The Boolean inside Msg is left for the caller to read. Nothing in the state records it.
        suspend fun hasUnPublishOrder(): Response<Msg<Boolean>> {
            return withContext(Dispatchers.IO) {
                CommunityService.API.hasUnPublishOrder()
            }
        }
    }
}
