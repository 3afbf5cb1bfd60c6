/*
 * Callback for one bitmap load: success gives the bitmap, failure an optional placeholder.
 */
package cn.dorretix.android.base.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/**
 * Result of GlideUtils.loadBitmapImageWithSize.
 */
interface BitmapDownloadListener {
    fun onDownloadSuccess(bitmap: Bitmap)

    fun onDownloadFail(placeholder: Drawable?)
}
