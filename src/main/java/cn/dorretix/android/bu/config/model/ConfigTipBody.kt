/*
 * Request body for the config tip list; both id lists may be null.
 */
package cn.dorretix.android.bu.config.model

import java.io.Serializable

data class ConfigTipBody(
    val type: String,
    val productIds: List<Long>?,
    val packageIds: List<Long>?,
    val cityId: Long
) : Serializable
