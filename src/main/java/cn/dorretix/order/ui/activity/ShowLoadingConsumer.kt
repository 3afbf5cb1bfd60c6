/*
 * Shows the loading dialog with the upload-audio text when the upload chain is subscribed; the
 * Subscription argument is ignored.
 */
package cn.dorretix.order.ui.activity

import cn.dorretix.base.utils.refString
import cn.dorretix.order.R
import io.reactivex.functions.Consumer
import org.reactivestreams.Subscription

internal class ShowLoadingConsumer(private val activity: OnlineFeedbackActivity) : Consumer<Subscription> {
    override fun accept(t: Subscription?) {
        activity.tipDialog.showLoading(activity.refString(R.string.order_upload_audio))
    }
}
