/*
 * Holds the selection state of one category while the sheet is open. productViews maps every
 * picked product to its button, entityViews holds the entity subset, selectedProductSize counts
 * the non-entity picks, and preSelected is the latest non-entity pick. updateCategoryInfo resets
 * that state, restores the picks from the cart and builds the product buttons. The click handler
 * classes change these same public fields and call back into showServices, showEntityServices,
 * showSelectNumber and the refresh methods. Confirming sends the category, the summary text and
 * the calculator totals to the cart.
 */
package cn.dorretix.booking.ui.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.view.isVisible

import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.base.utils.refColorStateList
import cn.dorretix.base.utils.refDrawable
import cn.dorretix.base.utils.refString
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingDialogSelectProductBinding
import cn.dorretix.booking.databinding.BookingItemDiscountInfoBinding
import cn.dorretix.booking.databinding.BookingItemProductTypeBinding
import cn.dorretix.booking.model.ProdTip
import cn.dorretix.booking.model.Product
import cn.dorretix.booking.model.ProductCategory
import cn.dorretix.booking.ui.widget.CartSelectItemView
import cn.dorretix.booking.ui.widget.CartSelectNumberView
import cn.dorretix.booking.ui.widget.SelectProductRetailView
import cn.dorretix.booking.utils.CartHolder
import cn.dorretix.booking.utils.priceclac.PriceCalculator
import cn.dorretix.android.third.statistic.Statist as Statistic

import kotlin.jvm.internal.Ref

/**
 * Sheet for picking the products, services, retail items and people counts of one category; the
 * price is worked out by the price calculator as the picks change, and the pick goes into the
 * shared cart. page names the screen that opened it, for the statistics.
 */
class SelectedProductDialog(context: Context, private val page: String) : FullScreenDialog(context) {

    /**
     * The binding is inflated against the dialog's container but not attached; setContentView in
     * init shows it.
     */
    val binding = BookingDialogSelectProductBinding.inflate(layoutInflater, container, false)
    /**
     * A single explanation dialog is reused by every explanation click.
     */
    val explanationDialog = ExplanationDialog(context)
    var category: ProductCategory? = null

    /**
     * Insertion order is kept, so the summary text and the restore loop follow pick order, or sort
     * order right after a restore.
     */
    val productViews = LinkedHashMap<Product, Button>()
    val entityViews = LinkedHashMap<Product, Button>()
    /**
     * Counts non-entity picks only; the confirm button is enabled only while this is above zero.
     */
    var selectedProductSize = 0
    var preSelected: Product? = null
    var isUserSelected = false

    /**
     * Replaced on every updateCalc. It is null until the first call, and a confirm at that point
     * adds a price and discount of zero.
     */
    private var calculator: PriceCalculator? = null
    /**
     * updateSelectedInfo keeps this in step with the summary label.
     */
    private var selectedInfo = ""
    private var onSelectedClick: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.ibClose.setOnClickListener { dismiss() }
        binding.btnSelected.setOnClickListener {
            // Confirm does nothing until a category has been set.
            val category = category ?: return@setOnClickListener
            CartHolder.INSTANCE.add2Cart(
                category, selectedInfo, calculator?.totalPrice ?: 0f, calculator?.totalDiscount ?: 0f
            )
            Statistic.onEvent("productSelectConfirm", mapOf(
                "page_name" to page,
                "category_id" to category.id,
                "category_name" to category.name
            ))
            // The callback runs after the cart already holds the pick and before the dialog is
            // dismissed.
            onSelectedClick?.invoke()
            dismiss()
        }
    }

    fun setOnSelectedClick(block: () -> Unit) {
        onSelectedClick = block
    }

    /**
     * Shows the category's products, with what the cart holds of it already picked.
     */
    fun updateCategoryInfo(category: ProductCategory) {
        this.category = category
        // All state from an earlier category is dropped first, so calling this again for another
        // category starts clean.
        productViews.clear()
        entityViews.clear()
        selectedProductSize = 0
        preSelected = null
        isUserSelected = false
        binding.llProds.removeAllViews()
        binding.llServices.removeAllViews()
        binding.llPeopleNum.removeAllViews()
        binding.tvTitle.text = category.name
        // This must run before the buttons are built, because each button's initial state and the
        // restore loop below read product.isSelected.
        CartHolder.INSTANCE.setProductSelectedState(category)

        val itemsView = itemsView(category.name, category.extend?.productExplanation?.name)
        category.extend?.productExplanation?.let {
            itemsView.tvDesc.setOnClickListener(ProductCategoryExplanationClick(it, itemsView, category, this))
        }
        // Buttons follow each product's sort value, and picks are recorded in the same order.
        category.children?.sortedBy { it.sort }?.forEach { product ->
            val button = typeButton(itemsView, product.name, product.isSelected)
            button.setOnClickListener(ProductSelectClick(product, button, category, itemsView, this))
            if (product.isSelected) {
                productViews[product] = button
                if (product.isEntity) entityViews[product] = button else selectedProductSize++
            }
        }
        binding.llProds.addView(itemsView)
        // Rows are rebuilt in productViews order, so with several non-entity picks preSelected
        // ends up as the last of them.
        productViews.keys.forEach { product ->
            if (product.isEntity) {
                showEntityServices(product)
            } else {
                preSelected = product
                showServices(product)
                showSelectNumber(product)
            }
        }
        // The refreshes run after the rows exist, because visibility depends on child counts.
        showProductTips()
        updateContentVisibility()
        updateCalc()
        updateSelectedInfo()
    }

    /**
     * The services and the gongGe options of a non-entity product; a required service or a gongGe
     * starts with its first item when none is picked.
     */
    fun showServices(product: Product) {
        product.services?.forEach { service ->
            val itemsView = itemsView(service.name, service.extend?.skuExplanation?.name)
            // This tag is how ProductSelectClick finds and removes the row.
            itemsView.tag = "services" + product.id + service.id
            service.extend?.skuExplanation?.let {
                itemsView.tvDesc.setOnClickListener(ExplanationClick(it, itemsView, this, product))
            }
            val items = service.serviceItems ?: emptyList()
            // A required service with nothing picked gets its first item picked. An empty item
            // list leaves it with nothing picked.
            if (service.isRequired && items.none { it.isSelected }) items.firstOrNull()?.isSelected = true
            // The count and the last-picked item and button are shared by all item handlers of
            // this service through these Refs.
            val selectedItemSum = Ref.IntRef().apply { element = items.count { it.isSelected } }
            val preSelectedItem = Ref.ObjectRef<Product.Service.ServiceItem?>()
            val preSelectedView = Ref.ObjectRef<View?>()
            items.forEach { item ->
                val button = typeButton(itemsView, item.name, item.isSelected)
                if (item.isSelected) {
                    // When several items are already picked, the last of them becomes the
                    // remembered pick.
                    preSelectedItem.element = item
                    preSelectedView.element = button
                }
                button.setOnClickListener(ServiceItemSelectClick(
                    button, item, service, selectedItemSum, preSelectedItem, preSelectedView, itemsView, this, product
                ))
            }
            // The service is marked selected whenever its row is shown, whether it is required or
            // not.
            service.isSelected = true
            binding.llServices.addView(itemsView)
        }
        product.gongGeService?.let { gongGe ->
            val itemsView = itemsView(gongGe.name ?: "", gongGe.configName)
            itemsView.tag = "gongGe" + product.id
            itemsView.tvDesc.setOnClickListener(GongGeExplanationClick(gongGe, this, product))
            val options = gongGe.services ?: emptyList()
            // A gongGe group always starts with an option picked, the first one when none is,
            // which differs from optional services.
            if (options.none { it.isSelected }) options.firstOrNull()?.isSelected = true
            val preSelect = Ref.ObjectRef<Product.GongGeService.Service?>()
            val preSelectView = Ref.ObjectRef<View?>()
            options.forEach { option ->
                val button = typeButton(itemsView, option.name ?: "", option.isSelected)
                if (option.isSelected) {
                    preSelect.element = option
                    preSelectView.element = button
                }
                button.setOnClickListener(GongGeOptionSelectClick(option, button, preSelect, preSelectView, itemsView, this, product))
            }
            binding.llServices.addView(itemsView)
        }
    }

    /**
     * The retail items and the services of an entity product, each with its count; at least one
     * retail item stays picked.
     */
    fun showEntityServices(product: Product) {
        // An empty retail list makes no row, so first() below cannot fail.
        product.retailProductInfo?.takeIf { it.isNotEmpty() }?.let { skus ->
            val itemsView = itemsView(product.name, null)
            itemsView.tag = "services" + product.id + "retail"
            if (skus.none { it.isSelected }) skus.first().isSelected = true
            val selectedRetailNum = Ref.IntRef().apply { element = skus.count { it.isSelected } }
            skus.forEach { sku ->
                val itemView = retailView(itemsView, sku.showName(), 1, 0, sku.peopleNum, sku.isSelected)
                // The clamped count is written back, so the model matches what the counter shows.
                sku.peopleNum = itemView.number
                itemView.onBtnRetailClick = SkuSelectToggle(sku, itemView, selectedRetailNum, this, itemsView)
                itemView.onNumChange = SkuPeopleNumChange(sku, selectedRetailNum, this, itemsView)
            }
            binding.llServices.addView(itemsView)
        }
        product.services?.forEach { service ->
            val exp = service.extend?.skuExplanation
            val itemsView = itemsView(service.name, exp?.name)
            itemsView.tag = "services" + product.id + service.id
            exp?.let { itemsView.tvDesc.setOnClickListener(ExplanationClick(it, itemsView, this, product)) }
            val items = service.serviceItems ?: emptyList()
            if (service.isRequired && items.none { it.isSelected }) items.firstOrNull()?.isSelected = true
            val selectedItemSum = Ref.IntRef().apply { element = items.count { it.isSelected } }
            val preSelectedItem = Ref.ObjectRef<Product.Service.ServiceItem?>()
            val preSelectedView = Ref.ObjectRef<View?>()
            items.forEach { item ->
                val itemView = retailView(
                    itemsView, item.name, item.miniPeopleNum, item.maxPeopleNum, item.peopleNum, item.isSelected
                )
                // Same write-back for service items, using each item's own range.
                item.peopleNum = itemView.number
                if (item.isSelected) {
                    preSelectedItem.element = item
                    preSelectedView.element = itemView
                }
                itemView.onBtnRetailClick = ServiceItemSelectToggle(
                    itemView, item, service, selectedItemSum, preSelectedItem, preSelectedView, itemsView, this, product
                )
                itemView.onNumChange = ServiceItemPeopleNumChange(
                    item, service, selectedItemSum, preSelectedItem, preSelectedView, itemsView, this, product
                )
            }
            service.isSelected = true
            binding.llServices.addView(itemsView)
        }
    }

    /**
     * The people count of a product: one counter, or one per entry of its people-number config,
     * whose entries share the product's maximum.
     */
    fun showSelectNumber(product: Product) {
        val configs = product.extend?.peopleNumConfig
        if (!configs.isNullOrEmpty()) {
            // Entries below their minimum are raised first, so each entry counts at least its
            // minimum in the total.
            configs.forEach { if (it.peopleNum < it.minNum) it.peopleNum = it.minNum }
            // Example: entries at 1 and 2 with a product maximum of 6 give a total of 3, so the
            // caps are 6 - 3 + 1 = 4 and 6 - 3 + 2 = 5, before each entry's own range applies.
            product.peopleNum = configs.sumOf { it.peopleNum }
            val views = configs.map { config ->
                numberView("extend_number" + product.id + config.id, config.name, config.minNum, config.peopleNum)
            }
            configs.forEachIndexed { index, config ->
                views[index].maxNumber = PeopleNumClamp(
                    product.maxPeopleNum - product.peopleNum + config.peopleNum, config.maxNum, config.minNum
                )
                views[index].onNumChange = ConfigPeopleNumChange(config, this, product)
            }
        } else if (product.maxPeopleNum > product.miniPeopleNum) {
            // One counter is shown only when the maximum exceeds the minimum. A -1 reset value
            // rises to the minimum here.
            product.peopleNum = maxOf(product.peopleNum, product.miniPeopleNum)
            numberView("number" + product.id, product.name, product.miniPeopleNum, product.peopleNum).apply {
                maxNumber = product.maxPeopleNum
                onNumChange = {
                    product.peopleNum = it
                    updateServiceNumber(product, it)
                    updateCalc()
                    updateSelectedInfo()
                }
            }
        } else {
            // When the maximum is not above the minimum, no counter is shown and the count is
            // fixed at the minimum.
            product.peopleNum = product.miniPeopleNum
        }
        // Every path ends by pushing the count to the service items.
        updateServiceNumber(product, product.peopleNum)
    }

    /**
     * The service items of a product follow its people count, within each item's own range.
     */
    fun updateServiceNumber(product: Product, peopleNum: Int) {
        // An item with a maximum of 0 has no upper limit. With a count of 5 and an item range of 1
        // to 3, the item gets 3.
        product.services?.forEach { service ->
            service.serviceItems?.forEach { item ->
                item.peopleNum = PeopleNumClamp(peopleNum, item.maxPeopleNum, item.miniPeopleNum)
            }
        }
    }

    /**
     * The special tips of the picked products that are on now and in the current city, in their
     * order; the first image tip of a tip links to its page.
     */
    fun showProductTips() {
        // Rebuilt from scratch on every call, so tips of deselected products disappear.
        binding.llProdTips.removeAllViews()
        val cityId = BookingConstants.CUR_CITY?.id
        val pickedIds = productViews.keys.map { it.id }
        // A tip is kept when any of its limited product ids is picked; a tip without a limit list
        // is never shown.
        BookingConstants.PROD_TIPS.filter { tip -> tip.limitProdId?.any { it in pickedIds } == true }
            .sortedWith(ProductTipSortComparator()).forEach { tip ->
                val explanation = tip.specialExplanation ?: return@forEach
                val hasAddImgTip = Ref.BooleanRef()
                // Only the first image entry that is active now and valid for the current city is
                // used.
                val imgTip = explanation.img?.firstOrNull {
                    ProdTip.isTimeEnable(it.startTime, it.endTime) && ProdTip.isCityEnable(it.limitCity, it.expectCity, cityId)
                }
                explanation.title?.filter {
                    ProdTip.isTimeEnable(it.startTime, it.endTime) && ProdTip.isCityEnable(it.limitCity, it.expectCity, cityId)
                }?.forEach { title ->
                    val text = SpannableStringBuilder(title.text?.joinToString("") ?: "")
                    // The link is appended to the first shown title only. The same flag is also
                    // handed to ProductTipSpan.
                    if (imgTip != null && !hasAddImgTip.element) {
                        val start = text.length
                        text.append(refString(context, R.string.booking_prod_tip_link))
                        text.setSpan(ProductTipSpan(imgTip, hasAddImgTip, this), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        hasAddImgTip.element = true
                    }
                    binding.llProdTips.addView(TextView(context).apply {
                        this.text = text
                        // The clickable span receives taps only with this movement method set.
                        movementMethod = LinkMovementMethod.getInstance()
                    })
                }
            }
    }

    fun updateContentVisibility() {
        // Each section hides when it is empty. The show and click methods only add or remove
        // children, so this has to run after them.
        binding.llProdTips.isVisible = binding.llProdTips.childCount > 0
        binding.llServices.isVisible = binding.llServices.childCount > 0
        binding.dividerServices.isVisible = binding.llServices.childCount > 0
        binding.llPeopleNum.isVisible = binding.llPeopleNum.childCount > 0
    }

    /**
     * Prices the picks with the discounts that apply to them, without a coupon.
     */
    fun updateCalc() {
        val category = category ?: return
        // A fresh calculator is built and run on every call. The price label shows leftPayPrice,
        // while confirm uses totalPrice.
        calculator = PriceCalculator(CartHolder.INSTANCE.category2PickedProds(category), -1).apply { calc() }
        val calc = calculator!!
        binding.tvPrice.text = refString(context, R.string.booking_format_price_float, calc.leftPayPrice)
        binding.tvDiscount.text = refString(context, R.string.booking_format_discount, calc.totalDiscount)
        binding.tvDiscount.isVisible = calc.totalDiscount > 0
        binding.llDiscountInfo.removeAllViews()
        // Matched discount ids with no entry in BookingConstants.DISCOUNTS are skipped.
        calc.matchDiscountIds.mapNotNull { id -> BookingConstants.DISCOUNTS.find { it.id == id }?.name }.forEach {
            // With attach set to true, each name row is added to the list as soon as it is
            // inflated.
            BookingItemDiscountInfoBinding.inflate(layoutInflater, binding.llDiscountInfo, true).root.text = it
        }
        binding.llDiscountInfo.isVisible = binding.llDiscountInfo.childCount > 0
    }

    /**
     * Names the picked products with their people counts; this is the cart item's info.
     */
    fun updateSelectedInfo() {
        // Names are joined in productViews order with an ideographic comma. Entity products, and
        // products whose count is zero or less, show only their name.
        selectedInfo = productViews.keys.joinToString("、") {
            if (it.isEntity || it.peopleNum <= 0) it.name
            else refString(context, R.string.booking_format_product_people, it.name, it.peopleNum)
        }
        binding.tvPickedProducts.text = selectedInfo
        binding.btnSelected.isEnabled = selectedProductSize > 0
    }

    private fun itemsView(title: String, desc: String?) = CartSelectItemView(context).apply {
        isGolden = BookingConstants.IS_GOLDEN
        this.title = title
        this.desc = desc ?: ""
    }

    private fun typeButton(itemsView: CartSelectItemView, name: String, selected: Boolean): Button =
        BookingItemProductTypeBinding.inflate(layoutInflater, itemsView.flTypes, true).root.apply {
            text = name
            isSelected = selected
            if (BookingConstants.IS_GOLDEN) {
                setTextColor(refColorStateList(context, R.color.base_btn_label_text_solid_golden))
                background = refDrawable(context, R.drawable.base_bg_btn_label_solid_golden)
            } else {
                setTextColor(refColorStateList(context, R.color.base_btn_label_text_solid_blue))
                background = refDrawable(context, R.drawable.base_bg_btn_label_solid_blue)
            }
        }

    private fun retailView(
        itemsView: CartSelectItemView, name: String, min: Int, max: Int, number: Int, selected: Boolean
    ) = SelectProductRetailView(context).apply {
        retailName = name
        minNumber = min
        maxNumber = max
        // A maximum of 0 means no upper bound, but the count is still raised to the minimum.
        this.number = if (max > 0) PeopleNumClamp(number, max, min) else maxOf(number, min)
        isSelected = selected
        itemsView.flTypes.addView(this)
    }

    private fun numberView(tag: String, title: String, min: Int, number: Int) = CartSelectNumberView(context).apply {
        this.tag = tag
        this.title = title
        minNumber = min
        this.number = number
        // Counters go straight into the people-number area, and the click handlers find and remove
        // them by their tag.
        binding.llPeopleNum.addView(this)
    }
}
