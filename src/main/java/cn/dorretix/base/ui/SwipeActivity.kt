/*
 * Activity base that lets the user swipe from the left edge to close it, through a
 * SwipeBackActivityHelper. The helper is lateinit and created in onCreate, so findViewById, the
 * swipe methods and onPostCreate may only run after that point. The edge width comes from a
 * dimension resource.
 */
package cn.dorretix.base.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.dorretix.base.R
import me.imid.swipebacklayout.lib.SwipeBackLayout
import me.imid.swipebacklayout.lib.Utils
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper

open class SwipeActivity: AppCompatActivity(), SwipeBackActivityBase {

    private lateinit var helper: SwipeBackActivityHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // for swipe back
        helper = SwipeBackActivityHelper(this)
        // Must run before swipeBackLayout is read below, since getSwipeBackLayout returns the
        // helper's layout.
        helper.onActivityCreate()
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT)
        swipeBackLayout.setEdgeSize(resources.getDimensionPixelSize(R.dimen.base_swipe_back_edge_size))
        swipeBackLayout.setEnableGesture(true)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Second half of the helper's setup, run after the activity's own post-create work.
        helper.onPostCreate()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewById(id: Int): T {
        // The activity's own views are searched first; only when nothing matches does the lookup
        // fall back to the helper, whose result needs the unchecked cast.
        var v = super.findViewById<T>(id)
        if (v == null) {
            v = helper.findViewById(id) as T
        }
        return v
    }

    override fun getSwipeBackLayout(): SwipeBackLayout {
        return helper.swipeBackLayout
    }

    override fun setSwipeBackEnable(enable: Boolean) {
        swipeBackLayout.setEnableGesture(enable)
    }

    override fun scrollToFinishActivity() {
        // The window turns translucent before the layout scrolls away, so whatever lies behind it
        // is visible during the slide.
        Utils.convertActivityToTranslucent(this)
        swipeBackLayout.scrollToFinishActivity()
    }

}
