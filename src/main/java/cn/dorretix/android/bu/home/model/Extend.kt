/*
 * Serializable type-and-params pair, with params holding an object as a string.
 */
package cn.dorretix.android.bu.home.model

import java.io.Serializable

data class Extend(
    val params: String = "", // {cityPackageId : ''}
    val type: String = "",
) : Serializable
