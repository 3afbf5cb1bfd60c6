/*
 * Click handler for a restored feedback tag: marks the tag as no longer new, opens the operation
 * view for it, then reports the click to Sensors analytics.
 */
package cn.dorretix.order.ui.activity

import android.view.View
import cn.dorretix.order.ui.widget.FeedbackTagView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class RestoreTagClickListener1(
    private val tagView: FeedbackTagView,
    private val activity: OnlineFeedbackActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        tagView.isNew = false
        activity.showFeedbackOperateView(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
