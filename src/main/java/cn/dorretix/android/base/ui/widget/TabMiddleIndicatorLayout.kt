/*
 * Shows a horizontally scrolling row of text tabs that can follow a ViewPager2 and keeps the
 * selected tab scrolled to the middle. Styling is read once from the TabLayout attributes in init
 * and copied into each Tab when it is created; a Tab wraps a TabItem view (background image,
 * label, badge) and switches it between default and selected styling. addTabs tags each item with
 * its index, a tap reads that tag and calls selectTab, and page changes from a pager given to
 * withViewPager2 arrive through viewPagerCallBack and changeTabState. Both paths report through
 * tabClick, and pageReported keeps a tap from being reported twice.
 */
package cn.dorretix.android.base.ui.widget

import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resPixelSize
import cn.dorretix.android.base.ui.R

class TabMiddleIndicatorLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attributeSet, defStyleAttr) {
    /**
     * The JvmName keeps the property setter from clashing on the JVM with setTabClick, which takes
     * the same function type; Kotlin callers can still assign the property directly.
     */
    @set:JvmName("assignTabClick")
    var tabClick: ((tab: Tab, position: Int) -> Unit)? = null

    fun setTabClick(block: ((tab: Tab, position: Int) -> Unit)?) {
        tabClick = block
    }
    private var viewPager: ViewPager2? = null
    private val containerRootView = LinearLayout(context)
    private var tabMode = TabMode.LEFT
    private var tabList = ArrayList<Tab>()
    private var tabHorizontalPadding: Float = 0f
    /**
     * -1 means no tab has been selected yet; selectTab, selectedTabAt and changeTabState update
     * it.
     */
    private var currentSelectedPosition = -1
    /**
     * A tab's click listener clears this just before calling selectTab, and viewPagerCallBack sets
     * it; if the pager reports the page during the tap, the listener sees true and skips its own
     * tabClick call, so each tap is reported once.
     */
    private var pageReported = false
    private var defaultTextSize: Float = 0f
    private var selectedTextSize: Float = 0f
    private var defaultTextColor: Int = 0
    private var selectedTextColor: Int = 0
    private var selectedTabBackgroundImage: Int = 0
    private lateinit var defaultTextStyle: Typeface
    private lateinit var selectedTextStyle: Typeface

    private val viewPagerCallBack = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // A page change reports the tab through tabClick as well, so listeners see swipes and
            // taps alike; a tap runs selectTab, which sets the pager's item and so can also
            // trigger this callback, which then reports the tap in place of the click listener.
            tabClick?.invoke(getTabAt(position), position)
            pageReported = true
            changeTabState(position)
        }
    }

    init {
        // Each attribute falls back to a dimension or colour resource, or to 0 for the background
        // image, when the layout does not set it.
        val typedArray =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.TabLayout, defStyleAttr, 0)
        containerRootView.orientation = LinearLayout.HORIZONTAL
        try {
            tabHorizontalPadding = typedArray.getDimension(
                R.styleable.TabLayout_tabHorizontalPadding,
                resPixelSize(R.dimen.base_tab_horizontal_padding).toFloat()
            )
            defaultTextSize = typedArray.getDimension(
                R.styleable.TabLayout_tabDefaultTextSize,
                resPixelSize(R.dimen.base_tab_default_Size).toFloat()
            )
            selectedTextSize = typedArray.getDimension(
                R.styleable.TabLayout_tabSelectedTextSize,
                resPixelSize(R.dimen.base_tab_selected_Size).toFloat()
            )
            defaultTextColor = typedArray.getColor(
                R.styleable.TabLayout_tabDefaultTextColor,
                resColor(R.color.base_text_forth)
            )
            selectedTextColor = typedArray.getColor(
                R.styleable.TabLayout_tabSelectedTextColor,
                resColor(R.color.base_theme_black)
            )
            selectedTabBackgroundImage = typedArray.getResourceId(
                R.styleable.TabLayout_tabSelectedBackgroundImage,
                0
            )
            when (typedArray.getInt(R.styleable.TabLayout_tabDefaultTextStyle, 0)) {
                0 -> defaultTextStyle = Typeface.DEFAULT
                1 -> defaultTextStyle = Typeface.DEFAULT_BOLD
            }
            when (typedArray.getInt(R.styleable.TabLayout_tabSelectedTextStyle, 0)) {
                0 -> selectedTextStyle = Typeface.DEFAULT
                1 -> selectedTextStyle = Typeface.DEFAULT_BOLD
            }
            // Any value other than 0 or 1 also gives LEFT.
            tabMode = when (typedArray.getInt(R.styleable.TabLayout_tabLayoutMode, 0)) {
                0 -> TabMode.LEFT
                1 -> TabMode.EQUALLY
                else -> TabMode.LEFT
            }
            layoutParams = FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            addView(containerRootView)
        } finally {
            // Runs even if reading an attribute throws, so the TypedArray is always recycled.
            typedArray.recycle()
        }
    }

    /**
     * Existing tabs are updated here; tabs created later get the new image because Tab's init
     * reads selectedTabBackgroundImage.
     */
    fun setSelectedBackgroundImage(imgRes: Int) {
        selectedTabBackgroundImage = imgRes
        tabList.forEach {
            it.setBackgroundImage(imgRes)
        }
    }

    fun newTab(): Tab {
        return Tab()
    }

    /**
     * An empty list returns early and leaves the current tabs in place rather than clearing them.
     * The index tags set here are what each tab's click listener parses.
     */
    fun addTabs(tabList: ArrayList<Tab>) {
        if (tabList.isEmpty()) {
            return
        }
        this.tabList.clear()
        this.tabList.addAll(tabList)

        containerRootView.removeAllViews()
        // The display width is split evenly: 1080 px over 4 tabs gives 270 px each. Integer
        // division drops the remainder, so 7 tabs get 154 px each, 1078 px in total.
        val itemWidth = if (tabMode == TabMode.EQUALLY) {
            val w = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            w.defaultDisplay.getSize(point)
            point.x / tabList.size
        } else {
            0
        }
        this.tabList.forEachIndexed { i, tab ->
            tab.tabItem.tag = i
            addTabView(tab.tabItem, itemWidth)
        }
    }

    /**
     * In LEFT mode the item keeps the WRAP_CONTENT params from TabItem until Tab.setText resizes
     * it.
     */
    private fun addTabView(tabItem: TabItem, tabItemWidth: Int) {
        if (tabMode == TabMode.EQUALLY) {
            tabItem.layoutParams = FrameLayout.LayoutParams(tabItemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            containerRootView.addView(tabItem)
        } else if (tabMode == TabMode.LEFT) {
            containerRootView.addView(tabItem)
        }
    }

    fun removeAllTabs() {
        if (tabList.isEmpty()) {
            return
        }
        tabList.clear()
        containerRootView.removeAllViews()
    }

    val childViewCount: Int
        get() {
            return tabList.size
        }
    fun removeTab(tab: Tab) {
        tabList.forEach {
            if (tab == it) {
                return
            }
        }
    }

    /**
     * A position outside the list makes removeAt throw IndexOutOfBoundsException.
     */
    fun removeTabAt(position: Int) {
        // Tags are renumbered, so after removing a tab the later tabs report their new index
        // on click.
        val item = tabList.removeAt(position)
        containerRootView.removeView(item.tabItem)
        tabList.forEachIndexed { i, tab -> tab.tabItem.tag = i }
    }

    fun setTabBadger(position: Int, style: TabBadger) {
        getTabAt(position).setBadger(style)
    }

    fun setTabBadger(tab: Tab, style: TabBadger) {
        tab.setBadger(style)
    }

    fun removeTabBadger(tab: Tab) {
        tab.removeBadger()
    }

    fun removeTabBadger(position: Int) {
        getTabAt(position).removeBadger()
    }

    fun getTabAt(position: Int): Tab {
        return tabList[position]
    }

    /**
     * The scroll offset centres the tab: a tab at x 600 px and 200 px wide, in a view 1080 px
     * wide, gives 600 + 100 - 540 = 160.
     */
    fun selectTab(position: Int) {
        val selectedTab = getTabAt(position)
        currentSelectedPosition = position
        selectedTab.select()
        viewPager?.currentItem = position
        // scroll so that the selected tab sits in the middle
        val scrollPos = selectedTab.tabItem.x + (selectedTab.tabItem.width / 2) - (width / 2)
        smoothScrollTo(scrollPos.toInt(), 0)
        tabList.forEachIndexed { index, tab ->
            if (index != position) tab.unSelected()
        }
    }

    /**
     * Unlike selectTab, this only styles the one tab. It does not unselect the others, scroll, or
     * move the pager.
     */
    fun selectedTabAt(position: Int) {
        currentSelectedPosition = position
        tabList[position].select()
    }

    fun getSelectedPosition(): Int {
        return currentSelectedPosition
    }

    /**
     * The callback is registered in onAttachedToWindow, so the pager has to be set before this
     * view is attached to a window.
     */
    fun withViewPager2(viewPager: ViewPager2) {
        this.viewPager = viewPager
    }

    inner class Tab {
        /**
         * Tab is an inner class, so init copies the layout's default style fields as they are when
         * the Tab is created.
         */
        var tabItem: TabItem = TabItem(context)
        private var isTabSelected = false

        init {
            tabItem.tabView.setTextColor(defaultTextColor)
            tabItem.tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
            tabItem.tabView.typeface = defaultTextStyle
            tabItem.bgImageView.setBackgroundResource(selectedTabBackgroundImage)
            tabItem.setOnClickListener {
                // The tag must have been set by addTabs or removeTabAt; it holds the tab's current
                // index.
                val position = tabItem.tag.toString().toInt()
                pageReported = false
                selectTab(position)
                if (!pageReported) tabClick?.invoke(this, position)
            }
        }

        fun setText(content: String): Tab {
            tabItem.tabView.text = content
            // Posting waits until after layout, so tabView.width is measured. For example, 120 px
            // of text plus 40 px of padding gives a 160 px item as tall as the row.
            tabItem.tabView.post {
                if (tabMode == TabMode.EQUALLY) {
                    // The padding field is shared by every tab, so in EQUALLY mode it stays 0 from
                    // here on.
                    tabHorizontalPadding = 0f
                }
                // In EQUALLY mode the width set by addTabs is kept; otherwise the text width is used.
                if (tabMode != TabMode.EQUALLY) {
                    tabItem.setWidthAndHeight(
                        tabItem.tabView.width + tabHorizontalPadding.toInt(),
                        containerRootView.height
                    )
                }
                tabItem.tabView.gravity = Gravity.CENTER
            }
            return this
        }

        fun setBadger(style: TabBadger) {
            // The badge is a circularSize square with an oval drawable, so it draws as a circle,
            // anchored top-right and inset by the two margins.
            val params = FrameLayout.LayoutParams(
                style.circularSize,
                style.circularSize
            )
            params.gravity = Gravity.RIGHT or Gravity.TOP
            params.topMargin = style.tabTopPadding
            params.rightMargin = style.tabRightPadding
            tabItem.badgerView.layoutParams = params
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.OVAL
            drawable.setColor(style.circularBackgroundColor)
            tabItem.badgerView.background = drawable
            tabItem.badgerView.text = style.badgerText.toString()
            tabItem.badgerView.setTextColor(style.badgerTextColor)
            // Badge text size is in sp, whereas the tab label sizes are set in px.
            tabItem.badgerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.badgerTextSize)
            tabItem.badgerView.gravity = Gravity.CENTER
            tabItem.badgerView.visibility = View.VISIBLE
        }

        fun removeBadger() {
            tabItem.badgerView.visibility = View.GONE
        }

        fun setBackgroundImage(imgRes: Int) {
            tabItem.bgImageView.setBackgroundResource(imgRes)
        }

        /**
         * select and unSelected switch size, colour and typeface, and show or hide the background
         * image; isTabSelected only records the state for isSelected.
         */
        fun select() {
            isTabSelected = true
            tabItem.tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize)
            tabItem.tabView.setTextColor(selectedTextColor)
            tabItem.tabView.typeface = selectedTextStyle
            tabItem.bgImageView.visibility = View.VISIBLE
        }

        fun unSelected() {
            isTabSelected = false
            tabItem.tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
            tabItem.tabView.setTextColor(defaultTextColor)
            tabItem.tabView.typeface = defaultTextStyle
            tabItem.bgImageView.visibility = View.GONE
        }

        fun isSelected(): Boolean {
            return isTabSelected
        }

        fun getText(): String {
            // Empty text gives "".
            return if (tabItem.tabView.text.isEmpty()) {
                ""
            } else {
                tabItem.tabView.text.toString()
            }
        }
    }

    /**
     * The children are stacked in the order they are added, so the background image lies behind
     * the label and the badge is drawn on top.
     */
    class TabItem(context: Context) : FrameLayout(context) {
        var tabView = TextView(context)
        var bgImageView = ImageView(context)
        var badgerView = TextView(context)
        init {
            badgerView.visibility = View.GONE
            tabView.maxLines = 1
            tabView.setSingleLine()
            // The background image has a fixed size of 43 × 33 dp and is centred whatever the text
            // width.
            val params = LayoutParams(
                dp2px(43f), dp2px(33f)
            )
            params.gravity = Gravity.CENTER
            bgImageView.layoutParams = params
            addView(bgImageView)
            addView(tabView)
            addView(badgerView)
            // These are LinearLayout params because the item's parent is containerRootView, a
            // horizontal LinearLayout.
            val tabLayoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            )
            tabLayoutParams.gravity = Gravity.CENTER_VERTICAL
            layoutParams = tabLayoutParams
        }

        fun setWidthAndHeight(width: Int, height: Int) {
            layoutParams = LinearLayout.LayoutParams(width, height)
        }
    }

    data class TabBadger(
        val circularSize: Int,
        val circularBackgroundColor: Int,
        val badgerTextSize: Float,
        val badgerText: Int,
        val badgerTextColor: Int,
        val tabTopPadding: Int,
        val tabRightPadding: Int
    )

    enum class TabMode {
        LEFT,
        EQUALLY
    }

    /**
     * When a tap has already run selectTab, currentSelectedPosition matches and select is skipped,
     * but the scroll and the unselecting of other tabs still run.
     */
    private fun changeTabState(position: Int) {
        val tabSelected = getTabAt(position)
        if (position != currentSelectedPosition) {
            currentSelectedPosition = position
            tabSelected.select()
        }
        val scrollPos = tabSelected.tabItem.x + (tabSelected.tabItem.width / 2) - (width / 2)
        smoothScrollTo(scrollPos.toInt(), 0)
        tabList.forEachIndexed { index, tab ->
            if (index != position) tab.unSelected()
        }
    }

    /**
     * Returns the same value as childViewCount.
     */
    val tabCount: Int
        get() {
            return tabList.size
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewPager?.registerOnPageChangeCallback(viewPagerCallBack)
    }

    /**
     * Because the pager reference is dropped, a view attached again gets no page callbacks until
     * withViewPager2 is called again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager?.unregisterOnPageChangeCallback(viewPagerCallBack)
        this.viewPager = null
    }
}
