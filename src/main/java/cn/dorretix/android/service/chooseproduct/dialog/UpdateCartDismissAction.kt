/*
 * Closes the owner's modal, waits 100 milliseconds, then dismisses the owner itself; run must be
 * called from a coroutine.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog.ChooseProductDialog

import kotlinx.coroutines.delay

class UpdateCartDismissAction(private val owner: ChooseProductDialog) {
    suspend fun run() {
        owner.modal.dismiss()
        delay(100)
        owner.dismiss()
    }
}
