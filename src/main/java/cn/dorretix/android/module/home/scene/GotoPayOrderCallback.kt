/*
 * No-argument callback that sends its captured order to the scene's pay-order step when invoked.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.bu.order.model.IndexOrder

internal class GotoPayOrderCallback(private val scene: HomeScene, private val indexOrder: IndexOrder) : () -> Unit {
    override fun invoke() {
        scene.gotoPayOrder(indexOrder)
    }
}
