/*
 * Dialog dismissal handler that records the GPS request time and then opens the personalised
 * recommendation dialog.
 */
package cn.dorretix.android.module.home.scene

import android.app.Dialog
import cn.dorretix.android.arch.utils.store.KV

class PersonalizeDismissHandler(private val scene: HomeScene) : (Dialog) -> Unit {

    override fun invoke(e: Dialog) {
        e.dismiss()
        KV.edit(EditGpsRequestTime)
        scene.showPersonalizeRecommendDialog()
    }

}
