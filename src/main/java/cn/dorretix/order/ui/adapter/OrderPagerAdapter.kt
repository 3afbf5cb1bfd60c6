/*
 * Supplies six order-list pages, each an OrderListFragment built with a status key, plus a tab
 * title for each page. The pages sit in the given fragment's child fragment manager, so they live
 * inside that fragment.
 */
package cn.dorretix.order.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import cn.dorretix.order.ui.fragment.OrderListFragment

class OrderPagerAdapter(fragment: Fragment) :
    FragmentPagerAdapter(fragment.childFragmentManager) {

    override fun getCount(): Int {
        // Must match the branch count in getItem and getPageTitle.
        return 6
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> OrderListFragment("total")
            1 -> OrderListFragment("submit")
            2 -> OrderListFragment("wait")
            3 -> OrderListFragment("process")
            4 -> OrderListFragment("complete")
            5 -> OrderListFragment("close")
            else -> {
                // Out-of-range positions get an empty Fragment.
                Fragment()
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> "全部"
            1 -> "待支付"
            2 -> "待拍摄"
            3 -> "进行中"
            4 -> "已完成"
            5 -> "已取消"
            else -> {
                ""
            }
        }
    }
}
