/*
 * ImageEngine backed by Glide, kept as one lazily built instance that Java code reaches through
 * GlideEngine.getGlideEngine().
 */
package cn.dorretix.android.service.album.engineimpl

import android.content.Context
import android.widget.ImageView
import cn.dorretix.android.service.album.engine.ImageEngine
import com.bumptech.glide.Glide

class GlideEngine private constructor() : ImageEngine {
    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        // centerCrop fills the whole cell and crops whatever overflows; a null url is handed to
        // Glide unchanged.
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    companion object {
        private val instance by lazy { GlideEngine() }

        @JvmStatic
        fun getGlideEngine() = instance
    }
}
