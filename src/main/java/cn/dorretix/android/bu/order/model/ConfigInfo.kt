/*
 * Serializable configuration entry keyed by config and city ids, carrying jump target fields,
 * brand, cover image and host strings, and an integer sort value.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

/**
 * All thirteen fields default to zero or an empty string, so it can be built with no arguments.
 */
data class ConfigInfo(
        val configId: Long = 0,
        val cityId: Long = 0,
        val configType: String = "",
        val jumpType: String = "",
        val jumpContent: String = "",
        val jumpLinkType: String = "",
        val jumpAppid: String = "",
        val jumpOriginalAppid: String = "",
        val jumpContentBrand: String = "",
        val brand: String = "",
        val coverImg: String = "",
        val coverHost: String = "",
        val sort: Int = 0
) : Serializable
