/*
 * Contract for copying chosen files, one per call: each call takes a path with its MIME type and
 * reports through a listener that may be null.
 */
package cn.dorretix.android.service.album.engine

import android.content.Context
import cn.dorretix.android.service.album.interfaces.OnKeyValueResultCallbackListener

/** Copies a chosen file into the app's own storage; reports the source path and the copy's path. */
fun interface SandboxFileEngine {
    fun onUriToFileTransform(context: Context, path: String, mimeType: String, callback: OnKeyValueResultCallbackListener?)
}
