/*
 * Named preference with optional image path, Gson-mapped from image_path.
 */
package cn.dorretix.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Preference(
    val id: Long,
    val name: String,
    @SerializedName("image_path") val imagePath : String?,
) : Serializable {

    /**
     * Equal whenever ids match, regardless of name or imagePath.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is Preference && other.id == id
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // A null imagePath contributes 0 to the hash.
        result = 31 * result + (imagePath?.hashCode() ?: 0)
        return result
    }
}
