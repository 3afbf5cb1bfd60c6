package cn.dorretix.android.service.chooseproduct.dialog

/**
 * Puts the dialog's modal into loading; hidePlansLoading later dismisses it.
 */
internal fun ChooseProductSceneDialog.ChooseProductDialog.showPlansLoading() {
    modal.loading()
}
