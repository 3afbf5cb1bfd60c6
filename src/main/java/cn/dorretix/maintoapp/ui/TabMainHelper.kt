/*
 * Switches the fragments in one container as tab views are clicked, so only the chosen tab's
 * fragment is visible. init stores the tabs and gives each view a click listener. selectTab works
 * by simulating a click on the matching view, so it does nothing until init has run. The listener
 * runs in this order: it sends logged-out users away from the order and message tabs, ignores a
 * click on the tab already selected, then hides the other fragments and adds or replaces the
 * chosen one under its tag. Finally it commits, records the new selection and calls onTabSelected.
 */
package cn.dorretix.maintoapp.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.navUrlScheme
import cn.dorretix.maintoapp.R
import cn.dorretix.mine.ui.fragment.MessagesFragment
import cn.dorretix.order.ui.fragment.OrdersFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class TabMainHelper(private var fragmentManager: FragmentManager) {

    private val tabs = mutableListOf<Tab>()
    /**
     * Null until the first tab switch. It is used to ignore a repeat click on the same tab and to
     * find which fragment to hide.
     */
    private var selectTab: Tab? = null

    var onTabSelected: ((tabTag: String) -> Unit)? = null

    fun init(vararg tabs: Tab) {
        this.tabs.addAll(tabs)
        for (tab in tabs) {
            tab.tabView.setOnClickListener { view ->
                if (!AccountManager.isLogin()) {
                    // Only these two fragment types need login. Other tabs switch even when logged
                    // out, and every early return still reports the click to the analytics helper.
                    if (tab.fragment is OrdersFragment || tab.fragment is MessagesFragment) {
                        navUrlScheme(tab.tabView.context, "mainto://app/authCode")
                        SensorsDataAutoTrackHelper.trackViewOnClick(view) //神策
                        return@setOnClickListener
                    }
                }
                if (tab == selectTab) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view) //神策
                    return@setOnClickListener
                }
                tab.tabView.isSelected = true
                selectTab?.tabView?.isSelected = false
                fragmentManager.beginTransaction().also { transaction ->
                    selectTab?.let {
                        // The previous tab's fragment and any fragment registered under another
                        // tab's tag, e.g. one restored by the system, are hidden, so one fragment
                        // shows at a time.
                        transaction.hide(it.fragment)
                    }
                    for (other in this.tabs) {
                        if (other != tab) {
                            fragmentManager.findFragmentByTag(other.tag)?.let { transaction.hide(it) }
                        }
                    }
                    val findFragment = fragmentManager.findFragmentByTag(tab.tag)
                    if (findFragment == null) {
                        transaction.add(R.id.tabContent, tab.fragment, tab.tag)
                    } else if (findFragment != tab.fragment) {
                        transaction.remove(findFragment)
                        transaction.add(R.id.tabContent, tab.fragment, tab.tag)
                    }
                    transaction.show(tab.fragment)
                }.commitAllowingStateLoss()
                selectTab = tab
                onTabSelected?.invoke(tab.tag)

                SensorsDataAutoTrackHelper.trackViewOnClick(view) //神策
            }
        }
    }

    /**
     * An unknown tag is ignored. Going through performClick applies the same login check, callback
     * and tracking as a real tap.
     */
    fun selectTab(tabTag: String) {
        for (tab in tabs) {
            if (tab.tag == tabTag) {
                tab.tabView.performClick()
                return
            }
        }
    }

    data class Tab(
        val tabView: View,
        val tag: String,
        val fragment: Fragment
    )

}
