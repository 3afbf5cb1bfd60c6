/*
 * Gives the gift card purchase scene its view binding by inflating GiftCardSceneBuyBinding for the
 * shared SceneViewBind delegate.
 */
package cn.dorretix.android.module.giftcard.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.giftcard.databinding.GiftCardSceneBuyBinding

internal class GiftCardBuySceneViewBind(private val scene: ViewBindScene) : SceneViewBind<GiftCardSceneBuyBinding>(scene) {
    /**
     * The attach flag is ignored, so the container only supplies layout parameters.
     */
    override fun bind(inflater: LayoutInflater, container: ViewGroup, attach: Boolean): GiftCardSceneBuyBinding =
        GiftCardSceneBuyBinding.inflate(inflater, container, false)
}
