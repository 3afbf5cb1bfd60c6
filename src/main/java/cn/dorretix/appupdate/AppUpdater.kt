/*
 * Downloads a global configuration, stores it, then decides whether to show a maintenance dialog,
 * an update dialog or run the caller's callback. getGlobalConfig returns a Flowable, so nothing
 * happens until the caller subscribes. Parsing and saving run on an io thread, and the dialog
 * check runs afterwards on the main thread. That check reads the config back from AccountManager
 * rather than from the response.
 */
package cn.dorretix.appupdate

import android.content.Context

import cn.dorretix.appupdate.api.CDNService
import cn.dorretix.appupdate.ui.dialog.AppMaintainingDialog
import cn.dorretix.appupdate.ui.dialog.AppUpdateDialog
import cn.dorretix.base.model.GlobalConfig
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.AppInfoUtils
import cn.dorretix.base.utils.GsonInstance

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.regex.Pattern

object AppUpdater {

    @JvmStatic
    private val versionPattern = Pattern.compile("\\.")

    fun getGlobalConfig(context: Context, onNotUpdate: () -> Unit): Flowable<*> {
        return CDNService.INSTANCE.getGlobalConfig()
            .observeOn(Schedulers.io())
            .doOnNext {
                val configString = it.string()
                // An empty body skips saving, but the next step still runs against whatever config
                // was stored before.
                if (configString.isEmpty()) return@doOnNext
                val config = GsonInstance.instance().fromJson(configString, GlobalConfig::class.java)
                AccountManager.saveGlobalConfig(config)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                checkShowAppUpdateDialog(context, onNotUpdate)
            }
    }

    private fun checkShowAppUpdateDialog(context: Context, onNotUpdate: () -> Unit) {
        // With no stored config, no dialog is shown and onNotUpdate is not called.
        val globalConfig = AccountManager.globalConfig ?: return
        val versionName = AppInfoUtils.versionName()
        // Limit 3 yields at most three parts, each of which must parse as an Int, so a name like
        // 1.2.3-beta throws NumberFormatException.
        val versionInts = versionName.split(versionPattern, 3).map { it.toInt() }
        val currentInts = globalConfig.currentVersion.split(versionPattern, 3).map { it.toInt() }
        val minVersionInts = globalConfig.minVersion.split(versionPattern, 3).map { it.toInt() }
        // Compare major.minor.patch against the latest and the minimum supported version
        val updateRequire = (versionInts[0] < currentInts[0])
                || (versionInts[0] == currentInts[0] && versionInts[1] < currentInts[1])
                || (versionInts[0] == currentInts[0] && versionInts[1] == currentInts[1] && versionInts[2] < currentInts[2])
        // Example: installed 2.1.0 with current 2.3.0 and minimum 2.2.0 gives an update that is
        // required and forced; with minimum 2.0.5 it is offered but not forced.
        val forceUpdate = versionInts[0] < minVersionInts[0]
                || (versionInts[0] == minVersionInts[0] && versionInts[1] < minVersionInts[1])
                || (versionInts[0] == minVersionInts[0] && versionInts[1] == minVersionInts[1] && versionInts[2] < minVersionInts[2])
        // Maintenance wins over any update and returns early, so onNotUpdate is not invoked here.
        if (globalConfig.systemMaintaining) {
            val maintainingDialog = AppMaintainingDialog(context)
            maintainingDialog.update(globalConfig.systemMaintenance ?: emptyList())
            maintainingDialog.show()
            return
        }
        if (updateRequire) {
            // The callback goes to the dialog, so onNotUpdate runs only if the dialog calls it.
            val appUpdateDialog = AppUpdateDialog(context, globalConfig.downloadLink, onNotUpdate)
            appUpdateDialog.update(globalConfig.versionDesc ?: emptyList())
            appUpdateDialog.forceUpdate = forceUpdate
            appUpdateDialog.show()
        } else {
            onNotUpdate.invoke()
        }
    }

}
