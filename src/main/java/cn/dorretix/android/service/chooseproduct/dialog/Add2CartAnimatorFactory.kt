/*
 * A Function0 that builds an Add2CartAnimator from the dialog's scene: its context, its activity's
 * window manager and its lifecycle.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.service.chooseproduct.utils.Add2CartAnimator

internal class Add2CartAnimatorFactory(private val
    dialog: ChooseProductSceneDialog.ChooseProductDialog) : Function0<Add2CartAnimator> {
  /**
   * Each invoke builds a new animator.
   */
  public override operator fun invoke(): Add2CartAnimator {
    // Both non-null assertions throw if the scene has no context or activity when the animator is
    // first built.
    return Add2CartAnimator(dialog.scene.sceneContext!!, dialog.scene.activity!!.windowManager, dialog.scene.lifecycle)
  }
}
