package cn.dorretix.android.service.chooseproduct.dialog

/**
 * Shows the shared loading modal while plans are requested.
 */
private fun ChooseProductSceneDialog.ChooseProductDialog.showPlansLoading() {
    modal.loading()
}
