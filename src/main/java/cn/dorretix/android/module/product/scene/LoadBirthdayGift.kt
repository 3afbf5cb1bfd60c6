/*
 * Suspending SubmitOrderScene extension that delegates to getBirthdayGift and waits for it.
 */
package cn.dorretix.android.module.product.scene

internal suspend fun SubmitOrderScene.loadBirthdayGift() {
    getBirthdayGift()
}
