/*
 * A data class Gson fills from JSON, with an active and a normal icon, whose equality compares all
 * five fields.
 */
package cn.dorretix.mine.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Brand(
        val brand: String?,
        val name: String?,
        val lighting: Boolean,
        @SerializedName("icon_active")
        val iconActive: String?,
        @SerializedName("icon_normal")
        val iconNormal: String?
) : Serializable
