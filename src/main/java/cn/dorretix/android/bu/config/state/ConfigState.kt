/*
 * Immutable store state holding the config tip list, empty until loaded.
 */
package cn.dorretix.android.bu.config.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.config.model.ConfigTipResp

data class ConfigState(
    val configTipList: List<ConfigTipResp> = emptyList(),
) : State
