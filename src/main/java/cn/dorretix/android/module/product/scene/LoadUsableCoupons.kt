/*
 * Requests usable coupons through the user store's action inside a with(UserStore) block.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.user.state.UserStore

internal suspend fun SubmitOrderScene.loadUsableCoupons() {
    with(UserStore) { userStore.action.getUsableCoupons() }
}
