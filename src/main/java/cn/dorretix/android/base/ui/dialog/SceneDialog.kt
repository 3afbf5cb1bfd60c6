/*
 * Scene-framework dialog with the base style that can be cancelled by default; show opens it over
 * hostScene only when it is set and the dialog is not already visible.
 */
package cn.dorretix.android.base.ui.dialog

import cn.dorretix.android.base.ui.R
import cn.dorretix.android.base.ui.scene.BaseScene
import com.bytedance.scene.dialog.DialogContainerScene

open class SceneDialog : DialogContainerScene() {

    var preSpm = "1001.0.0.0"

    var hostScene: BaseScene? = null

    init {
        setStyle(1, R.style.base_Dialog)
        setCancelable(true)
    }

    fun show() {
        hostScene?.let {
            if (!isVisible) {
                super.show(it)
            }
        }
    }
}
