/*
 * End step of the add-to-cart request: it closes the loading, waits briefly, then closes the
 * dialog and plays the add-to-cart animation.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import kotlinx.coroutines.delay

internal class DismissWithAdd2CartAnimation(private val
    dialog: ChooseProductSceneDialog.ChooseProductDialog) : suspend () -> Unit {
  override suspend fun invoke() {
    dialog.modal.dismiss()
    // The short pause lets the loading modal close before the animation is prepared and the dialog
    // dismissed.
    delay(100)
    dialog.setAdd2CartAnimation()
    dialog.dismiss()
    dialog.add2CartAnimator.start()
  }
}
