/*
 * Asks the server to move the scene's order to the selected day, schedule time and store. A
 * RespProcessor shows loading on start and dismisses it on end. On data, it runs
 * ChangeAppointResult with the order captured before launch. Nothing happens if the scene has no
 * order.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.utils.YMD_FORMATTER
import cn.dorretix.android.bu.order.api.body.ChangeAppointBody
import cn.dorretix.android.bu.order.state.OrderDetailStore

import kotlinx.coroutines.launch

internal class ChangeAppointAction(private val scene: SelectShopTimeScene) : () -> Unit {
    override fun invoke() {
        val order = scene.order ?: return
        scene.asyncScope.launch {
            RespProcessor<Boolean>().apply {
                onStart {
                    ChangeAppointLoading(scene)()
                }
                onEnd {
                    ChangeAppointDismiss(scene)()
                }
                onData {
                    // Runs in the scope of the outer launch, not the scene's scope
                    launch {
                        ChangeAppointResult(scene, order)()
                    }
                }
            }.request {
                val date = YMD_FORMATTER.format(scene.selectedDay)
                val selectedTime = scene.selectedSchedule!!.time
                // Appends seconds to the schedule time, so a time of 10:30 yields "<formatted day>
                // 10:30:00".
                val time = "$date $selectedTime:00"
                OrderDetailStore.changeAppoint(
                    ChangeAppointBody(
                        order.orderNo, time, scene.selectedStoreId
                    )
                )
            }
        }
    }
}
