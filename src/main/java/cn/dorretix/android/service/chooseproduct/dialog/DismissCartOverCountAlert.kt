/*
 * Stateless singleton handler, usable wherever a (Dialog) -> Unit callback is taken.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import android.app.Dialog

internal object DismissCartOverCountAlert :
    Function1<Dialog, Unit> {
  /**
   * Dismisses whichever dialog is passed in, ignoring any other state.
   */
  public override operator fun invoke(it: Dialog): Unit {
    it.dismiss()
  }
}
