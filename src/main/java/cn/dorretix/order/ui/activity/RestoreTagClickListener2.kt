/*
 * Click handler for a restored feedback tag: clears its new flag, shows the operation view for
 * that tag, then passes the clicked view to Sensors analytics.
 */
package cn.dorretix.order.ui.activity

import android.view.View
import cn.dorretix.order.ui.widget.FeedbackTagView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class RestoreTagClickListener2(
    private val tagView: FeedbackTagView,
    private val activity: OnlineFeedbackActivity,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        tagView.isNew = false
        activity.showFeedbackOperateView(tagView)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
