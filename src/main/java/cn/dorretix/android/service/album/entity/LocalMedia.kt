/*
 * Serializable record of one chosen file plus the copies the engines may add. availablePath
 * prefers compressPath, then sandboxPath, then path: with only sandboxPath set it yields the copy.
 */
package cn.dorretix.android.service.album.entity

import java.io.Serializable

/**
 * One chosen file: [path] as the picker gave it (a content URI), plus the sandbox copy and the
 * compressed file when the engines made them.
 */
class LocalMedia(var path: String? = null, var mimeType: String? = null) : Serializable {
    var sandboxPath: String? = null
    var compressPath: String? = null

    /** The best file to show or upload. */
    val availablePath: String?
        get() = compressPath ?: sandboxPath ?: path
}
