/*
 * Toasts a fixed share-succeeded message for every successful share, whatever the platform.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.third.share.Platform

data object AlbumSceneInitViewShareSuccess : (Platform) -> Unit {

    override fun invoke(platform: Platform) {
        Toaster.toast(R.string.mine_album_share_success)
    }

}
