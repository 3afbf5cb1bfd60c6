/*
 * Fetches share info for an album from AlbumStore and shares it to WeChat as a mini program. A
 * failed call toasts the error, and an empty reply is only logged.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.user.api.body.AlbumShareRecordBody
import cn.dorretix.android.bu.user.model.Album
import cn.dorretix.android.bu.user.model.AlbumShare
import cn.dorretix.android.bu.user.state.AlbumStore
import cn.dorretix.android.third.share.Platform

internal suspend fun AlbumScene.shareAlbum(album: Album) {
    // The body holds the order number, each photo's version id and path, and the NORMAL share
    // type.
    val resp = AlbumStore.getShareInfo(AlbumShareRecordBody(album.orderNum, album.photos.map {
        AlbumShareRecordBody.Photo(it.photoVersionId, it.path)
    }, AlbumShareRecordBody.ShareType.NORMAL))
    when {
        !resp.success() -> Toaster.toast(resp.error().message ?: "小海马迷路了～")
        resp.notEmpty() -> resp.data().let {
            // The link is shareUrl with shareRecordId appended.
            sharer.shareMini(it!!.shareTitle, "", it.shareImg, it.shareUrl + it.shareRecordId)
                .share(Platform.WECHAT)
        }
        else -> Logger.d("resp of ${AlbumShare::class.java} is empty!")
    }
}
