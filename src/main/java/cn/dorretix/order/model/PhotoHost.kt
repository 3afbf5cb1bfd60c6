/*
 * Holds two nullable host strings, upload and compress, keyed in JSON by those exact names.
 */
package cn.dorretix.order.model

import java.io.Serializable

class PhotoHost(
        val upload: String?,
        val compress: String?
) : Serializable
