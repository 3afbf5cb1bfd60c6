/*
 * Makes a private copy of a picked item and returns the copy's absolute path.
 */
package cn.dorretix.android.service.album.utils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

object SandboxTransformUtils {
    /**
     * Copies [path] (a content/file URI or a file path) into the app's files, under "Sandbox";
     * returns the copy's path, or null when the source can't be read.
     */
    @JvmStatic
    fun copyPathToSandbox(context: Context, path: String, mimeType: String?): String? = try {
        val uri = if (path.contains("://")) Uri.parse(path) else Uri.fromFile(File(path))
        // When the map knows no extension for the MIME type, the copy is named .jpg.
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "jpg"
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "Sandbox").apply { mkdirs() }
        // toUInt keeps the minus sign out of the name, so a hash of -1 becomes 4294967295; the
        // timestamp keeps repeated copies of one path apart.
        val out = File(dir, "${path.hashCode().toUInt()}_${System.currentTimeMillis()}.$ext")
        // !! turns a null stream into an exception, which the catch also maps to null.
        context.contentResolver.openInputStream(uri)!!.use { input -> out.outputStream().use { input.copyTo(it) } }
        out.absolutePath
    } catch (e: Exception) {
        null
    }
}
