/*
 * Reruns the scene's calc whenever a user state is delivered.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.user.state.UserState

internal class UserChangeRecalculator(private val scene: SubmitOrderScene) {
    suspend operator fun invoke(state: UserState) {
        scene.calc()
    }
}
