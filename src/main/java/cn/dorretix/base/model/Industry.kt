/*
 * Two-level list of industries, each holding its occupations, both keyed by Long id.
 */
package cn.dorretix.base.model

import java.io.Serializable

data class Industry(
    val id: Long,
    val name: String,
    val items: List<Occupation>
) : Serializable {
    data class Occupation(
        val id: Long,
        val name: String
    ) : Serializable
}
