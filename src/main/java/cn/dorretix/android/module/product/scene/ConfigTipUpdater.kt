/*
 * Copies the config tip list from each config state it receives into the scene adapter.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.config.state.ConfigState

internal class ConfigTipUpdater(private val scene: SubmitOrderScene) {
    suspend operator fun invoke(state: ConfigState) {
        scene.adapter.tipInfos = state.configTipList
    }
}
