package cn.dorretix.base.utils

import com.google.android.material.tabs.TabLayout2

/**
 * A tab listener for callers that act only when a tab is selected.
 */
abstract class Tab2SelectListener : TabLayout2.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout2.Tab?) {}

    override fun onTabReselected(tab: TabLayout2.Tab?) {}
}
