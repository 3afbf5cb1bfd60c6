package cn.dorretix.android.module.home.scene

import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import com.bytedance.scene.ktx.requireNavigationScene

/**
 * Dismisses the dialog, then opens the system location settings screen; the result comes back to
 * LocationSettingsResult under request code 10001.
 */
class LocationSettingsConfirm(private val scene: HomeScene): (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        scene.requireNavigationScene()
            .startActivityForResult(intent, 10001, ReLocateOnResult(scene))
    }
}
