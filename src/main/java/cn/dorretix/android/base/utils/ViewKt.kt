/*
 * Gives the main tab bar height in pixels and a content URI for a camera photo.
 */
package cn.dorretix.android.base.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.third.share.UShareProvider
import java.io.File

/**
 * Height of the main screen's bottom tab bar, which the tab scenes keep their content clear of.
 */
val mainTabBarHeight: Int
    /**
     * Recomputed on every read rather than cached.
     */
    @JvmName("mainTabBarHeightOf") get() = BaseApp.APP_CONTEXT.dp2px(56f)

fun getMainTabBarHeight(): Int = mainTabBarHeight

/**
 * A new, empty photo file in the app's cache, shared through the app's FileProvider so that a
 * camera app can write into it.
 */
fun getPhotoFileUri(context: Context): Uri {
    // Falls back to the internal cache when external storage isn't available.
    val dir = File(context.externalCacheDir ?: context.cacheDir, "photo").apply { mkdirs() }
    val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
    // The authority is UShareProvider's class name, which must match its manifest entry;
    // getUriForFile throws if the path isn't among the provider's configured paths.
    return FileProvider.getUriForFile(context, UShareProvider::class.java.name, file)
}
