/*
 * Chains guide popups: step 1 opens popup 2, and any other step sets GuideCask.guideMine to true.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.base.cask.GuideCask

/** 操作引导回调 */
private class GuidePopStep(private val step: Int, private val scene: MineScene) : () -> Unit {

    override fun invoke() {
        if (step == 1) {
            scene.showGuidePop(2)
        } else {
            GuideCask.guideMine = true
        }
    }

}
