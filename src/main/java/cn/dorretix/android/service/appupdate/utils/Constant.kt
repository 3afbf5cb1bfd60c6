/*
 * Holds process-wide flags; @Volatile makes a write visible at once to other threads.
 */
package cn.dorretix.android.service.appupdate.utils

object Constant {

    /** Set while a new version is being downloaded, so the update prompt is not shown again. */
    @Volatile
    var isDownloading = false
}
