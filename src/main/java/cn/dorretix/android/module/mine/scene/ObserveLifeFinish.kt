/*
 * Closes this scene by removing it from its navigator each time the phone appeal finish event
 * arrives.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.base.utils.BUS
import kotlinx.coroutines.flow.collectLatest

suspend fun ChangeOriginPhoneScene.observeAppealLifeFinish() {
    BUS.match<Void>("event_phone_appeal_life_finish").collectLatest {
        navigator.remove(this)
    }
}
