/*
 * Select-package handler that records the tap, stores a fixed code on the scene and then opens
 * package selection for an appointment.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.model.ProductSelectorSource

internal class SelectPackageAction(private val scene: PackageDetailScene) : () -> Unit {
    override fun invoke() {
        scene.trackSelectPackage()
        scene.spmClickToAppointment = "1001.1012.1201_loc1.1"
        scene.choosePackage(ProductSelectorSource.APPOINTMENT)
    }
}
