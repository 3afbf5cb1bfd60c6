package cn.dorretix.android.bu.product.model.ext

import cn.dorretix.android.bu.product.model.ProdTag

/**
 * 全部商品
 */
val PROD_TAG_ALL = ProdTag(-1L, "全部")
