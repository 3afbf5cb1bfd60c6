/*
 * Flattens a shop's product tree into one scrolling list and binds each row by its kind. replace
 * walks the series and their children once and gives consecutive positions to rows in this order:
 * a top tip or header row, one category row per series followed by that series' product or package
 * rows, and a closing bottom row. For each position it records the view type, the data to show and
 * the owning tab index in lookup maps. getItemViewType, createBind and bind then read those maps,
 * so the count stays 0 until replace has run. The two public lookups translate between list
 * positions and category tabs.
 */
package cn.dorretix.android.service.store.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.bu.product.model.Children
import cn.dorretix.android.bu.product.model.ProductType
import cn.dorretix.android.bu.product.model.ShopCategoryName
import cn.dorretix.android.bu.product.model.ShopProdPackage
import cn.dorretix.android.bu.store.model.StoreType
import cn.dorretix.android.service.store.R
import cn.dorretix.android.service.store.databinding.StoreItemProductOfStoreBottomBinding
import cn.dorretix.android.service.store.databinding.StoreItemProductOfStoreHeaderBinding
import cn.dorretix.android.service.store.databinding.StoreItemProductOfStoreProductCategoryBinding
import cn.dorretix.android.service.store.databinding.StoreItemProductOfStoreProductProductBinding
import cn.dorretix.android.service.store.databinding.StoreItemProductOfStoreTipBinding
import com.airbnb.paris.extensions.style

class ShopProdTreeAdapter(

) : ViewBindingAdapter() {
    /**
     * View type ids stored in typePosition; PRODUCT and PACKAGE share one layout and differ only
     * in the type recorded per row.
     */
    companion object {
        const val VIEW_TYPE_TIP = 0
        const val VIEW_TYPE_CATEGORY = 1
        const val VIEW_TYPE_PRODUCT = 2
        const val VIEW_TYPE_PACKAGE = 3
        const val VIEW_TYPE_BOTTOM = 4
        const val VIEW_TYPE_HEADER = 5
    }

    /**
     * Called with the row's Children when either the whole product row or its appointment button
     * is clicked.
     */
    var onProdClick: ((Children) -> Unit)? = null

    /**
     * Picks the appointment button style; values other than FAMILY and GOLD get the primary style.
     */
    private var storeType: StoreType = StoreType.BLUE

    /**
     * Item count, set by replace to one past the index of the bottom row.
     */
    private var sum = 0
    /**
     * List position to view type, filled for every position from 0 to sum - 1 by replace.
     */
    private val typePosition = ArrayMap<Int, Int>()

    //  Series(类目信息)
    private val categoryNamePosition = ArrayMap<Int, ShopCategoryName>()

    //  Children(产品信息)
    private val prodDataPosition = ArrayMap<Int, Children>()

    //  每个Item在Tab列表中的位置
    private val poiOnTabList = ArrayMap<Int, Int>()

    //  计算类目在整个列表中的位置
    private val categoryPosition = ArrayMap<String, Int>()

    /**
     * Kept so the tip row can show the text and category rows can tell whether a tip row sits
     * above them.
     */
    private var discountTip = ""

    /**
     * Returns the list position of a category's row by its series name, or 0 (the first row) for
     * an unknown name.
     */
    fun getCategoryPoiOfList(categoryName: String) = categoryPosition[categoryName] ?: 0

    /**
     * Returns the series index owning a list position, or 0 for a position not recorded.
     */
    fun getPoiOfTabList(visiblePoi: Int) = poiOnTabList[visiblePoi] ?: 0

    /**
     * Header and bottom rows fall to the empty branch and need no data binding.
     */
    override fun bind(binding: ViewBinding, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_TIP -> {
                bindDiscountTips(binding as StoreItemProductOfStoreTipBinding, position)
            }

            VIEW_TYPE_CATEGORY -> {
                bindCategory(binding as StoreItemProductOfStoreProductCategoryBinding, position)
            }

            VIEW_TYPE_PRODUCT, VIEW_TYPE_PACKAGE -> {
                bindProductPackage(binding as StoreItemProductOfStoreProductProductBinding, position)
            }

            else -> {
            }
        }
    }

    private fun bindDiscountTips(
        binding: StoreItemProductOfStoreTipBinding,
        position: Int,
    ) {
        binding.tvDiscountTips.text = discountTip
    }

    private fun bindCategory(
        binding: StoreItemProductOfStoreProductCategoryBinding,
        position: Int
    ) {
        // Position 1 is always the first category row; with no tip text the header sits above it
        // and it gets an 8dp top margin instead of 20dp.
        if (position == 1 && discountTip.isBlank()) {
            (binding.tvCategoryName.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                binding.getContext().dp2px(8f)
        } else {
            (binding.tvCategoryName.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                binding.getContext().dp2px(20f)
        }
        // Fields that are null leave the previous text in place.
        categoryNamePosition[position]?.name?.run { binding.tvCategoryName.text = this }
        categoryNamePosition[position]?.engName?.run { binding.tvCategoryEngName.text = this }
    }

    private fun bindProductPackage(
        binding: StoreItemProductOfStoreProductProductBinding,
        position: Int,
    ) {
        // Skipped when the position holds no Children, so only rows recorded by replace are
        // filled.
        prodDataPosition[position]?.apply {
            // The image URI is host and img joined with no separator.
            binding.ivProd.setImageURI("$host$img")
            binding.tvProdName.text = name
            binding.tvProdEngName.visibility = if (engName.isNotEmpty() && type == ProductType.PRODUCT) View.VISIBLE else View.GONE
            binding.tvProdEngName.text = engName

            // This block sets the final visibility: shown when engName is non-empty, otherwise
            // INVISIBLE so the row keeps its space.
            if (engName.isNotEmpty()) {
                binding.tvProdEngName.text = engName
                binding.tvProdEngName.visibility = View.VISIBLE
            } else {
                binding.tvProdEngName.visibility = View.INVISIBLE
            }
            // Price formatted through the store_money string resource.
            val modifyText = binding.getContext().resString(R.string.store_money, frontendPrice)
            // For example, formatted text of length 8 gets the 0.73 size on characters 5 to 7.
            binding.tvProdPrice.text = SpannableStringBuilder(modifyText).apply {
                // Shrink the last three characters of the price text
                val unitStartIndex = modifyText.length - 3
                setSpan(
                    RelativeSizeSpan(0.73f),
                    unitStartIndex, unitStartIndex + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            when (storeType) {
                StoreType.FAMILY ->{
                    binding.btnAppointment.style(R.style.base_Button_Family_Solid)
                }
                StoreType.GOLD -> {
                    binding.btnAppointment.style(R.style.base_Button_Gold_Solid)
                }
                else -> {
                    binding.btnAppointment.style(R.style.base_Button_Primary_Solid)
                }
            }



            // Set after the style so this 12sp size holds over any size the style applies.
            binding.btnAppointment.textSize = 12f
            // Both the row and its button report the same Children, captured by the enclosing
            // apply.
            binding.root.debounceClick {
                onProdClick?.invoke(this)
            }
            binding.btnAppointment.debounceClick {
                onProdClick?.invoke(this)
            }
        }
    }

    /**
     * Returns an inflate function per view type; a type outside the six ids throws.
     */
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return when (viewType) {
            VIEW_TYPE_TIP -> StoreItemProductOfStoreTipBinding::inflate
            VIEW_TYPE_HEADER -> StoreItemProductOfStoreHeaderBinding::inflate
            VIEW_TYPE_CATEGORY -> StoreItemProductOfStoreProductCategoryBinding::inflate
            VIEW_TYPE_PRODUCT -> StoreItemProductOfStoreProductProductBinding::inflate
            VIEW_TYPE_PACKAGE -> StoreItemProductOfStoreProductProductBinding::inflate
            VIEW_TYPE_BOTTOM -> StoreItemProductOfStoreBottomBinding::inflate
            else -> throw IllegalAccessException("No more View types.")
        }
    }

    /**
     * Positions not recorded by replace fall back to the base adapter's type.
     */
    override fun getItemViewType(position: Int): Int {
        return typePosition[position] ?: super.getItemViewType(position)
    }

    /**
     * Rebuilds every map from scratch and refreshes the whole list. Example: tip text present,
     * series A with 2 children, B with 1: positions 0 tip, 1 A, 2-3 products, 4 B, 5 product, 6
     * bottom; sum 7; tabs 0,0,0,0,1,1,1.
     */
    fun replace(prodTree: ShopProdPackage , storeType: StoreType) {
        this.storeType = storeType
        var seriesPosition = 0 // 类目
        var prodPosition = 0 // 商品

        sum = 0
        typePosition.clear()
        categoryNamePosition.clear()
        prodDataPosition.clear()
        poiOnTabList.clear()

        // Stored before the row decision so bindCategory sees the same text.
        discountTip = prodTree.activityContent

        if(prodTree.activityContent.isNotBlank()){
            typePosition[seriesPosition] = VIEW_TYPE_TIP
            poiOnTabList[seriesPosition] = seriesPosition
        } else {
            typePosition[seriesPosition] = VIEW_TYPE_HEADER
            poiOnTabList[seriesPosition] = seriesPosition
        }

        var tabPosition = 0
        // seriesPosition is pre-incremented for every category and child, so rows get consecutive
        // indexes starting at 1.
        prodTree.series.forEachIndexed { index, series ->

            tabPosition = index
            val seriesIndex = ++seriesPosition
            // 1、该高度下是类目
            typePosition[seriesIndex] = VIEW_TYPE_CATEGORY
            // 2、具体的类目名称
            categoryNamePosition[seriesIndex] = ShopCategoryName(series.name, series.engName)
            //计算类目的poi
            categoryPosition[series.name] = seriesIndex
            // A category row belongs to its own tab, as do the children after it.
            poiOnTabList[seriesIndex] = index

            // 3、具体的商品
            series.children.forEach { children ->
                prodPosition = ++seriesPosition
                // Any type other than PRODUCT is laid out as a package row.
                typePosition[prodPosition] =
                    if (children.type == ProductType.PRODUCT) VIEW_TYPE_PRODUCT else VIEW_TYPE_PACKAGE
                prodDataPosition[prodPosition] = children
                poiOnTabList[prodPosition] = index
            }
        }
        // The bottom row takes the next index; with no series it lands at 1, giving a count of 2.
        seriesPosition += 1
        typePosition[seriesPosition] = VIEW_TYPE_BOTTOM
        // The bottom row joins the last series' tab, or tab 0 when there are no series.
        poiOnTabList[seriesPosition] = tabPosition
        // The item count is one past the index given to the bottom entry.
        sum = seriesPosition + 1
        // Notify changed
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = sum
}
