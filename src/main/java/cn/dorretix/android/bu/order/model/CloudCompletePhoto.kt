/*
 * Serializable record of a photo's path, integer id and version string.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

/**
 * Every field has a default of empty string or zero, so it can be built with no arguments.
 */
data class CloudCompletePhoto(
        val path: String = "",
        val photoId: Int = 0,
        val version: String = ""
)  : Serializable
