/*
 * Feeds user store states to a UserChangeRecalculator, and collectLatest cancels an unfinished
 * recalculation when a newer state arrives.
 */
package cn.dorretix.android.module.product.scene

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class UserFlowCollector(private val scene: SubmitOrderScene) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scene.userStore.flow.collectLatest(UserChangeRecalculator(scene)::invoke)
    }
}
