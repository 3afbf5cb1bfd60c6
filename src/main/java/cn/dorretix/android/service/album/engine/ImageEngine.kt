/*
 * Contract through which grid cells get their thumbnails; GlideEngine is one implementation.
 */
package cn.dorretix.android.service.album.engine

import android.content.Context
import android.widget.ImageView

/** Loads a picture (path or URL) into a grid cell. */
interface ImageEngine {
    fun loadGridImage(context: Context, url: String?, imageView: ImageView)
}
