/*
 * Builds a recommended product's cover address from its cover host and image.
 */
package cn.dorretix.android.bu.home.model.ext

import cn.dorretix.android.bu.home.model.RecommendProd

val RecommendProd.cover: String
    get() = coverHost + coverImg
