/*
 * Hides the modal after a 200 ms suspend; cancelling earlier leaves it shown.
 */
package cn.dorretix.android.module.product.scene

import kotlinx.coroutines.delay

internal suspend fun ProductDetailScene.dismissModalAfterDelay() {
    delay(200L)
    modal.dismiss()
}
