package cn.dorretix.android.service.chooseproduct.dialog

import android.app.Dialog

internal object ChooseProductSceneDialogChooseProductDialogAdd2Cart11 :
    Function1<Dialog, Unit> {
  /**
   * Dismisses whichever dialog is passed in, ignoring any other state.
   */
  public override operator fun invoke(it: Dialog): Unit {
    it.dismiss()
  }
}
