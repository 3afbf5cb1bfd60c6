/*
 * Serializable preference entry with id, name and image path, all defaulted.
 */
package cn.dorretix.android.bu.user.model

import java.io.Serializable

data class Preference(
    val preferenceId: Long = 0,
    val name: String = "",
    val imagePath: String = ""
) : Serializable {
}
