/*
 * Maps a banner key string to its Brand, returning null for any key not listed.
 */
package cn.dorretix.android.bu.home.model.ext

import cn.dorretix.android.bu.home.model.Brand

/**
 * Keys match exactly, so "mantu" and "mantuGuofeng" give different brands.
 */
fun getBannerBrand(key: String): Brand? = when (key) {
    "xiezhen" -> Brand.XIE_ZHEN
    "himoBlue" -> Brand.BLUE
    "himoGold" -> Brand.GOLD
    "himoKids" -> Brand.KIDS
    "family" -> Brand.FAMILY
    "mantuGuofeng" -> Brand.GUO_FENG
    "mantu" -> Brand.MAN_TU
    "shopLab" -> Brand.SHOP_LAB
    else -> null
}
