/*
 * Named usage option compared by id alone.
 */
package cn.dorretix.base.model

import java.io.Serializable

data class Usage(
    val id : Long,
    val name : String
) : Serializable {

    /**
     * Same id means equal, even when names differ.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is Usage && other.id == id
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Name also feeds the hash.
        result = 31 * result + name.hashCode()
        return result
    }
}
