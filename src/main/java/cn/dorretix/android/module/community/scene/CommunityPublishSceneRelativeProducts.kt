/*
 * Holds a file-private, lazily created, initially empty list of Product.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.bu.community.model.Product

/**
 * 管理相关商品。
 */
private val relativeProducts: ArrayList<Product> by lazy {
    ArrayList()
}
