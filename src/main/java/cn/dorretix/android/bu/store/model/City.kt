/*
 * Serializable city record, with the store types it offers.
 */
package cn.dorretix.android.bu.store.model

import java.io.Serializable

data class City(
    val cityId: Long = 0,
    val name: String = "",
    val pinyin: String = "",
    val hot: Boolean = false,
    val storeType: List<StoreType> = emptyList()
) : Serializable {
    /**
     * Cuts the name before its first 市, so 上海市 gives 上海; names without 市 come back unchanged.
     */
    val showName: String
        get() = if (name.contains("市")) name.substring(
            0,
            name.indexOf("市")
        ) else name
}
