/*
 * Holds album state for the user module and the requests that fill it. The getMinePhotos and
 * getAlbums actions call UserService on the IO dispatcher. On failure they toast the error
 * message, or a fixed fallback text. On a non-empty body they pass the result to a mutation, which
 * writes a new AlbumState copy. The remaining functions return the raw Retrofit response and leave
 * state alone, so callers check success themselves. initState supplies the starting AlbumState.
 */
package cn.dorretix.android.bu.user.state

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
import cn.dorretix.android.base.model.CommunityStatus
import cn.dorretix.android.bu.user.api.UserService
import cn.dorretix.android.bu.user.api.body.AlbumShareRecordBody
import cn.dorretix.android.bu.user.api.body.OrderNumBody
import cn.dorretix.android.bu.user.model.Album
import cn.dorretix.android.bu.user.model.AlbumPager
import cn.dorretix.android.bu.user.model.AlbumShare
import cn.dorretix.android.bu.user.model.CenterFaceData
import cn.dorretix.android.bu.user.model.PhotoSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class AlbumStore : Store<AlbumState>() {
    companion object {

        // The first page replaces the list, later pages are appended
        suspend fun Mutation<AlbumState>.paging(pager: AlbumPager) {
            val list = if (pager.page == 1) pager.data else state.orderAlbums + pager.data
            // sumOfPager adds up the requested pageSize values, not the number of items returned.
            // Pages 1 and 2 with pageSize 10 give 20 even if page 2 held only 5 albums.
            val sumOfPager = if (pager.page == 1) pager.pageSize else state.sumOfPager + pager.pageSize
            mutate(state.copy(orderAlbums = list, pager = pager, sumOfPager = sumOfPager))
        }

        suspend fun Mutation<AlbumState>.updateMinePhotos(albums: List<Album>) {
            // Only mineDisplayAlbum changes, so the paged orderAlbums list and its counters are
            // kept.
            mutate(state.copy(mineDisplayAlbum = albums))
        }

        suspend fun Action<AlbumState>.getMinePhotos() = withContext(Dispatchers.IO) {
            try {
                // Always asks for page 1 with four items and no cursor, and stores the result
                // apart from the paged list.
                val resp = UserService.API.getAlbum(1,4,null)
                if (!resp.success()) {
                    Toaster.toast(resp.error().message ?: "小海马迷路了～")
                    return@withContext
                }
                if (resp.notEmpty()) {
                    val data = resp.data()!!
                    val albums = data.data
                    store.mutation.updateMinePhotos(
                        albums = albums
                    )
                } else {
                    Logger.d("resp of ${AlbumPager::class.java} is empty!")
                }
            } catch (E: Exception) {
                Logger.e(E)
            }
        }

        /**
         * Unlike getMinePhotos, this has no try block, so exceptions from the request reach the
         * caller.
         */
        suspend fun Action<AlbumState>.getAlbums(page: Int, pageSize: Int, lastOrderReserveTime: String? = null) =
            withContext(Dispatchers.IO) {
                // lastOrderReserveTime is sent together with page and pageSize and is null unless
                // given.
                val resp = UserService.API.getAlbum(page, pageSize, lastOrderReserveTime)
                if (!resp.success()) {
                    Toaster.toast(resp.error().message ?: "小海马迷路了～")
                    return@withContext
                }
                if (resp.notEmpty()) {
                    val data = resp.data()!!
                    // Page 1 resets orderAlbums and sumOfPager, and later pages extend them, so
                    // pages should arrive in order.
                    store.mutation.paging(
                        pager = data
                    )
                } else {
                    Logger.d("resp of ${AlbumPager::class.java} is empty!")
                }
            }

        /**
         * Pure request wrapper, with no toast, no logging and no state change.
         */
        suspend fun getShareInfo(body: AlbumShareRecordBody): Response<Msg<AlbumShare>> =
            withContext(Dispatchers.IO) {
                UserService.API.addAlbumShareRecord(body)
            }

        suspend fun getPhotoType(orderNum: String, photoVersionId: Long): Response<Msg<String>> =
            withContext(Dispatchers.IO) {
                UserService.API.getPhotoType(orderNum,photoVersionId)
            }

        suspend fun getPhotoSize(pictureType: String): Response<Msg<List<PhotoSize>>> =
            withContext(Dispatchers.IO) {
                UserService.API.getPhotoSizes(pictureType)
            }

        suspend fun centerFace(cropType: String, ratio: String, url: String): Response<Msg<CenterFaceData>> =
            withContext(Dispatchers.IO) {
                UserService.API.centerFace(cropType,ratio,url)
            }

        suspend fun deleteShareAlbum(orderNum: String): Response<Msg<Boolean>> =
            withContext(Dispatchers.IO) {
                UserService.API.deleteShareAlbum(OrderNumBody(orderNum))
            }

        /**
         * Declared on Action but never reads or mutates the store.
         */
        suspend fun Action<AlbumState>.getCommunityStatusConfig(): Response<Msg<CommunityStatus>> =
            withContext(Dispatchers.IO) {
                UserService.API.getCommunityStatus()
            }
    }

    /**
     * Every field starts from the AlbumState defaults until an action mutates it.
     */
    override fun initState(): AlbumState = AlbumState()
}
