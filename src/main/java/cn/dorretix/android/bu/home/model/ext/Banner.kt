/*
 * Builds a banner's full image address by joining its host and path.
 */
package cn.dorretix.android.bu.home.model.ext

import cn.dorretix.android.bu.home.model.Banner

val Banner.cover: String
    get() = imgThumbnailHost + imgPath
