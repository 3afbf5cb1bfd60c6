/*
 * Handles an appointment tap by tracking the click, then opening product selection for
 * appointments.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.model.ProductSelectorSource

private class AppointmentAltAction(private val scene: ProductDetailScene) : () -> Unit {
    override fun invoke() {
        scene.trackAppointmentClickData()
        // The tag string goes to chooseProduct unchanged.
        scene.chooseProduct(
            ProductSelectorSource.APPOINTMENT,
            "1001.1003.1203_loc4.3"
        )
    }
}
