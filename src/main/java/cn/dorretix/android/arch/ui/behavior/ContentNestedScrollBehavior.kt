/*
 * Sizes and places a content view below a header in a CoordinatorLayout: it gets a fixed height,
 * and its top is kept on the header's bottom.
 */
package cn.dorretix.android.arch.ui.behavior

import android.view.View
import android.view.View.MeasureSpec
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Keeps the scrolling content right below [headerView] while the header moves; the content is as
 * tall as the parent less the header's minimum height.
 */
class ContentNestedScrollBehavior(private val headerView: View) : CoordinatorLayout.Behavior<View>() {

    /**
     * Makes CoordinatorLayout lay the header out first and call onDependentViewChanged whenever
     * the header moves.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View) = dependency == headerView

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        // Example: a parent of 1000 px and a header minimum of 120 px give the content exactly 880
        // px.
        val height = MeasureSpec.getSize(parentHeightMeasureSpec) - headerView.minimumHeight
        parent.onMeasureChild(
            child, parentWidthMeasureSpec, widthUsed,
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), heightUsed
        )
        return true
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        child.offsetTopAndBottom(headerView.bottom - child.top)
        return true
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Returning true reports that the child moved; a header bottom of 250 and a child top of
        // 300 shift the child up 50.
        child.offsetTopAndBottom(dependency.bottom - child.top)
        return true
    }
}
