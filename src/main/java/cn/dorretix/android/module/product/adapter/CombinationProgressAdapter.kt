/*
 * Renders combination-purchase progress as a strip that alternates combination cards at even
 * positions with connector lines at odd positions, reading its data from the CartStore singleton.
 * The combination list is read once at construction and read again only in notifySelected, which
 * also records where the selecting combination sits and rebinds every item. Each card shows a
 * colored state label, up to five stacked product covers, and a shadow when it is being selected.
 * Tapping a card opens a lazily created dialog listing that combination's cart products.
 */
package cn.dorretix.android.module.product.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.base.ui.ext.shadowed
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.model.ext.cartProds
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemCombinationProgressCombinationBinding
import cn.dorretix.android.module.product.databinding.ProductItemCombinationProgressLineBinding
import cn.dorretix.android.module.product.databinding.ProductItemCombinationProgressProductCoverBinding
import cn.dorretix.android.module.product.dialog.CombinationProdsDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 组合购进度适配器
 * @property selectingPosition Int 正在选择的组合在列表中的位置
 */
class CombinationProgressAdapter(private val scene: BaseScene) : ViewBindingAdapter() {

    /**
     * Adapter position of the combination in SELECTING state, i.e. its list index times two. It
     * stays 0 until notifySelected runs, and with 0 no line index matches the check in bind.
     */
    private var selectingPosition: Int = 0
    /**
     * Snapshot of the store's combinations; the store is not read here again until notifySelected.
     */
    private var combinations: List<SelectedCombination> =
        CartStore.SINGLETON.state.selectedCombinations

    companion object {
        const val TYPE_COMBINATION = 1
        const val TYPE_LINE = 2
    }

    override fun bind(binding: ViewBinding, position: Int) {
        // Even positions are combination cards and odd positions are the connector lines between
        // them, matching getItemViewType.
        when (position % 2) {
            0 -> {
                // 组合商品
                binding as ProductItemCombinationProgressCombinationBinding
                // Maps the adapter position to the combination index, e.g. position 4 gives
                // combination 2, whose label is numbered 3.
                val currentPos = position / 2

                // 显示组合状态
                combinations.getOrNull(currentPos)?.let {
                    // Each state sets its own label string and color; any state not listed falls
                    // through to the waiting-to-select text.
                    when (it.selectState) {
                        SelectedCombination.SelectedState.SELECTED -> {
                            binding.tvState.text = binding.context.resString(
                                R.string.product_combination_progress_state_selected,
                                currentPos + 1
                            )
                            binding.tvState.setTextColor(
                                binding.context.resColor(R.color.base_text_forth)
                            )
                        }
                        SelectedCombination.SelectedState.JUMPED -> {
                            binding.tvState.text = binding.context.resString(
                                R.string.product_combination_progress_state_jumped,
                                currentPos + 1
                            )
                            binding.tvState.setTextColor(
                                binding.context.resColor(R.color.base_theme_red)
                            )
                        }
                        SelectedCombination.SelectedState.SELECTING -> {
                            binding.tvState.text = binding.context.resString(
                                R.string.product_combination_progress_state_selecting,
                                currentPos + 1
                            )
                            binding.tvState.setTextColor(
                                binding.context.resColor(R.color.base_theme_green)
                            )
                        }
                        else -> {
                            binding.tvState.text = binding.context.resString(
                                R.string.product_combination_progress_state_wait_select,
                                currentPos + 1
                            )
                            binding.tvState.setTextColor(
                                binding.context.resColor(R.color.base_text_forth)
                            )
                        }
                    }
                    // 带阴影
                    binding.flCovers.removeAllViews()
                    // Only the combination being selected gets a shadow.
                    if (it.selectState == SelectedCombination.SelectedState.SELECTING) {
                        val color = Color.parseColor("#5948CE55")
                        binding.flCovers.shadowed(
                            0,
                            color,
                            binding.context.dp2px(10f).toFloat(),
                            0f,
                            0f,
                            binding.context.dp2px(4f).toFloat(),
                        )
                    } else {
                        // The background is cleared so a recycled view that once showed the
                        // selecting card loses its shadow.
                        binding.flCovers.background = null
                    }

                    // 获取商品
                    val cartInfo = CartStore.SINGLETON.state.let { state ->
                        when (state.buyType) {
                            // Products come from the regular cart for CART buys and from the
                            // direct-buy cart for every other buy type.
                            BuyType.CART -> {
                                state.cartInfo.cartProds()
                            }
                            else -> {
                                state.directCartInfo.cartProds()
                            }
                        }
                    }
                    // A cart product with no shopCart never matches. One without a sub-package (id
                    // <= 0) matches by product id. A sub-package product matches only if some
                    // package of this combination lists it under the same subPackageId.
                    val prods = cartInfo.filter { cartProd ->
                        cartProd.shopCart?.let { cart ->
                            if (cart.subPackageId <= 0) {
                                // 非套包商品
                                it.productIds.contains(cartProd.productId)
                            } else {
                                // 套包商品
                                it.packages.any { p ->
                                    p.packageProductIds.contains(cartProd.productId)
                                            && p.subPackageId == cart.subPackageId
                                }
                            }
                        } ?: false
                    }
                    // 展示主商品和推荐商品的封面
                    prods.asSequence().plus(it.recommendCartProd)
                        .take(5).filterNotNull().forEachIndexed { index, cartProd ->
                            ProductItemCombinationProgressProductCoverBinding
                                .inflate(LayoutInflater.from(binding.context), binding.flCovers, false)
                                .apply {
                                    // take(5) runs before filterNotNull, so the recommended
                                    // product is shown only when fewer than five matched products
                                    // precede it.
                                    cover.setImageURI(cartProd.mainImg)
                                }.let {view ->
                                    FrameLayout.LayoutParams(view.root.layoutParams).apply {
                                        // Each cover is shifted 8dp further than the one before,
                                        // e.g. index 3 starts 24dp in, which makes the covers
                                        // overlap.
                                        marginStart = binding.context.dp2px(8f) * index
                                    }.let {
                                        binding.flCovers.addView(view.root, it)
                                        // Lower z for later covers keeps the first cover drawn on
                                        // top of the stack.
                                        view.root.translationZ = index * -10f
                                    }
                                }
                    }
                    // 点击事件
                    binding.root.setOnClickListener {view ->
                        cartInfo.filter { cartProd ->
                            cartProd.shopCart?.let { cart ->
                                if (cart.subPackageId > 0) {  // 套包商品
                                    // The click repeats the bind-time filter on the cart snapshot
                                    // taken during bind, so the dialog lists only matched products
                                    // and never the recommended one.
                                    it.packages.any { p ->
                                        p.packageProductIds.contains(cartProd.productId)
                                                && p.subPackageId == cart.subPackageId
                                    }
                                } else {  // 非套包商品
                                    it.productIds.contains(cartProd.productId)
                                }
                            } ?: false
                        }.let { products ->
                            combinationProdsDialog.show(products)
                        }
                        // Reports the click to Sensors Data auto-tracking after the dialog is
                        // shown.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                }
            }
            else -> {
                // 横线
                binding as ProductItemCombinationProgressLineBinding
                if (position == selectingPosition - 1) {
                    // 绿色进度
                    binding.divider.setBackgroundColor(
                        binding.context.resColor(R.color.base_theme_green)
                    )
                } else {
                    // 灰色进度
                    binding.divider.setBackgroundColor(
                        binding.context.resColor(R.color.base_bg_place_holder)
                    )
                }
                // 适配横线的长度
                val numBefore = combinations.size
                binding.root.updateLayoutParams {
                    // Lines are shortened to 50dp when there are more than two combinations,
                    // otherwise 70dp, presumably to fit the strip.
                    width = binding.context.dp2px(if (numBefore > 2) 50f else 70f)
                }
            }
        }
    }

    override fun createBind(
        viewType: Int,
    ): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        // Maps each view type to its binding's inflate function; any other type throws.
        return when(viewType) {
            TYPE_COMBINATION -> ProductItemCombinationProgressCombinationBinding::inflate
            TYPE_LINE -> ProductItemCombinationProgressLineBinding::inflate
            else -> throw IllegalAccessException("No more view types.")
        }
    }

    /**
     * Alternates types by position parity, so the item count must stay odd for the strip to start
     * and end with a card.
     */
    override fun getItemViewType(position: Int): Int {
        return when(position % 2) {
            0 -> TYPE_COMBINATION
            1 -> TYPE_LINE
            else -> super.getItemViewType(position)
        }
    }

    /**
     * n combinations need n cards plus n - 1 lines, e.g. 3 gives 5 items. An empty list gives 0
     * rather than -1.
     */
    override fun getItemCount(): Int {
        return if (combinations.isEmpty()) 0 else combinations.size * 2 - 1
    }

    /**
     * 通知选中
     */
    fun notifySelected() {
        // Refreshes the snapshot before rebinding, since bind and getItemCount read only this
        // field.
        combinations = CartStore.SINGLETON.state.selectedCombinations
        // indexOfFirst returns -1 when nothing is selecting, which becomes -2 after doubling and
        // matches no line.
        selectingPosition = CartStore.SINGLETON.state.selectedCombinations.indexOfFirst {
            it.selectState == SelectedCombination.SelectedState.SELECTING
        }.times(2)
        // Rebinds all items, because state labels, shadows and line colors can change anywhere in
        // the strip.
        notifyDataSetChanged()
    }

    /**
     * The dialog is built on the first card click. It needs the scene's context to be non-null at
     * that moment, or the !! throws.
     */
    private val combinationProdsDialog: CombinationProdsDialog by lazy {
        CombinationProdsDialog(scene.sceneContext!!)
    }
}
