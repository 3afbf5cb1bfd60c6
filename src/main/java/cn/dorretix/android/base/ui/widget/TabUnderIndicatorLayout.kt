/*
 * Lays out a horizontally scrolling row of text tabs, each with an indicator image under its
 * title, and keeps the selection in step with an optional ViewPager2. Styling is read once from
 * XML attributes in init and held in fields that each inner Tab reads when it is built, selected
 * or unselected. Callers create tabs with newTab and setText, then pass the whole list to addTabs,
 * which numbers each tab's view through its tag and adds it to the inner row. A click turns that
 * tag back into a position and goes through selectTab, while pager page changes reach
 * changeTabState through a callback registered on attach; both restyle every tab and scroll the
 * chosen one toward the middle.
 */
package cn.dorretix.android.base.ui.widget

import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resPixelSize
import cn.dorretix.android.base.ui.R

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 带底部指示器的Tab，可与ViewPager2联动
 */
@Suppress("UNUSED")
class TabUnderIndicatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * EQUALLY gives each tab a fixed width of screen width divided by tab count; LEFT lets each
     * tab wrap its text plus tabHorizontalPadding, applied once the text is laid out in
     * Tab.setText.
     */
    enum class TabMode {
        LEFT,//根据item长度有动态分布
        EQUALLY//均匀分布在屏幕上
    }

    /**
     * The setter is renamed for the JVM because the generated setTabClick would clash with the
     * explicit setTabClick function below, which takes the same parameter type.
     */
    @set:JvmName("assignTabClick")
    var tabClick:((tab:Tab,position:Int)->Unit)? = null

    /**
     * Same effect as assigning tabClick; the callback runs after a click has already selected the
     * tab, and does not run for selections made by the pager or by code.
     */
    fun setTabClick(block: ((tab: Tab, position: Int) -> Unit)?) {
        tabClick = block
    }

    /**
     * 传入viewPager
     */
    private var viewPager2: ViewPager2? = null

    /**
     * tab view的父容器
     */
    private val containerRootView = LinearLayout(context)

    /**
     * Tab的分布模式
     */
    private var tabMode: TabMode = TabMode.EQUALLY

    /**
     * tab list
     */
    private var tabList = ArrayList<Tab>()

    /**
     * 当前选中的Tab Position
     */
    private var currentSelectedPosition = -1

    /**
     * Tab item左右的间距
     */
    private var tabHorizontalPadding : Float = 0F

    /**
     * Tab默认字体大小
     */
    private var defaultSize: Float = 0F

    /**
     * 选中Tab的字体大小
     */
    private var selectedSize: Float = 0F

    /**
     * 默认Tab字体颜色
     */
    private var defaultColor: Int = 0

    /**
     * 选中 Tab字体颜色
     */
    private var selectedColor: Int = 0

    /**
     * 选中Tab的背景图片
     */
    private var selectedTabIndicatorImage: Int = 0

    /**
     * indicatorView的宽度
     */
    private var indicatorWidth = 0

    /**
     * indicatorView的高度
     */
    private var indicatorHeight = 0

    /**
     * indicatorView的上边距
     */
    private var indicatorTopMargin = 0

    /**
     * tab默认字体样式
     */
    private lateinit var defaultStyle: Typeface

    /**
     * 选中tab的字体样式
     */
    private lateinit var selectedStyle: Typeface

    /**
     * ViewPager2的callback方法
     */
    private val viewPagerCallBack = object : ViewPager2.OnPageChangeCallback() {
        // Runs only while registered between attach and detach; the page index must be a valid tab
        // position because changeTabState indexes tabList directly.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            changeTabState(position)
        }
    }


    init {
        // Values come from the TabLayout styleable, with the library's dimension and color
        // resources as fallbacks; the array is recycled in finally even if a read throws.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.TabLayout, defStyleAttr, 0)
        containerRootView.orientation = LinearLayout.HORIZONTAL
        try {
            //设置左右padding
            tabHorizontalPadding = array.getDimension(R.styleable.TabLayout_tabHorizontalPadding, resPixelSize(R.dimen.base_tab_horizontal_padding).toFloat())
            //设置默认字体大小
            defaultSize = array.getDimension(R.styleable.TabLayout_tabDefaultTextSize, resPixelSize(R.dimen.base_tab_default_Size).toFloat())
            //设置选中字体大小
            selectedSize = array.getDimension(R.styleable.TabLayout_tabSelectedTextSize, resPixelSize(R.dimen.base_tab_selected_Size).toFloat())
            //设置默认字体颜色
            defaultColor = array.getColor(R.styleable.TabLayout_tabDefaultTextColor, resColor(R.color.base_text_forth))
            //设置选中字体颜色
            selectedColor = array.getColor(R.styleable.TabLayout_tabSelectedTextColor, resColor(R.color.base_theme_black))
            //设置tab指示器背景
            selectedTabIndicatorImage = array.getResourceId(R.styleable.TabLayout_tabSelectedIndicatorImage,0)
            //设置indicatorView的宽度
            indicatorWidth = array.getDimensionPixelSize(R.styleable.TabLayout_tabIndicatorWidth, resPixelSize(R.dimen.base_tab_indicator_width))
            //设置indicatorView的高度
            indicatorHeight =  array.getDimensionPixelSize(R.styleable.TabLayout_tabIndicatorHeight, resPixelSize(R.dimen.base_tab_indicator_height))
            //设置indicatorView的上边距
            indicatorTopMargin = array.getDimensionPixelSize(R.styleable.TabLayout_tabIndicatorTopMargin, resPixelSize(R.dimen.base_tab_indicator_top_margin))
            //设置默认字体样式
            when (array.getInt(R.styleable.TabLayout_tabDefaultTextStyle, 0)) {
                // 0 maps to the normal system typeface and 1 to the bold one; every Tab
                // constructor reads defaultStyle, so it has to be set here.
                0 -> defaultStyle = Typeface.DEFAULT
                1 -> defaultStyle = Typeface.DEFAULT_BOLD
            }
            //设置选中字体样式
            when (array.getInt(R.styleable.TabLayout_tabSelectedTextStyle, 0)) {
                0 -> selectedStyle = Typeface.DEFAULT
                1 -> selectedStyle = Typeface.DEFAULT_BOLD
            }

            // Only 1 selects EQUALLY and every other value, including the default 0, selects LEFT,
            // so the EQUALLY initializer on tabMode is replaced here.
            when (array.getInt(R.styleable.TabLayout_tabLayoutMode, 0)){
                1 -> tabMode = TabMode.EQUALLY
                else -> tabMode = TabMode.LEFT
            }

            //默认当前布局的宽高
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            //将父容器添加到view
            addView(containerRootView)
        } finally {
            array.recycle()
        }
    }

    /**
     * 动态配置Tab背景
     */
    fun setSelectedBackgroundImage(imgRes:Int){
        // The field is updated as well, so tabs created after this call start with the new image,
        // while existing tabs are updated in place.
        selectedTabIndicatorImage = imgRes
        tabList.forEach {
            it.setBackgroundImage(imgRes)
        }
    }



    /**
     * 创建Tab
     */
    fun newTab(): Tab = Tab()

    /**
     * 添加Tab
     */
    fun addTabs(tabList: ArrayList<Tab>) {
        // An empty list is ignored and leaves the current tabs in place, which also keeps the
        // width division below from dividing by zero.
        if (tabList.isEmpty()) return
        this.tabList.clear()
        containerRootView.removeAllViews()
        this.tabList.addAll(tabList)
        val wm:WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screenSize = Point()
        // Each tab gets an equal share of the full screen width, not this view's width; for
        // example, a 1080 px screen with 4 tabs gives 270 px each. Only EQUALLY mode uses this
        // value.
        val tabItemWidth = wm.defaultDisplay.getSize(screenSize).run {  screenSize.x /  tabList.size }
        // The tag holds the tab's index, and the click listener in Tab parses it back into a
        // position, so it must stay in step with the order of tabList.
        tabList.forEachIndexed { i, tab ->
            tab.tabItem.tag = i
            addTabView(tab.tabItem,tabItemWidth)
        }

    }

    /**
     * 添加 TabView
     */
    private fun addTabView(tabItem: TabItem,tabItemWidth:Int) {
        // LEFT mode sets no params here; Tab.setText later gives the item text-width-plus-padding
        // params once it has been laid out.
        when(tabMode){
            TabMode.EQUALLY -> {
                //每个Tab平分屏幕
                tabItem.layoutParams = FrameLayout.LayoutParams(tabItemWidth,FrameLayout.LayoutParams.MATCH_PARENT)
                containerRootView.addView(tabItem)
            }
            TabMode.LEFT -> {
                //Tab居左显示
                containerRootView.addView(tabItem)
            }
        }
        requestLayout()
    }

    /**
     * 移除所有的Tab
     */
    fun removeAllTabs() {
        if (tabList.isEmpty()) return
        val iterator = tabList.iterator()
        while (iterator.hasNext()){
            removeTab(iterator.next())
        }
    }

    /**
     * 移除指定的Tab
     */
    fun removeTab(tab: Tab){
        tabList.forEach {
            if(tab == it) return
        }
    }

    /**
     * 移除tabList里的指定位置的Tab
     */
    fun removeTabAt(position: Int) {
        // Throws for an index outside tabList; after the removal every remaining tag is
        // renumbered, so click positions match the new list order.
        val tab = tabList.removeAt(position)
        containerRootView.removeView(tab.tabItem)
        tabList.forEachIndexed { i, t -> t.tabItem.tag = i }
    }

    /**
     * 获取Tab
     */
    fun getTabAt(position: Int): Tab {
        // Throws IndexOutOfBoundsException when position is outside 0 until the tab count.
        return tabList[position]
    }

    /**
     * 设置被选中的Tab
     */
    fun selectTab(position: Int) {
        // The position is recorded before the pager moves, so if the pager's callback fires for
        // this change, changeTabState sees an equal position and does not call select again.
        val currentTab = getTabAt(position)
        currentSelectedPosition = position
        viewPager2?.setCurrentItem(position)
        currentTab.select()
        //设置当前点击之后显示在顶部
        val currentPositionOffset = (currentTab.tabItem.x + currentTab.tabItem.width / 2 - width / 2).toInt()
        smoothScrollTo(currentPositionOffset,0)
        // Every other tab goes back to the default style, so only one indicator stays visible.
        tabList.forEachIndexed { index, tab ->
            if (index != position) {
                tab.unSelected()
            }
        }
    }

    /**
     * 设置被选中的Tab
     */
    fun selectedTabAt(position: Int) {
        // Unlike selectTab, this only marks and styles one tab: the other tabs keep their state,
        // the pager does not move and nothing scrolls.
        currentSelectedPosition = position
        tabList[position].select()
    }


    fun getSelectedPosition(): Int{
        return currentSelectedPosition
    }


    /**
     * Affects existing tabs only; the stored indicator size, margin and image fields keep their
     * values, and those are what a later setText post applies.
     */
    fun changeIndicatorStyle(width : Int,height: Int,topMargin : Int,resId : Int){
        tabList.forEach {
            it.tabItem.setIndicatorWidthAndHeight(width,height,topMargin,resId)
        }
    }

    /**
     * 给当前的Tab设置ViewPager
     */
    fun withViewPager2(viewPager: ViewPager2) {
        // Registration with the pager happens in onAttachedToWindow, so this has to be called
        // before the view is attached for page changes to reach the tabs.
        this.viewPager2 = viewPager
    }

    /**
     * 操作viewPager页面滚动，同步Tab滚动
     */
    internal fun changeTabState(position: Int) {
        val currentTab = getTabAt(position)
        // select runs only when the position changes, but the scroll and the unselect pass below
        // run on every call.
        if (position != currentSelectedPosition) {
            currentSelectedPosition = position
            currentTab.select()
        }
        //设置当前点击之后显示在顶部
        val currentPositionOffset = (currentTab.tabItem.x + currentTab.tabItem.width / 2 - width / 2).toInt()
        smoothScrollTo(currentPositionOffset,0)
        tabList.forEachIndexed { index, tab ->
            if (index != position) {
                tab.unSelected()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewPager2?.registerOnPageChangeCallback(viewPagerCallBack)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregisters the callback and drops the pager reference; withViewPager2 has to be called
        // again before the next attach to link a pager.
        viewPager2?.unregisterOnPageChangeCallback(viewPagerCallBack)
        viewPager2 = null
    }

    /**
     * Tab item
     * 每一个Tab由一个item和其下方的indicator组成
     */
    inner class Tab {
        var tabItem: TabItem

        private var isTabSelected: Boolean = false

        /**
         * Reads the outer layout's styling fields at construction time, so later changes to them
         * reach this tab only through setSelectedBackgroundImage, changeIndicatorStyle or a later
         * setText.
         */
        init {
            tabItem = TabItem(context)
            tabItem.tabView.setTextColor(defaultColor)
            tabItem.tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize)
            tabItem.tabView.typeface = defaultStyle
            tabItem.indicatorView.setBackgroundResource(selectedTabIndicatorImage)
            tabItem.setOnClickListener { view ->
                val parseInt = Integer.parseInt(tabItem.tag.toString())
                selectTab(parseInt) //选择某个tab
                tabClick?.invoke(this,parseInt)
                // Reports the click to the analytics auto-track helper after the selection and the
                // callback have run.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        /**
         * 设置Tab Text
         */
        fun setText(content: String): Tab {
            tabItem.tabView.text = content
            //此处需要用view已经填充过text的宽度，需要post
            tabItem.tabView.post {
                if (tabMode == TabMode.EQUALLY){
                    // Writes the shared field on the outer layout, so the padding stays 0 for
                    // every later tab; only the non-EQUALLY branch below reads it.
                    tabHorizontalPadding = 0F
                }
                tabItem.setIndicatorWidthAndHeight(indicatorWidth,indicatorHeight,indicatorTopMargin,selectedTabIndicatorImage)
                // Outside EQUALLY mode these LinearLayout params replace the ones set in addTabView.
                // The height is taken from the container, which is only valid once it has been laid out.
                if (tabMode != TabMode.EQUALLY) tabItem.setWidthAndHeight(tabItem.tabView.width + tabHorizontalPadding.toInt(),containerRootView.height)
                tabItem.tabView.gravity = Gravity.CENTER
            }
            return this
        }

        /**
         * 选中
         */
        fun select() {
            // Sets the selected text size, colour and typeface and shows the indicator; unSelected
            // reverses each of these.
            isTabSelected = true
            //设置字体style
            tabItem.tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize)
            tabItem.tabView.setTextColor(selectedColor)
            tabItem.tabView.typeface = selectedStyle
            tabItem.indicatorView.visibility = View.VISIBLE
        }

        /**
         * 取消选中
         */
        fun unSelected() {
            isTabSelected = false
            //取消字体style
            tabItem.tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize)
            tabItem.tabView.setTextColor(defaultColor)
            tabItem.tabView.typeface = defaultStyle
            // INVISIBLE rather than GONE keeps the indicator's space, so the title does not shift
            // when the selection changes.
            tabItem.indicatorView.visibility = View.INVISIBLE
        }

        fun isSelected() = isTabSelected

        /**
         * 设置被选中Tab 背景
         */
        fun setBackgroundImage(imgRes:Int){
            tabItem.indicatorView.setBackgroundResource(imgRes)
        }

        /**
         * 获取Tab Text
         */
        fun getText(): String {
            if (tabItem.tabView.text.isEmpty()) {
                return ""
            }
            return tabItem.tabView.text.toString()
        }
    }

    /**
     * 一个Tab至少包含：
     * 1.一个tab标题
     * 2.一个tab底部的indicator
     */
    class TabItem(context: Context) : FrameLayout(context) {
        val contentView = LinearLayout(context)
        var tabView = TextView(context)
        var indicatorView = ImageView(context)

        /**
         * The content column fills this frame and stacks the title above the indicator, centred.
         */
        init {
            //设置单行
            tabView.maxLines = 1
            tabView.setSingleLine()
            //设置contentView
            contentView.orientation = LinearLayout.VERTICAL
            contentView.gravity = Gravity.CENTER
            contentView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            addView(contentView)
            //将TabView添加到contentView
            contentView.addView(tabView)
            //将 indicatorView 添加到contentView
            contentView.addView(indicatorView)
        }

        /**
         * Uses LinearLayout params because the item's parent is the horizontal containerRootView
         * row.
         */
        fun setWidthAndHeight(width: Int, height: Int) {
            layoutParams = LinearLayout.LayoutParams(width, height)
        }

        /**
         * 设置被选中Tab 的图标背景
         */
        fun setIndicatorWidthAndHeight(width: Int, height: Int,topMargin: Int,selectedTabIndicatorImage: Int){
            // The top margin spaces the indicator below the title inside the vertical content
            // column.
            val indicatorViewParams = LinearLayout.LayoutParams(width,height)
            indicatorViewParams.topMargin = topMargin
            indicatorView.layoutParams = indicatorViewParams
            indicatorView.setBackgroundResource(selectedTabIndicatorImage)
        }
    }
}
