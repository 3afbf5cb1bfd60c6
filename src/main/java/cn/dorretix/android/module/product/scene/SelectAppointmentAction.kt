package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.model.ProductSelectorSource

/**
 * Handles the select-appointment tap. It records that click, then opens appointment product
 * selection with its own fixed tag.
 */
private class SelectAppointmentAction(private val scene: ProductDetailScene) : () -> Unit {
    override fun invoke() {
        scene.trackSelectAppointmentClickData()
        // This uses a different tag literal from the appointment-button actions.
        scene.chooseProduct(
            ProductSelectorSource.APPOINTMENT,
            "1001.1003.1201_loc1.1"
        )
    }
}
