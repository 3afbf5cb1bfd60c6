/*
 * Inflates the purchase success layout into a GiftCardSceneBuySuccessBinding for the success
 * scene's binding delegate. The view is never attached to the container during inflation.
 */
package cn.dorretix.android.module.giftcard.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.giftcard.databinding.GiftCardSceneBuySuccessBinding

internal class GiftCardBuySuccessSceneViewBind(private val scene: ViewBindScene) : SceneViewBind<GiftCardSceneBuySuccessBinding>(scene) {
    override fun bind(inflater: LayoutInflater, container: ViewGroup, attach: Boolean): GiftCardSceneBuySuccessBinding =
        GiftCardSceneBuySuccessBinding.inflate(inflater, container, false)
}
