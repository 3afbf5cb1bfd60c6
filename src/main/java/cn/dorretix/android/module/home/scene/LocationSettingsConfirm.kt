package cn.dorretix.android.module.home.scene

import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import cn.dorretix.android.module.home.utils.Constant
import com.bytedance.scene.ktx.requireNavigationScene

/**
 * Dismisses the dialog, then opens the system location settings screen; the result comes back to
 * ReLocateOnResult under request code Constant.REQ_PERMISSION_CODE.
 */
class LocationSettingsConfirm(private val scene: HomeScene): (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        scene.requireNavigationScene()
            .startActivityForResult(intent, Constant.REQ_PERMISSION_CODE, ReLocateOnResult(scene))
    }
}
