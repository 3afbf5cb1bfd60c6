/*
 * Closes the modal that storeOccupyLoading opened when the occupy check ends.
 */
package cn.dorretix.android.service.chooseproduct.dialog

/**
 * loading 结束
 */
internal suspend fun ChooseProductSceneDialog.ChooseProductDialog.storeOccupyDismiss() {
    modal.dismiss()
}
