/*
 * Single-method callback pairing a source path with its result path.
 */
package cn.dorretix.android.service.album.interfaces

fun interface OnKeyValueResultCallbackListener {
    fun onCallback(srcPath: String?, resultPath: String?)
}
