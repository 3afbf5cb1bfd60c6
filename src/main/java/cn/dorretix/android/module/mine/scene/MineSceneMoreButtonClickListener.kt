/*
 * Acts as a callback that expands the member-benefits panel, then records the more-button click on
 * the scene.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.module.mine.databinding.MineLayoutMineHeaderLoginBinding

internal class MineSceneMoreButtonClickListener(
    private val binding: MineLayoutMineHeaderLoginBinding,
    private val scene: MineScene,
) : () -> Unit {
    override fun invoke() {
        // 展开用户等级权益
        binding.expandMemberBenefits.expand()
        scene.trackMoreButtonClick()
    }
}
