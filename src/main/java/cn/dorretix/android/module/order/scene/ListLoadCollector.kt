/*
 * Starts list loading on the scene's binding state. It passes the scene's list loader and async
 * scope to listLoad.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.arch.ui.loader.listLoad
import cn.dorretix.android.bu.order.state.OrderListState

import kotlinx.coroutines.flow.FlowCollector

internal class ListLoadCollector(private val scene: OrderListScene) {

    suspend operator fun invoke(collector: FlowCollector<OrderListState>) {
        scene.binding.state.listLoad(scene.listLoader, scene.asyncScope)
    }
}
