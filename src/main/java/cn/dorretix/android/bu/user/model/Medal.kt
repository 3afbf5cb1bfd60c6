/*
 * Serializable medal with two ids, a name and an optional nested Content holding the medal image
 * string.
 */
package cn.dorretix.android.bu.user.model

import java.io.Serializable

data class Medal(val medalId : Long = 0,
                 val recordId: Long = 0,
                 val name: String = "",
                 val content: Content? = null) : Serializable {

    data class Content(val medalImg: String = ""): Serializable
}
