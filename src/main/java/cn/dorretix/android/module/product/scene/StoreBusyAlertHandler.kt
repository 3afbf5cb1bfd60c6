/*
 * Decides whether the wrapped block runs at once or after a tip dialog. A busy value of true runs
 * it directly; otherwise the store-busy dialog is shown when configured, else the weekend dialog
 * when the scene asks for it, each running the block from its know button.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.base.cask.ConfigCask

internal class StoreBusyAlertHandler(private val block: () -> Unit, private val scene: SelectShopTimeScene) : (Boolean) -> Unit {
    override fun invoke(busy: Boolean) {
        if (busy) {
            block()
        } else {
            if (ConfigCask.configV1.showBusyAlert) {
                scene.storeBusyTipDialog.onKnowClick = StoreBusyKnowClick(block)
                scene.storeBusyTipDialog.show()
            } else if (scene.isShowInWeekendDialog()) {
                scene.weekendTipDialog.onKnowClick = WeekendKnowClick(block)
                scene.weekendTipDialog.show()
            } else {
                block()
            }
        }
    }
}
