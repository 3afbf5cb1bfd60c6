/*
 * Serializable payload with optional preference and purpose lists and an optional push flag, all
 * null by default.
 */
package cn.dorretix.android.bu.user.api.body

import cn.dorretix.android.bu.user.model.Preference
import cn.dorretix.android.bu.user.model.Purpose
import java.io.Serializable

class UserTagBody(val preference: List<Preference>? = null, val purpose: List<Purpose>? = null, val enablePush: Boolean? = null) : Serializable
