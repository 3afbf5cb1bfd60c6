package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.model.ProductSelectorSource

/**
 * Handles the select-appointment tap by tracking it, then starting appointment product selection
 * with a fixed tag.
 */
private class SelectAppointmentAltAction(private val scene: ProductDetailScene) : () -> Unit {
    override fun invoke() {
        scene.trackSelectAppointmentClickData()
        // The tag literal goes to chooseProduct unchanged.
        scene.chooseProduct(
            ProductSelectorSource.APPOINTMENT,
            "1001.1003.1201_loc1.1"
        )
    }
}
