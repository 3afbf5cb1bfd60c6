/*
 * Reusable callback that simply dismisses whichever dialog it receives.
 */
package cn.dorretix.android.module.mine.scene

import android.app.Dialog

data object AlbumSceneOnDeleteDismiss : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }

}
