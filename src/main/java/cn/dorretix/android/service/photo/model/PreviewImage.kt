/*
 * Serializable image location and optional caption, both empty by default.
 */
package cn.dorretix.android.service.photo.model

import java.io.Serializable

data class PreviewImage(
    val imgUrl: String = "",
    val name: String = ""
) : Serializable
