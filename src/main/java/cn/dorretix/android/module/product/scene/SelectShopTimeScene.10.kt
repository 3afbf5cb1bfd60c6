package cn.dorretix.android.module.product.scene

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.arch.ui.ext.drawStart
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.cask.GuideCask
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.ext.resDimen
import cn.dorretix.android.base.ui.ext.resDrawable
import cn.dorretix.android.base.ui.ext.showGuide
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductGuideChangeProductBinding
import cn.dorretix.android.module.product.databinding.ProductGuideSelectDateBinding
import cn.dorretix.android.module.product.databinding.ProductGuideSelectStoreBinding
import com.airbnb.paris.extensions.layoutMarginStartDp
import com.airbnb.paris.extensions.paddingEndDp
import com.airbnb.paris.extensions.paddingHorizontal
import com.airbnb.paris.extensions.paddingStartDp
import com.airbnb.paris.extensions.style
import com.airbnb.paris.utils.setPaddingTop
import java.time.DayOfWeek
import kotlinx.coroutines.launch

class SelectShopTimeScene : BaseScene() {

    companion object

    /** 是否显示引导 */
    private var isShowGuide: Boolean = false

    /** 引导蒙版 */
    private var guidePopupWindow: PopupWindow? = null

    /** 标志是否有下一页 */
    private var shopHasMore = false

    private fun shopPaging() {
        binding.rvShops.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a scroll that reaches the bottom, where the list can no longer scroll down,
                // triggers the next page.
                if (recyclerView.canScrollVertically(1)) {
                    return
                }

                // Checking the adapter's loading state stops repeated scroll events from launching
                // duplicate page loads while one is still running.
                if (shopHasMore && !shopAdapter.isLoading()) {
                    asyncScope.launch {
                        loadShopPageOnScroll(recyclerView, this@SelectShopTimeScene)
                    }
                }
            }
        })
    }

    /** 标志是否是焕新皮肤 */
    private var isGoldStyle: Boolean = false

    /** 焕新样式：主要切换图片 */
    private fun renderGold() = binding.apply {
        isGoldStyle = true

        ibPre.setImageResource(R.drawable.product_selector_arrow_select_time_left_gold)
        // Both arrow buttons use the same left-arrow drawable.
        ibNext.setImageResource(R.drawable.product_selector_arrow_select_time_left_gold)
        btnPre.drawStart(
            resDrawable(
                R.drawable.product_selector_arrow_select_time_left_gold
            ),
        )

        // In the gold style the button row has no side padding. The blue style keeps 20dp of end
        // padding.
        llMulti.style {
            paddingHorizontal(0)
        }

        btnSearch.style(R.style.product_SelectShopTime_BtnSearchShop_Gold)
        btnConfirm.style(R.style.product_SelectShopTime_singleBtnConfirm_Gold)
        btnJump.style(R.style.product_SelectShopTime_BtnJump_Gold)
        btnNext.style(R.style.product_SelectShopTime_BtnNext_Gold)

        shopAdapter.isGoldStyle = true
        weekdayAdapter.isGoldStyle = true
        scheduleAdapter.isGoldStyle = true
    }

    /** 默认皮肤：主要切换图片 */
    private fun renderBlue() = binding.apply {
        isGoldStyle = false

        ibPre.setImageResource(R.drawable.product_selector_arrow_select_time_left)
        ibNext.setImageResource(R.drawable.product_selector_arrow_select_time_left)
        btnPre.drawStart(
            resDrawable(
                R.drawable.product_selector_arrow_select_time_left
            ),
        )

        llMulti.style {
            paddingEndDp(20)
        }

        btnSearch.style(R.style.product_SelectShopTime_BtnSearchShop)
        btnConfirm.style(R.style.product_SelectShopTime_singleBtnConfirm)
        btnJump.style(R.style.product_SelectShopTime_BtnJump)
        btnNext.style(R.style.product_SelectShopTime_BtnNext)

        shopAdapter.isGoldStyle = false
        weekdayAdapter.isGoldStyle = false
        scheduleAdapter.isGoldStyle = false
    }

    /** 设置上一步、下一步按钮样式 */
    private fun setBtnsMargin(showPre: Boolean) = binding.apply {
        btnPre.isVisible = showPre
        // The spacer views are hidden in the gold style. The 12dp start margin on btnJump below
        // gives the spacing there instead.
        spaceBtnsStart.isVisible = !isGoldStyle
        spaceBtnsEnd.isVisible = !isGoldStyle

        // When btnPre is hidden, horizontal padding is cleared. In that case btnJump's margin is
        // left as it was last set.
        if (btnPre.isGone) {
            llMulti.style { paddingHorizontal(0) }
        } else {
            llMulti.style {
                paddingStartDp(24)
                paddingEndDp(if (isGoldStyle) 0 else 24)
            }

            btnJump.style {
                layoutMarginStartDp(if (isGoldStyle) 12 else 0)
            }
        }
    }

    /** 设置门店列表的高度 */
    private fun setRvShopHeight() {
        val windowManager = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        // Shop list height is the screen height minus the toolbar, the navigation bar, the 60dp
        // city row when it is visible, and 136dp for the rest of the page. For example, 2000 px
        // screen, 150 px toolbar, 100 px navigation, 3x density with the city row: 2000 - 150 -
        // 100 - 180 - 408 = 1162 px.
        val height =
            point.y - resDimen(R.dimen.base_toolbar_height) - BaseApp.NAVIGATION_HEIGHT -
                    (if (binding.llSelectCity.isVisible) dp2px(60f) else 0) -
                    dp2px(136f)
        binding.llShops.updateLayoutParams<ViewGroup.LayoutParams> {
            this.height = height.toInt()
        }
    }

    /** 第一步：选择门店 */
    private fun showGuideStepOne() {
        if (GuideCask.guideProdSelectStore) {
            return
        }

        val guideView = ProductGuideSelectStoreBinding.inflate(LayoutInflater.from(sceneContext!!))
        // Top padding pushes the guide's content down below the rows shown above the shop list.
        // The rvCombination row adds 107dp and the city row adds 60dp, on top of a 44dp base and
        // the status bar height.
        val statusHeight = if (binding.rvCombination.isVisible) {
            if (binding.llSelectCity.isVisible) dp2px(211f) else dp2px(151f)
        } else {
            if (binding.llSelectCity.isVisible) dp2px(104f) else dp2px(44f)
        } + BaseApp.STATUS_HEIGHT

        guideView.root.setPaddingTop(statusHeight)
        isShowGuide = true
        // The flag is saved only when this guide is dismissed, so a guide that is never closed
        // shows again next time. The dismiss callback then chains straight into the next step.
        guidePopupWindow = binding.root.showGuide(guideView.root) {
            GuideCask.guideProdSelectStore = true
            showGuideStepTwo()
        }
    }

    /** 第二步：选择日期 */
    private fun showGuideStepTwo() {
        if (GuideCask.guideProdSelectDate) {
            return
        }

        val guideView = ProductGuideSelectDateBinding.inflate(LayoutInflater.from(sceneContext!!))
        // Same layout as step one, with 60dp more in every case, so the date guide sits one row
        // lower than the store guide.
        val statusHeight = if (binding.rvCombination.isVisible) {
            if (binding.llSelectCity.isVisible) dp2px(271f) else dp2px(211f)
        } else {
            if (binding.llSelectCity.isVisible) dp2px(164f) else dp2px(104f)
        } + BaseApp.STATUS_HEIGHT

        guideView.root.setPaddingTop(statusHeight)
        isShowGuide = true
        guidePopupWindow = binding.root.showGuide(guideView.root) {
            GuideCask.guideProdSelectDate = true
            // 换一换
            if (combinationAdapter.itemCount > 1) {
                showGuideThree()
            } else {
                isShowGuide = false
                guidePopupWindow = null
            }
        }
    }

    /** 第三步：换一换 */
    private fun showGuideThree() {
        // Repeats the item-count check from step two, so a direct call with fewer than two
        // combinations still shows nothing.
        if (GuideCask.guideProdChangeProduct || combinationAdapter.itemCount < 2) {
            return
        }

        val guideView =
            ProductGuideChangeProductBinding.inflate(LayoutInflater.from(sceneContext!!))
        val windowManager = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        // The change-product guide is given the full display size, unlike the first two guides,
        // which are positioned with top padding.
        guideView.root.layoutParams = ViewGroup.LayoutParams(
            size.x,
            size.y
        )
        isShowGuide = true
        guidePopupWindow = binding.root.showGuide(guideView.root) {
            GuideCask.guideProdChangeProduct = true
            isShowGuide = false
            guidePopupWindow = null
        }
    }

    internal fun showStoreBusyDialog(block: () -> Unit) {
        handleSpringFestivalDialog(storeBusyDialogCallback(block, this))
    }

    /** 判断所选商品 - Combination 的日期是否在周末 */
    internal fun isShowInWeekendDialog(): Boolean {
        val selectedCombinations = cartStore.state.selectedCombinations
        // A combination with a null date never counts as a weekend day.
        return selectedCombinations.any {
            it.date?.dayOfWeek == DayOfWeek.SATURDAY || it.date?.dayOfWeek == DayOfWeek.SUNDAY
        }
    }
}
