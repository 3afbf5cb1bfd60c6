/*
 * A stateless dialog callback that simply dismisses the dialog it receives.
 */
package cn.dorretix.android.module.mine.scene

import android.app.Dialog

internal object AlbumSceneSkuServiceDialog : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
