/*
 * Both checks read the stored app version and compare it with the installed versionName; an empty
 * stored value makes either check false.
 */
package cn.dorretix.android.base.utils

import cn.dorretix.android.arch.utils.AppInfo
import cn.dorretix.android.base.cask.AppVersionCask

/**
 * Compares dotted versions part by part as numbers ("1.10.0" > "1.9.2"); missing parts count as 0.
 */
private fun compareVersion(a: String, b: String): Int {
    // Non-numeric parts become 0, so "2.0-beta" reads as 2, 0.
    val pa = a.split(".").map { it.toIntOrNull() ?: 0 }
    val pb = b.split(".").map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(pa.size, pb.size)) {
        // "1.0" and "1.0.0" compare equal.
        val c = pa.getOrElse(i) { 0 }.compareTo(pb.getOrElse(i) { 0 })
        if (c != 0) return c
    }
    return 0
}

/**
 * The latest version stored by findVersionByAppKey is newer than the installed one.
 */
fun isHasNewVersion(): Boolean = AppVersionCask.appVersion.softwareVersion.let {
    it.isNotEmpty() && compareVersion(it, AppInfo.versionName()) > 0
}

val isHasNewVersion: Boolean
    /**
     * Named hasNewVersion on the JVM so its getter does not clash with the isHasNewVersion
     * function.
     */
    @JvmName("hasNewVersion") get() = isHasNewVersion()

/**
 * The installed version is below the lowest version still supported.
 */
fun isForcedUpdate(): Boolean = AppVersionCask.appVersion.minSoftwareVersion.let {
    it.isNotEmpty() && compareVersion(AppInfo.versionName(), it) < 0
}
