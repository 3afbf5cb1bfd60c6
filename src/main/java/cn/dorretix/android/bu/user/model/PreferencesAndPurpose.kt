/*
 * Pairs the preference and purpose lists, both defaulting to empty.
 */
package cn.dorretix.android.bu.user.model

import java.io.Serializable

data class PreferencesAndPurpose(
    val preferences: List<Preference> = listOf(),
    val purposes: List<Purpose> = listOf()
) : Serializable {
}
