/*
 * Serializable pair of a theme string and an isGray flag, false by default.
 */
package cn.dorretix.android.bu.home.model

import java.io.Serializable

data class AppTheme(val theme: String = "", val isGray: Boolean = false) : Serializable
