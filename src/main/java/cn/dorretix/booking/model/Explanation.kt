/*
 * Serializable explanation block whose four string fields default to empty strings.
 */
package cn.dorretix.booking.model

import java.io.Serializable

class Explanation(
    val img: String = "",
    val name: String = "",
    val tip: String = "",
    val title: String = ""
) : Serializable
