/*
 * Closes the given dialog, then passes the base_service_phone string from the scene context to the
 * call extension.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import android.app.Dialog

import cn.dorretix.android.arch.ui.ext.call
import cn.dorretix.android.service.chooseproduct.R

class ShowOccupyTipsCallAction(private val owner:ChooseProductSceneDialog) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        // sceneContext must be non-null here, or the !! throws after the dialog is already
        // dismissed.
        owner.sceneContext!!.call(owner.sceneContext!!.getString(R.string.base_service_phone))

    }

}
