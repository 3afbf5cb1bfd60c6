/*
 * Sends an order to payment, first showing a risk dialog when the first alert-content risk entry
 * has both content and a url.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.model.RiskManagement
import cn.dorretix.android.service.riskmanagement.dialog.RiskManagementDialog

internal fun OrderListScene.checkRiskManagement(riskManagementList: List<RiskManagement>, order: Order) {
    val alertContent = riskManagementList.firstOrNull { it.jump?.type == RiskManagement.Jump.JumpType.ALERT_CONTENT }
    val url = alertContent?.jump?.url
    val content = alertContent?.jump?.content
    // If there is no matching entry, or its content or url is empty, payment starts without the
    // dialog.
    if (content.isNullOrEmpty() || url.isNullOrEmpty()) gotoPayOrder(order)
    else {
        val riskManagementDialog = RiskManagementDialog(this)
        // Payment then continues from the dialog's OK button.
        riskManagementDialog.onOkBtnClick = { gotoPayOrder(order) }
        riskManagementDialog.show(content, url)
    }
}
