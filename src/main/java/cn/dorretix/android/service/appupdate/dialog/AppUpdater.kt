/*
 * Shows the version dialog only when a newer version exists and no download is running.
 */
package cn.dorretix.android.service.appupdate.dialog

import android.content.Context
import cn.dorretix.android.base.utils.isHasNewVersion
import cn.dorretix.android.service.appupdate.utils.Constant

class AppUpdater(private val context: Context) {
    var enforce = false
    var onClose: (() -> Unit)? = null

    /**
     * Built on first use, so enforce must be set before the first checkVersion call.
     */
    private val checkVersionDialog: CheckVersionDialog by lazy {
        CheckVersionDialog(context, enforce)
    }

    fun checkVersion() {
        if (isHasNewVersion() && !Constant.isDownloading) {
            checkVersionDialog.onClose = onClose
            checkVersionDialog.show()
        }
    }
}
