/*
 * Waits 200 ms, then dismisses the dialog's modal.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import kotlinx.coroutines.delay

internal suspend fun ChooseProductSceneDialog.ChooseProductDialog.hidePlansLoading() {
    delay(200)
    modal.dismiss()
}
