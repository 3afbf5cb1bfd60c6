/*
 * Holds the profession, preference and purpose option lists for profile editing, all empty until
 * something fills them.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.user.model.Preference
import cn.dorretix.android.bu.user.model.Profession
import cn.dorretix.android.bu.user.model.Purpose

data class EditProfileState(
    val professions: List<Profession> = emptyList(),
    val preferences: List<Preference> = emptyList(),
    val purposes: List<Purpose> = emptyList(),
) : State
