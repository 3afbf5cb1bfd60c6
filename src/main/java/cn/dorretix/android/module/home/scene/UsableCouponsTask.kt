/*
 * Private suspend wrapper that runs the scene's usable-coupon fetch.
 */
package cn.dorretix.android.module.home.scene

/**
 * 获取可用优惠券
 * */
private suspend fun HomeScene.usableCouponsTask() {
    getUsableCoupons()
}
