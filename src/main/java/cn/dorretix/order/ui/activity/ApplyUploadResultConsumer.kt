/*
 * Applies a successful audio upload to the feedback screen: for a URL ending "/x.amr" the editing
 * tag gets "x.amr", then recording duration resets and tag editing closes.
 */
package cn.dorretix.order.ui.activity

import cn.dorretix.order.model.UpYunResult
import io.reactivex.functions.Consumer
import retrofit2.Response

internal class ApplyUploadResultConsumer(private val activity: OnlineFeedbackActivity) : Consumer<Response<UpYunResult>> {

    override fun accept(response: Response<UpYunResult>) {
        // Only the last path segment of the uploaded file's URL is kept
        response.body()?.url?.split("/")?.last()?.let {
            // When no tag is being edited, this assignment is skipped but the later steps still
            // run.
            activity.editingTagView?.audioUrlPath = it
            activity.binding.recordState.setRecordDuration(0)
            activity.finishAddTag()
            activity.hideTagButtons()
        }
    }
}
