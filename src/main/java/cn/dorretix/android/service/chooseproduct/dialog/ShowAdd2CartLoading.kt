/*
 * Start step of the add-to-cart request; DismissWithAdd2CartAnimation later closes the same modal.
 */
package cn.dorretix.android.service.chooseproduct.dialog

internal class ShowAdd2CartLoading(private val
    dialog: ChooseProductSceneDialog.ChooseProductDialog) : suspend () -> Unit {
  override suspend fun invoke() {
    // Runs as the start callback, showing the loading modal before the save request.
    dialog.modal.loading()
  }
}
