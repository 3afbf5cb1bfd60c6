/*
 * Holds a list of ConfigInfo entries and a separate total count.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class GuessYouLike(
    val data: List<ConfigInfo> = emptyList(),
    val total: Int,
) : Serializable
