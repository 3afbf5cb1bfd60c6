/*
 * Responds to a login or logout event string by updating the home scene's views and launching
 * coroutines that reload its data. Login acts only when UserCask reports a logged-in user. Any
 * other string skips both branches, and showCart runs after every event.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.arch.ui.ext.gone
import cn.dorretix.android.arch.ui.ext.visible
import cn.dorretix.android.bu.agreement.state.AgreementStore
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.home.state.HomeStore
import cn.dorretix.android.bu.user.cask.UserCask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun HomeScene.initEvent11(scope: CoroutineScope, event: String) {
    when (event) {
        "login" -> {
            // A login event with no logged-in user changes nothing here. Each request gets its own
            // launch, so they start without waiting for one another.
            if (UserCask.isLogin) {
                binding.llLogin.gone()
                scope.launch { loadIndexOrderState() }
                scope.launch { loadNewMsg() }
                scope.launch { getUsableCoupons() }
                scope.launch { getConsumedStore() }
                scope.launch {
                    AgreementStore.reportUserAgreement(
                        listOf(
                            "blue_user_protocol",
                            "privacy_and_third_protocol",
                            "content_protocol"
                        )
                    )
                }
                scope.launch { CartStore.getCartInfo(cartStore.action, cityId) }
                scope.launch { HomeStore.getHotProds(homeStore.action, cityId) }
            }
        }
        "logout" -> {
            // Hot products are reloaded for both events, using the scene's current cityId.
            scope.launch { HomeStore.getHotProds(homeStore.action, cityId) }

            // Clearing indexOrder, hiding the order group and showing llLogin again reverses what
            // the login branch does.
            scope.launch {
                indexOrder = null
                binding.groupOrderState.gone()
                binding.ivMsg.isSelected = false
                binding.llLogin.visible()
            }
        }
    }
    //购物车加载判断
    showCart()
}
