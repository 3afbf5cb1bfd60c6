/*
 * Serializable profession with id, name and its occupations, each an id and name pair; all fields
 * have defaults.
 */
package cn.dorretix.android.bu.user.model

import java.io.Serializable

data class Profession(
    val professionId: Long = 0,
    val name: String = "",
    val items: List<Occupation> = listOf()
) : Serializable {

    data class Occupation(
        // id
        val positionId: Long = 0,
        // 工作
        val name: String = ""
    ) : Serializable {}
}
