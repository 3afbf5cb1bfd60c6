/*
 * Package-scene appointment handler that tracks the click, sets spmClickToAppointment on the scene
 * and then starts package selection for an appointment.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.model.ProductSelectorSource

internal class AppointmentAction3(private val scene: PackageDetailScene) : () -> Unit {
    override fun invoke() {
        scene.trackAppointmentClickData()
        scene.spmClickToAppointment = "1001.1012.1203_loc2.3"
        scene.choosePackage(ProductSelectorSource.APPOINTMENT)
    }
}
