/*
 * Contract for a pluggable compressor: the selector passes the whole batch of source URIs at once,
 * with a single listener that may be null.
 */
package cn.dorretix.android.service.album.engine

import android.content.Context
import android.net.Uri
import cn.dorretix.android.service.album.interfaces.OnKeyValueResultCallbackListener

/**
 * Compresses the chosen files; reports each through [OnKeyValueResultCallbackListener.onCallback] with
 * the source (as given) and the compressed path, or null to keep the source.
 */
fun interface CompressFileEngine {
    fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?)
}
