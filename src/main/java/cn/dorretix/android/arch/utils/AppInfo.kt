/*
 * Reads the app's PackageInfo once through init and builds infoStr, a semicolon-separated
 * descriptor of platform, device, package, version and device id. Until init succeeds, versionName
 * returns "", versionCode -1 and pkgName null.
 */
package cn.dorretix.android.arch.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

object AppInfo {

    private var packageInfo: PackageInfo? = null
    private var deviceId = "unknown"
    private var netType = "unknown"

    var infoStr = ""

    fun init(context: Context) {
        val packageManager = context.packageManager
        try {
            // Flag 0 requests no optional fields; a failed lookup leaves packageInfo null and only
            // prints the trace.
            packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Rebuilt after the lookup so infoStr carries the version just read; before init it stays
        // empty.
        setInfoStr()
    }

    private fun setInfoStr() {
        infoStr = "platform/android-${Build.VERSION.SDK_INT}/${Build.MANUFACTURER}-${Build.MODEL};" +
                "package/maintoapp;version/${versionName()} ${versionCode()};DeviceId/${deviceId};"
    }

    fun versionName(): String {
        return if (packageInfo == null) "" else packageInfo!!.versionName
    }

    fun versionCode(): Int {
        return packageInfo?.versionCode ?: -1
    }

    fun pkgName(): String? {
        return packageInfo?.packageName
    }

    fun setDeviceId(context: Context) {
        setInfoStr()
    }

    fun deviceId(): String = deviceId
}
