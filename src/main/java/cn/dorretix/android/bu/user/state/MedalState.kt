/*
 * Holds the list of new medals, empty by default and after cancelling.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.user.model.Medal

data class MedalState(val newMedals: List<Medal> = emptyList()) : State
