/*
 * Switches the owner's modal into its loading state and keeps no state of its own.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog.ChooseProductDialog

class UpdateCartLoadingAction(private val owner: ChooseProductDialog) {
    fun show() {
        owner.modal.loading()
    }
}
