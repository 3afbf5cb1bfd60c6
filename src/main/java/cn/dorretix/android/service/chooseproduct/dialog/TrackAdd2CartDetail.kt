/*
 * Data step of the add-to-cart request: it receives the saved result and triggers the dialog's
 * detail tracking.
 */
package cn.dorretix.android.service.chooseproduct.dialog

internal class TrackAdd2CartDetail(private val
    dialog: ChooseProductSceneDialog.ChooseProductDialog) : suspend (Boolean) -> Unit {
  override suspend fun invoke(isSuccess: Boolean) {
    // Detail tracking runs only when the save returned data equal to true.
    if (isSuccess) {
      dialog.trackAddToCartDetailData()
    }
  }
}
