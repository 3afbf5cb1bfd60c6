/*
 * Shows the screen that follows a gift card purchase. The success text is built from the bundle
 * arguments, and the user info is refreshed in the background. When its view is destroyed, the
 * scene sends a bus event so gift card lists reload. Its button returns to the main gift card
 * scene and then removes this scene from the navigator.
 */
package cn.dorretix.android.module.giftcard.scene

import android.os.Bundle
import android.view.View
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.bu.user.state.UserStore.Companion.getUserInfo
import cn.dorretix.android.module.giftcard.R
import cn.dorretix.android.module.giftcard.databinding.GiftCardSceneBuySuccessBinding
import cn.dorretix.android.module.giftcard.utils.Constant
import kotlinx.coroutines.launch

class GiftCardBuySuccessScene : BaseScene() {
    private val binding: GiftCardSceneBuySuccessBinding by GiftCardBuySuccessSceneViewBind(this)

    override val titleRes: Int = R.string.gift_card_title

    override fun initView() = binding.apply {
        btnToGiftIndex.setOnClickListener {
            //进入领卡页，判断领卡页是否在晨星栈，不在的花添加
            if (Constant.isExistGiftCardMainScene) {
                popTo(GiftCardMainScene::class.java)
            } else {
                push(GiftCardMainScene::class.java)
            }
            // Removing this scene after navigating keeps back presses from returning to the
            // success screen.
            navigator.remove(this@GiftCardBuySuccessScene)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to 1 card and 200 money.
        val exchangeNum = arguments?.getInt("gift_card_num") ?: 1
        val giftCardMoney = arguments?.getInt("gift_card_money") ?: 200

        binding.tvSuccessDesc.text = sceneContext?.resString(R.string.gift_card_success_tips, exchangeNum, giftCardMoney)

        requestUserInfo()
    }

    // 购买成功后刷新用户信息
    private fun requestUserInfo() {
        asyncScope.launch {
            UserStore.SINGLETON.action.getUserInfo()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The refresh event is sent on every view teardown, whether the user leaves by the button
        // or by back.
        BUS.send(Event<Any>("event_refresh_gift_card_list"))
    }
}
