/*
 * Serializable pair of a store name and its store type as text.
 */
package cn.dorretix.android.bu.store.model

import java.io.Serializable

data class ShopBrandType(
    val storeName: String = "",
    val storeType: String = ""
) : Serializable
