/*
 * Builds a hot product's cover address by joining its host and path.
 */
package cn.dorretix.android.bu.home.model.ext

import cn.dorretix.android.bu.home.model.HotProd

val HotProd.cover: String
    get() = imgThumbnailHost + imgPath
