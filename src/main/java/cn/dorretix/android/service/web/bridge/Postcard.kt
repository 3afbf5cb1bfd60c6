/*
 * A serializable envelope that pairs an optional payload with a checksum, a version that defaults
 * to 1 and a platform tag.
 */
package cn.dorretix.android.service.web.bridge

import java.io.Serializable

data class Postcard<T>(
    val data: T? = null,
    val checkSum: String = "",
    val version: Int = 1,
    val platform: String = "mainto_app"
) : Serializable
