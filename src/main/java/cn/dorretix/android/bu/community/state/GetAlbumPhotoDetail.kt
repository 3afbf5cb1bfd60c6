/*
 * Loads an album photo's detail by order number into the community store. A failed response shows
 * a toast with the server message or a fixed fallback text, an empty success is only logged, and
 * otherwise replaceOrderAlbumPhoto receives the data.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.community.api.CommunityService
import cn.dorretix.android.bu.community.model.AlbumPhoto

internal suspend fun getAlbumPhotoDetail(orderNum: String, action: Action<CommunityStore.CommunityState>) {
    val resp = CommunityService.API.getAlbumPhotoDetail(
        orderNum
    )
    if (!resp.success()) {
        Toaster.toast(
            resp.error().message ?: "小海马迷路了～"
        )
    } else {
        if (!resp.notEmpty()) {
            Logger.d("resp of ${AlbumPhoto::class.java} is empty!")
        } else {
            // The assertion throws if data() is still null after notEmpty passed;
            // with(CommunityStore) then makes replaceOrderAlbumPhoto resolve against that object.
            val data = resp.data()!!
            with(CommunityStore) { action.store.mutation.replaceOrderAlbumPhoto(data) }
        }
    }
}
