/*
 * Shows orders as pages in a pager linked to a tab strip, with a count badge that floats beside
 * the second tab. onViewCreated sets up the title, pager and tabs, adds a scroll listener that
 * re-places the badge, and subscribes to RxBus events. onDestroyView takes that listener off
 * again. String events select a tab by index, and count events change the badge text and
 * visibility.
 */
package cn.dorretix.order.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.dorretix.base.BaseConsts
import cn.dorretix.base.ui.BaseFragment
import cn.dorretix.base.utils.RxBus
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.viewBinding
import cn.dorretix.order.R
import cn.dorretix.order.databinding.OrderFragmentOrdersBinding
import cn.dorretix.order.model.EventSubmittedCount
import cn.dorretix.order.ui.adapter.OrderPagerAdapter

import io.reactivex.android.schedulers.AndroidSchedulers

class OrdersFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.order_fragment_orders, container, false)
    }

    /**
     * Bound lazily from the fragment's root view, so it is only usable between onViewCreated and
     * onDestroyView.
     */
    private val binding by viewBinding { OrderFragmentOrdersBinding.bind(it) }

    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        darkStatusBarText(true, 0)
        (binding.title.layoutParams as LinearLayout.LayoutParams).topMargin = BaseConsts.statusHeight
        binding.title.requestLayout()
        binding.pager.adapter = OrderPagerAdapter(this)
        // Keeps up to six pages on each side of the current one alive instead of recreating them.
        binding.pager.offscreenPageLimit = 6
        binding.tabs.setupWithViewPager(binding.pager)
        // Scrolling the tab strip moves the second tab's label, so the badge is re-placed on every
        // scroll change.
        val listener = ViewTreeObserver.OnScrollChangedListener {
            setSubmittedCountPosition()
        }
        scrollChangedListener = listener
        binding.tabs.viewTreeObserver.addOnScrollChangedListener(listener)
        // Sets the first badge position and starts with a count of zero, which hides it until a
        // count event arrives.
        setSubmittedCountPosition()
        setSubmittedCount(0)
        initEvent()
    }

    override fun onDestroyView() {
        // The view is off the window by now; the listener was merged into the window's observer.
        scrollChangedListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(it) }
        scrollChangedListener = null
        super.onDestroyView()
    }

    private fun initEvent() {
        // Each EventSubmittedCount on the bus replaces the badge text with its count.
        compose {
            RxBus.Instance()
                .toFlowable(EventSubmittedCount::class.java)
                .doOnNext {
                    setSubmittedCount(it.count)
                }
                .subscribe()
        }
        compose {
            RxBus.Instance()
                .toFlowable(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .filter {
                    it == "event_select_order_wait_shoot"
                }
                .doOnNext {
                    // getTabAt uses zero-based indexes, so index 2 is the third tab.
                    binding.tabs.selectTab(binding.tabs.getTabAt(2))
                }.subscribe()
        }
        compose {
            RxBus.Instance()
                .toFlowable(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .filter {
                    it == "event_select_order_wait_pay"
                }
                .doOnNext {
                    binding.tabs.selectTab(binding.tabs.getTabAt(1))
                }.subscribe()
        }
        compose {
            RxBus.Instance()
                .toFlowable(String::class.java)
                .filter{it == "event_tab_order_selected"}
                .doOnNext {
                    darkStatusBarText(true, 0)
                }
                .subscribe()
        }
    }

    // Places the submitted-count badge just right of the second tab's label.
    private fun setSubmittedCountPosition() = binding.tabs.post {
        // Runs inside post, after the tabs are laid out, so the measured sizes and visible rect
        // are current.
        val rect = Rect()
        val waitPayTab = binding.tabs.getTabAt(1)!!
        // Takes the second child of the tab's view, at index 1.
        val view = (waitPayTab.view as ViewGroup)[1]
        view.getGlobalVisibleRect(rect)
        // getGlobalVisibleRect gives window coordinates. For example, a rect.left of 300, a
        // measured width of 60 and a dp2px(2f) result of 6 give a left margin of 366.
        val leftMargin = rect.left + view.measuredWidth + context!!.dp2px(2f)
        val topMargin = rect.top
        val params = binding.tvSubmittedCount.layoutParams as FrameLayout.LayoutParams
        params.topMargin = topMargin
        params.leftMargin = leftMargin
        // Setting layoutParams again makes the new margins take effect.
        binding.tvSubmittedCount.layoutParams = params
    }

    internal fun setSubmittedCount(count: Int) {
        binding.tvSubmittedCount.text = count.toString()
        // INVISIBLE keeps the badge's space in the layout, so a zero count does not shift other
        // views.
        binding.tvSubmittedCount.visibility = if (count == 0)
            View.INVISIBLE
        else
            View.VISIBLE
    }

    // Doubles the touch slop of the pager's inner RecyclerView.
    private fun reduceDragSensitivity(viewPager2: ViewPager2) {
        // Reads private fields through reflection, so it depends on these field names existing in
        // the library classes at runtime.
        val recyclerView = ViewPager2::class.java.getDeclaredField("mRecyclerView").let { field ->
            field.isAccessible = true
            field[viewPager2] as RecyclerView
        }
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField[recyclerView] as Int
        // For example, a touch slop of 8 becomes 16, so a drag must travel twice as far before
        // paging starts.
        touchSlopField[recyclerView] = touchSlop * 2
    }
}
