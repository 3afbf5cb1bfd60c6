/*
 * Suspend handler that decides from risk-control entries whether payment proceeds at once or only
 * after the user confirms a risk dialog.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.bu.order.model.IndexOrder
import cn.dorretix.android.bu.order.model.RiskManagement
import cn.dorretix.android.service.riskmanagement.dialog.RiskManagementDialog

/**
 * 有弹窗类风控时先弹窗确认，否则直接去支付
 */
internal class HandleRiskManagement(
    private val scene: HomeScene,
    private val indexOrder: IndexOrder,
) : suspend (List<RiskManagement>) -> Unit {

    override suspend fun invoke(riskManagements: List<RiskManagement>) {
        // Only the first entry whose jump type is ALERT_CONTENT is used; any later ones are
        // ignored.
        val alertContentRiskManagement = riskManagements.firstOrNull {
            it.jump?.type == RiskManagement.Jump.JumpType.ALERT_CONTENT
        }
        if (alertContentRiskManagement != null) {
            // An empty or missing url or content skips the dialog and pays directly, so the dialog
            // appears only when both are non-empty.
            if (alertContentRiskManagement.jump?.url.isNullOrEmpty()) {
                scene.gotoPayOrder(indexOrder)
            } else {
                if (alertContentRiskManagement.jump?.content.isNullOrEmpty()) {
                    scene.gotoPayOrder(indexOrder)
                } else {
                    alertContentRiskManagement.jump?.let {
                        RiskManagementDialog(scene).run {
                            // From the dialog, payment continues only through this OK-button
                            // callback.
                            onOkBtnClick = GotoPayOrderCallback(scene, indexOrder)
                            show(it.content, it.url)
                        }
                    }
                }
            }
        } else {
            // With no ALERT_CONTENT entry, including an empty list, payment proceeds immediately.
            scene.gotoPayOrder(indexOrder)
        }
    }

}
