/*
 * Binds a grid of service cards in which at most one card is selected at a time, tracked in
 * selectedItem. A card's background, discount badge and click listener depend on three things:
 * whether it is the selected one, whether the whole grid is disabled, and whether the module is
 * HIMO_GOLD (gold badge) or any other module (blue badge). Call replace with the discount list,
 * image host and module before the cards are bound, because bind reads all three.
 * replaceDefaultData then preselects a card from a list of jxjyNum values. Every state change,
 * whether by click, preselection, disable or enable, calls notifyDataSetChanged so each card
 * redraws against the new shared state.
 */
package cn.dorretix.android.service.chooseproduct.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.product.model.ProductGonggeDiscount
import cn.dorretix.android.bu.product.model.ProductGonggeServiceService
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.service.chooseproduct.R
import cn.dorretix.android.service.chooseproduct.databinding.ChooseProductItemProductUpgradeGonggeBinding

class ProductGongGeChildAdapter : BriefAdapter<ProductGonggeServiceService>() {

    /**
     * While true, no card accepts clicks, and cards that are not selected draw the disabled badge;
     * disable sets it and enable clears it.
     */
    private var isDisabled = false

    /**
     * When true, clicking the selected card keeps it selected instead of clearing the selection;
     * only replaceDefaultData sets it.
     */
    private var isRequire = false
    /**
     * Receives the selection after each click; it is null when the click cleared it.
     */
    var onGongGeClick: ((item: ProductGonggeServiceService?) -> Unit)? = null

    private var selectedItem: ProductGonggeServiceService? = null

    /**
     * Prefix joined to any mainImg that does not contain "http"; a mainImg that does contain it is
     * used as is.
     */
    private var host: String = ""

    private var module: ProductModule = ProductModule.HIMO_BLUE

    /**
     * Discount entries are matched to cards by index, not by item, so the card at position n reads
     * entry n.
     */
    private val discountData = mutableListOf<ProductGonggeDiscount>()

    override fun bind(
        binding: ViewBinding,
        item: ProductGonggeServiceService,
        position: Int,
    ) {
        val bind = binding as ChooseProductItemProductUpgradeGonggeBinding

        // 图片
        if (item.mainImg.contains("http")) {
            bind.svProduct.setImageURI(item.mainImg)
        } else{
            bind.svProduct.setImageURI(host + item.mainImg)
        }

        // 名字
        bind.tvName.text = item.name
        // The gold and blue branches mirror each other; each fills only its own badge views and
        // hides the other badge at the end.
        if (module == ProductModule.HIMO_GOLD){
            // The selected state is checked first, so a selected card keeps its highlight even
            // while isDisabled is true, though disable itself clears the selection.
            if (selectedItem == item){
                bind.root.setBackgroundResource(R.drawable.choose_product_bg_gongge_gold)
                bind.llDiscountGold.setBackgroundResource(R.drawable.choose_product_bg_discount_select_gold)
                bind.tvDiscountGold.setTextColor(bind.getContext().resColor(R.color.base_gold_700))

            }else if(isDisabled){
                bind.root.setBackgroundResource(android.R.color.transparent)
                bind.llDiscountGold.setBackgroundResource(R.drawable.choose_product_bg_discount_disable_gold)
                bind.tvDiscountGold.setTextColor(bind.getContext().resColor(R.color.base_theme_white))
            }else {
                bind.root.setBackgroundResource(android.R.color.transparent)
                bind.llDiscountGold.setBackgroundResource(R.drawable.choose_product_bg_discount_unselect_gold)
                bind.tvDiscountGold.setTextColor(bind.getContext().resColor(R.color.base_theme_black))
            }
           // The stored discount is divided by 10 for display, so 85 shows as 8.5; a position past
           // the end of discountData falls back to a fixed 10.
           if (position < discountData.size) {
               bind.tvDiscountGold.text =
                   bind.getContext()
                       .resString(R.string.choose_product_discount, discountData[position].discount / 10f)

           } else{
               bind.tvDiscountGold.text =
                   bind.getContext()
                       .resString(R.string.choose_product_discount, 10f)
           }
            bind.llDiscountGold.visibility = View.VISIBLE
            bind.llDiscountBlue.visibility = View.GONE
        }else{
            // 折扣
            if (selectedItem == item){
                bind.root.setBackgroundResource(R.drawable.choose_product_bg_gongge_blue)
                bind.llDiscountBlue.setBackgroundResource(R.drawable.choose_product_bg_discount_selected_blue)
                bind.tvDiscountBlue.setTextColor(bind.getContext().resColor(R.color.base_green_600))

            }else if(isDisabled){
                bind.root.setBackgroundResource(android.R.color.transparent)
                bind.llDiscountBlue.setBackgroundResource(R.drawable.choose_product_bg_discount_disable_blue)
                bind.tvDiscountBlue.setTextColor(bind.getContext().resColor(R.color.base_theme_white))
            }else {
                bind.root.setBackgroundResource(android.R.color.transparent)
                bind.llDiscountBlue.setBackgroundResource(R.drawable.choose_product_bg_discount_unselect_blue)
                bind.tvDiscountBlue.setTextColor(bind.getContext().resColor(R.color.base_theme_black))
            }
            if (position < discountData.size) {
                bind.tvDiscountBlue.text =
                    bind.getContext()
                        .resString(R.string.choose_product_discount, discountData[position].discount / 10f)

            } else{
                bind.tvDiscountBlue.text =
                    bind.getContext()
                        .resString(R.string.choose_product_discount, 10f)
            }
            bind.llDiscountGold.visibility = View.GONE
            bind.llDiscountBlue.visibility = View.VISIBLE
        }

        // Disabled cards get no listener here, and any listener left from an earlier bind is
        // cleared.
        if (!isDisabled) {
            // Clicking the selected card clears the selection unless isRequire is set; clicking
            // any other card selects it.
            bind.root.setOnClickListener { _ ->
                selectedItem = when {
                    selectedItem == item && !isRequire -> null
                    else -> item
                }

                // 回调
                onGongGeClick?.invoke(selectedItem)
                // A full refresh is needed because the previously selected card, not just this
                // one, must redraw as unselected.
                notifyDataSetChanged()
            }
        } else {
            bind.root.setOnClickListener(null)
        }
    }

    /**
     * Stores the discount list, host and module before handing the items to the base replace, so
     * any bind that follows already sees them; discountData is copied into the adapter's own list,
     * so later changes to the caller's list do not reach it.
     */
    fun replace(
        data: Collection<ProductGonggeServiceService>,
        discountData: List<ProductGonggeDiscount>,
        host: String,
        module: ProductModule,
    ) {
        this.host = host
        this.module = module
        this.discountData.clear()
        this.discountData.addAll(discountData)
        this.replace(data)
    }

    fun replaceDefaultData(
        jxjyNum: List<Int>,
        isRequire: Boolean,
    ) {
        // An empty list returns before isRequire is stored, so the previous isRequire value stays
        // in effect.
        if (jxjyNum.isEmpty()) return
        this.isRequire = isRequire

        // 迭代如果有重复的jxjyNum，取最后一个，默认其实只有一个
        data.forEach { gongGeItem ->
            jxjyNum.map {
                // Every card is compared with every number, and the last matching card in data
                // order wins; with no match, the existing selection is left as it was.
                if (gongGeItem.jxjyNum == it) {
                    selectedItem = gongGeItem
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Clearing the selection here does not call onGongGeClick, so the listener is not told that
     * the selection was dropped.
     */
    fun disable() {
        isDisabled = true
        selectedItem = null
        notifyDataSetChanged()
    }

    /**
     * The selection cleared by disable is not restored.
     */
    fun enable() {
        isDisabled = false
        notifyDataSetChanged()
    }

    /**
     * Every view type inflates the same card layout.
     */
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return ChooseProductItemProductUpgradeGonggeBinding::inflate
    }
}
