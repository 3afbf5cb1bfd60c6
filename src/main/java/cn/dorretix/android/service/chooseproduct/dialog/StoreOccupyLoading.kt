/*
 * Puts the dialog's modal into loading state when the occupy check starts.
 */
package cn.dorretix.android.service.chooseproduct.dialog

/**
 * 屏幕loading
 */
internal suspend fun ChooseProductSceneDialog.ChooseProductDialog.storeOccupyLoading(
) {
    modal.loading()
}
