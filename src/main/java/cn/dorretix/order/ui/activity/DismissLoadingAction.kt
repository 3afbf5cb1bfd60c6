/*
 * Hides the feedback screen's loading dialog; the audio upload chain runs this when it terminates.
 */
package cn.dorretix.order.ui.activity

import io.reactivex.functions.Action

internal class DismissLoadingAction(private val activity: OnlineFeedbackActivity) : Action {
    override fun run() {
        activity.tipDialog.dismiss()
    }
}
