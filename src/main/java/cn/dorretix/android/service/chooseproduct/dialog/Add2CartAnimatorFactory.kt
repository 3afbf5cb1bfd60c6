package cn.dorretix.android.service.chooseproduct.dialog

import android.content.Context
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import cn.dorretix.android.service.chooseproduct.utils.Add2CartAnimator

internal class Add2CartAnimatorFactory(private val
    dialog: ChooseProductSceneDialog.ChooseProductDialog) : Function0<Add2CartAnimator> {
  public override operator fun invoke(): Add2CartAnimator {
    // Both non-null assertions throw if the scene has no context or activity when the animator is
    // first built.
    val sceneContext: Context = dialog.scene.sceneContext!!
    val windowManager: WindowManager = dialog.scene.activity!!.windowManager
    val lifecycle: Lifecycle = dialog.scene.lifecycle
    return Add2CartAnimator(sceneContext, windowManager, lifecycle)
  }
}
