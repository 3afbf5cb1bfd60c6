/*
 * Handles the result of a pushed scene: a date held in the shared constant becomes the scene's
 * selected day and is selected, and a result of true records the confirm-date click.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.module.product.utils.Constant
import com.bytedance.scene.interfaces.PushResultCallback

internal class OtherDayResultCallback(private val scene: SelectShopTimeScene) : PushResultCallback {
    override fun onResult(result: Any?) {
        Constant.selectedDate?.apply {
            scene.selectedDay = this
            scene.selectDay(scene.selectedDay)
        }
        if (result is Boolean && result) {
            scene.trackConfirmDateClick()
        }
    }
}
