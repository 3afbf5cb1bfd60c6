/*
 * Toasts a fixed share-failed message for every failed share, ignoring both the platform and the
 * error.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.third.share.Platform

data object AlbumSceneInitViewShareFail : (Platform, Throwable) -> Unit {

    override fun invoke(platform: Platform, e: Throwable) {
        Toaster.toast(R.string.mine_album_share_fail)
    }

}
