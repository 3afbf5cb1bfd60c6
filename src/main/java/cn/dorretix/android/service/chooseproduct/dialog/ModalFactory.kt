/*
 * Builds a new Modal bound to the owning dialog's context each time it is invoked.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.base.ui.dialog.Modal
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog.ChooseProductDialog

class ModalFactory(private val owner:ChooseProductDialog):(()-> Modal){
    override fun invoke(): Modal {
        return Modal(owner.context)
    }
}
