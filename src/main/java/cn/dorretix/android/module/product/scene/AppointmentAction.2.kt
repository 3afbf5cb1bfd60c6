package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.model.ProductSelectorSource

/**
 * Tracks the appointment click, then opens the product chooser in appointment mode with this entry
 * tag.
 */
private class AppointmentAction(private val scene: ProductDetailScene) : () -> Unit {
    override fun invoke() {
        scene.trackAppointmentClickData()
        scene.chooseProduct(
            ProductSelectorSource.APPOINTMENT,
            "1001.1003.1203_loc4.3"
        )
    }
}
