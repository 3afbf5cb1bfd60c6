/*
 * Serializable series entry; every field defaults to zero or empty, including the nested children
 * list.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class Series(
    val seriesId: Long = 0,
    val parentId: Long = 0,
    val name: String = "",
    val engName: String = "",
    val sort: Long = 0,
    val indexArray: List<Int> = listOf(),
    val children: List<Children> = listOf()
) :Serializable{}
