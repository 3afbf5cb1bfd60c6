/*
 * Loads one page of album photos into the community store, following the same flow as the detail
 * loader. A failed response shows a toast with the server message or a fixed fallback text, an
 * empty success is only logged, and a non-empty Pager is passed to replaceAlbumPhotoList.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.community.api.CommunityService
import cn.dorretix.android.bu.community.model.AlbumPhoto

internal suspend fun getAlbumPhotoList(page: Int, pageSize: Int, action: Action<CommunityStore.CommunityState>) {
    // the first parameter of getAlbumPhotoList keeps its default value
    val resp = CommunityService.API.getAlbumPhotoList(
        page = page,
        pageSize = pageSize
    )
    if (!resp.success()) {
        Toaster.toast(
            resp.error().message ?: "小海马迷路了～"
        )
    } else {
        if (!resp.notEmpty()) {
            Logger.d("resp of ${Pager::class.java} is empty!")
        } else {
            // The assertion throws if data() still returns null even though the notEmpty check
            // passed.
            val data = resp.data()!!
            with(CommunityStore) { action.store.mutation.replaceAlbumPhotoList(data) }
        }
    }
}
