/*
 * Gives TabLayout's selection listener empty unselect and reselect callbacks, so a subclass has to
 * implement only onTabSelected.
 */
package cn.dorretix.base.utils

import com.google.android.material.tabs.TabLayout

/**
 * A tab listener for callers that act only when a tab is selected.
 */
abstract class TabSelectListener : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
