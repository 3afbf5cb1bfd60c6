/*
 * Pairs product trees with package trees; both lists default to empty but may be null.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ShopProdAndPkgTree(
    val shopProdTree: List<ShopProdTree>? = emptyList(),
    val shopPkgTree: List<ProductPackage>? = emptyList()
) : Serializable
