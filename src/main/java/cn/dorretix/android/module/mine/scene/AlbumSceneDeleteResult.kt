/*
 * Reacts to an album delete result: it toasts the outcome and, on success, drops the row from the
 * adapter.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.module.mine.R

internal fun AlbumScene.onDeleteResult(success: Boolean, deleteItemPoi: Int) {
    if (success) {
        Toaster.toast(R.string.mine_delete_album_dialog_toast_success)
        albumAdapter.remove(deleteItemPoi)
        // For example, deleting index 2 of 5 items leaves 4, so rows 2 and 3 rebind.
        albumAdapter.notifyItemRangeChanged(deleteItemPoi, albumAdapter.itemCount - deleteItemPoi)
        if (albumAdapter.itemCount == 0) {
            binding.state.showEmpty()
        }
    } else {
        Toaster.toast(R.string.mine_delete_album_dialog_toast_fail)
    }
}
