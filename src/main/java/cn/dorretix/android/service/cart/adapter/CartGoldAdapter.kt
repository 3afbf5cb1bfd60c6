/*
 * Turns one cart module into a flat list of rows for a RecyclerView and keeps track of which rows
 * the user has selected. The update method walks the module's items, gives each row a position,
 * and records per position a view type in typeMap plus a CartItem in cartItemMap, or a two-item
 * pair in cartItemRequiredMap. The bind method reads those maps to fill three row layouts: single
 * products, packages and product-plus-retail pairs. Checkbox clicks change the shared
 * selectedItems list, which the public getters read to report ids, uids and discounts. Call update
 * before any bind, because every other member reads only what update left in the maps.
 */
package cn.dorretix.android.service.cart.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.ext.expandTouch
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.itemdecorator.MarginLinearItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.cart.model.Cart
import cn.dorretix.android.bu.cart.model.CartProdShow
import cn.dorretix.android.bu.cart.model.ext.showItems
import cn.dorretix.android.bu.product.model.ext.ruleDiscount
import cn.dorretix.android.service.cart.R
import cn.dorretix.android.service.cart.databinding.CartItemCartPackageBinding
import cn.dorretix.android.service.cart.databinding.CartItemCartProdBinding
import cn.dorretix.android.service.cart.databinding.CartItemCartProdRequiredRetailBinding

/**
 * The scene converts the decoration sizes to pixels and opens product-detail routes from cover
 * clicks; the nested package adapters also receive it.
 */
internal class CartGoldAdapter(private val scene: BaseScene) : ViewBindingAdapter() {

    companion object {

        /**
         * View type for a standalone product row or a row whose retail partner is missing; its
         * data lives in cartItemMap.
         */
        const val TYPE_PROD = 1

        const val TYPE_PKG = 2

        const val TYPE_PROD_REQUIRED_RETAIL = 3
    }

    /**
     * Callbacks for the host, all optional; a null callback turns the matching action into a
     * no-op, apart from the route that cover clicks still open.
     */
    var onProdItemClick: ((CartProdShow) -> Unit)? = null
    var onProdCoverClick: ((CartProdShow, isPkg: Boolean, position: Int) -> Unit)? = null
    var onProdChecked: (() -> Unit)? = null
    /**
     * Receives the shopCartIds to delete, split into ordinary uids and the uids of entity members
     * inside packages; the adapter's own rows stay until update runs again.
     */
    var onDeleteClick: ((prodUids: List<String>, pkgRetailUids: List<String>) -> Unit)? = null

    /**
     * Built lazily and reused for every package row, so the same instance can be removed and
     * re-added on a recycled inner RecyclerView.
     */
    private val itemDecorator by lazy {
        MarginLinearItemDecorator(scene.dp2px(32f), scene.dp2px(15f), scene.dp2px(15f))
    }
    /**
     * Position to view type; update fills positions 0 to n-1 with no gaps, so its size is the item
     * count.
     */
    private val typeMap = androidx.collection.ArrayMap<Int, Int>()
    /**
     * Holds CartItem references, and CartItem has no equals of its own, so contains and remove
     * match by identity; after update rebuilds the items, selection has to be carried over by uid
     * or package id.
     */
    private val selectedItems = mutableListOf<CartItem>()
    /**
     * Position to the single product or package shown at that position; pair rows are kept in
     * cartItemRequiredMap instead.
     */
    private val cartItemMap = androidx.collection.ArrayMap<Int, CartItem>()
    private val cartItemRequiredMap =
        androidx.collection.ArrayMap<Int, List<CartItem>>() // position -> 组合商品 (主商品+零售来源商品)

    /**
     * Counts every row type, including pair rows, because update gives each row exactly one
     * typeMap entry.
     */
    override fun getItemCount(): Int {
        return typeMap.size
    }

    /**
     * The !! fails for a position that update did not fill, so positions must stay below
     * getItemCount.
     */
    override fun getItemViewType(position: Int): Int {
        return typeMap[position]!!
    }

    /**
     * Rebinds every view state and listener on each call, because recycled bindings still carry
     * values from the row they showed before.
     */
    override fun bind(binding: ViewBinding, position: Int) {
        when (getItemViewType(position)) {
            TYPE_PROD -> {
                binding as CartItemCartProdBinding
                val cartItem = cartItemMap[position] ?: return
                val prod = cartItem.cartProdShow ?: return
                binding.ivCover.setImageURI(prod.cover)
                // Entity products show their retail SKUs, either as a list or as a single line,
                // while other products show their selected-info text; the three sections are
                // toggled so that just one is visible.
                if (prod.isEntity) {
                    if (prod.retailProductSkuList.size > 1) {
                        binding.llMultipleSku.isVisible = true
                        binding.llSelectedInfo.isVisible = false
                        binding.clSingleSku.isVisible = false
                        // Clears the SKU rows added by an earlier bind of this recycled view
                        // before inflating one row per SKU, so rows do not pile up.
                        binding.llMultipleSku.removeAllViews()
                        prod.retailProductSkuList.forEach {
                            @SuppressLint("InflateParams")
                            val skuItem = LayoutInflater.from(binding.context)
                                .inflate(
                                    R.layout.cart_item_prod_required_retail_sku,
                                    null,
                                    false
                                )
                            skuItem.findViewById<TextView>(R.id.tvName).text = it.skuName
                            skuItem.findViewById<TextView>(R.id.tvNum).text = "x${it.skuNum}"
                            binding.llMultipleSku.addView(skuItem)
                        }
                    } else {
                        prod.retailProductSkuList.firstOrNull()?.let {
                            binding.tvRetailSkuName.text = it.skuName
                            binding.tvRetailSkuNum.text = "x${prod.skuNum}"
                            binding.llSelectedInfo.isVisible = false
                            binding.llMultipleSku.isVisible = false
                            binding.clSingleSku.isVisible = true
                        }
                    }
                } else {
                    // Non-entity products show the selectedInfo text in a tappable section that
                    // leads to onProdItemClick.
                    binding.tvSelectedInfo.text = prod.selectedInfo
                    binding.llSelectedInfo.isVisible = true
                    binding.llMultipleSku.isVisible = false
                    binding.clSingleSku.isVisible = false
                }
                binding.tvProdName.text = prod.name
                binding.tvPrice.text =
                    binding.context.resString(R.string.base_format_price_2_float, prod.calcPrice)
                // A hidden product is never shown as checked, even if it is still in
                // selectedItems.
                val checked = selectedItems.contains(cartItem)
                binding.cbSelect.isChecked = checked && !prod.shopCartHidden
                // A hidden product disables its checkbox, cover and info section and is drawn at
                // half opacity; the else branch restores every value, which recycled views need.
                if (prod.shopCartHidden) {
                    binding.cbSelect.isEnabled = false
                    binding.ivCover.isEnabled = false
                    binding.llSelectedInfo.isEnabled = false
                    binding.root.alpha = 0.5f
                } else {
                    binding.cbSelect.isEnabled = true
                    binding.ivCover.isEnabled = true
                    binding.llSelectedInfo.isEnabled = true
                    binding.root.alpha = 1.0f
                }
                // The divider and down arrow keep their space but are shown only for visible
                // non-entity products, the same ones whose info section reacts to clicks.
                val isShow = !prod.isEntity && !prod.shopCartHidden
                binding.divider.isInvisible = !isShow
                binding.ivArrowDown.isInvisible = !isShow
                binding.btnDelete.expandTouch()
                // Toggles based on the checked value captured at bind time; notifyItemChanged
                // rebinds the row, so the next click sees the new state before onProdChecked tells
                // the host.
                binding.cbSelect.setOnClickListener {
                    if (checked) {
                        selectedItems.remove(cartItem)
                    } else {
                        selectedItems.add(cartItem)
                    }
                    notifyItemChanged(position)
                    onProdChecked?.invoke()
                }
                binding.llSelectedInfo.setOnClickListener {
                    if (prod.isEntity)
                        return@setOnClickListener
                    onProdItemClick?.invoke(prod)
                }
                // Drops the item from the selection first, so the selection getters no longer
                // report it while the host handles the delete.
                binding.btnDelete.setOnClickListener {
                    selectedItems.remove(cartItem)
                    onDeleteClick?.invoke(
                        listOf(prod.shopCartId),
                        emptyList()
                    )
                }
                // Entity product covers ignore taps; for others the host callback runs first and
                // then the product detail page opens, using categoryId and module.
                binding.ivCover.setOnClickListener {
                    if (prod.isEntity)
                        return@setOnClickListener
                    onProdCoverClick?.invoke(prod, false, position)
                    scene.route("mainto://app/product_detail?id=${prod.categoryId}&module=${prod.module}&fromSource=购物车页")
                }
            }
            TYPE_PKG -> {
                binding as CartItemCartPackageBinding
                val cartItem = cartItemMap[position] ?: return
                // A package row with no products is left unbound.
                if (cartItem.pkgProdShows.isEmpty()) return
                // A fresh nested adapter is made on every bind; its cover callback adds isPkg =
                // true so the host can tell package clicks from single-product clicks.
                val pkgProdAdapter = CartPkgProdAdapter(scene).apply {
                    onProdItemClick = this@CartGoldAdapter.onProdItemClick
                    onProdCoverClick = { prod, position ->
                        this@CartGoldAdapter.onProdCoverClick?.invoke(prod, true, position)
                    }
                    replace(cartItem.pkgProdShows)
                }
                binding.rvProds.layoutManager = LinearLayoutManager(binding.context)
                binding.rvProds.adapter = pkgProdAdapter
                // Removing before adding keeps a recycled inner RecyclerView from holding the same
                // decoration twice, which would double the margins.
                binding.rvProds.removeItemDecoration(itemDecorator)
                binding.rvProds.addItemDecoration(itemDecorator)
                binding.tvDiscount.text = binding.context.resString(
                    R.string.cart_format_package_discount,
                    cartItem.subPkgDiscount
                )
                val checked = selectedItems.contains(cartItem)
                // A package is enabled only when none of its products is hidden, which follows
                // CartItem.enable.
                binding.root.alpha = if (cartItem.enable) 1.0f else 0.5f
                binding.cbSelect.isEnabled = cartItem.enable
                binding.cbSelect.isChecked = checked && cartItem.enable
                binding.btnDelete.expandTouch()
                binding.cbSelect.setOnClickListener {
                    if (checked) {
                        selectedItems.remove(cartItem)
                    } else {
                        selectedItems.add(cartItem)
                    }
                    notifyItemChanged(position)
                    onProdChecked?.invoke()
                }
                // Splits the package's products by isPkgEntity: non-entity shopCartIds go in the
                // first list and entity ones in the second, matching the two parameters of
                // onDeleteClick.
                binding.btnDelete.setOnClickListener {
                    selectedItems.remove(cartItem)
                    onDeleteClick?.invoke(
                        cartItem.pkgProdShows.filter { !it.isPkgEntity }.map { it.shopCartId },
                        cartItem.pkgProdShows.filter { it.isPkgEntity }.map { it.shopCartId }
                    )
                }
            }
            TYPE_PROD_REQUIRED_RETAIL -> {
                binding as CartItemCartProdRequiredRetailBinding
                // The pair is always built by update as [main product, retail product], so first()
                // and last() are the two halves.
                val items = cartItemRequiredMap[position] ?: return
                items.first().cartProdShow?.let { prod ->
                    binding.ivProdCover.setImageURI(prod.cover)
                    binding.tvProdName.text = prod.name
                    binding.tvSelectedInfo.text = prod.selectedInfo
                    binding.tvProdPrice.text =
                        binding.context.resString(R.string.base_format_price_2_float, prod.calcPrice)
                    if (prod.shopCartHidden) {
                        binding.cbSelect.isEnabled = false
                        binding.ivProdCover.isEnabled = false
                        binding.llSelectedInfo.isEnabled = false
                        binding.root.alpha = 0.5f
                    } else {
                        binding.cbSelect.isEnabled = true
                        binding.ivProdCover.isEnabled = true
                        binding.llSelectedInfo.isEnabled = true
                        binding.root.alpha = 1.0f
                    }
                    binding.ivProdCover.setOnClickListener {
                        onProdCoverClick?.invoke(prod, false, position)
                        scene.route("mainto://app/product_detail?id=${prod.categoryId}&module=${prod.module}&fromSource=购物车页")
                    }
                    binding.llSelectedInfo.setOnClickListener { onProdItemClick?.invoke(prod) }
                }
                // The retail half repeats the single-row SKU logic, toggling the name and count
                // views rather than separate sections.
                items.last().cartProdShow?.let { retail ->
                    binding.ivRetailProdCover.setImageURI(retail.cover)
                    binding.tvRetailProdName.text = retail.name
                    binding.tvRetailPrice.text =
                        binding.context.resString(R.string.base_format_price_2_float, retail.calcPrice)
                    // 零售商品多Sku展示
                    if (retail.retailProductSkuList.size > 1) {
                        binding.llMultipleSku.isVisible = true
                        binding.tvRetailSkuName.isVisible = false
                        binding.tvRetailSkuNum.isVisible = false
                        // Clears SKU rows left on the recycled view before adding new ones.
                        binding.llMultipleSku.removeAllViews()
                        retail.retailProductSkuList.forEach {
                            @SuppressLint("InflateParams")
                            val skuItem = LayoutInflater.from(binding.context)
                                .inflate(
                                    R.layout.cart_item_prod_required_retail_sku,
                                    null,
                                    false
                                )
                            skuItem.findViewById<TextView>(R.id.tvName).text = it.skuName
                            skuItem.findViewById<TextView>(R.id.tvNum).text = "x${it.skuNum}"
                            binding.llMultipleSku.addView(skuItem)
                        }
                    } else {
                        retail.retailProductSkuList.firstOrNull()?.let {
                            binding.tvRetailSkuName.text = it.skuName
                            binding.tvRetailSkuNum.text = "x${it.skuNum}"
                            binding.llMultipleSku.isVisible = false
                            binding.tvRetailSkuName.isVisible = true
                            binding.tvRetailSkuNum.isVisible = true
                        }
                    }
                }
                val cartProdItem = items.first()
                // Selection for the pair is looked up by the main product's uid only, since both
                // halves are always added and removed together here.
                val selected = selectedItems.any { it.uid == cartProdItem.uid }
                // The row can be selected only when both of its items are usable.
                val enable = items.first().enable && items.last().enable
                binding.cbSelect.isEnabled = enable
                binding.cbSelect.isChecked = selected && enable
                // Adds or removes both halves at once, so a selected pair adds two entries to
                // selectedItems; isAllSelected counts pairs as two for this reason.
                binding.cbSelect.setOnClickListener {
                    if (selected) {
                        selectedItems.removeAll(items)
                    } else {
                        selectedItems.addAll(items)
                    }
                    notifyItemChanged(position)
                    onProdChecked?.invoke()
                }
                // Sends both shopCartIds as ordinary uids; a missing CartProdShow is sent as an
                // empty string.
                binding.btnDelete.setOnClickListener {
                    selectedItems.removeAll(items)
                    onDeleteClick?.invoke(
                        listOf(
                            items.first().cartProdShow?.shopCartId ?: "",
                            items.last().cartProdShow?.shopCartId ?: ""
                        ),
                        emptyList()
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * Returns the inflate function for each known view type; any other type throws.
     */
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = when (viewType) {
        TYPE_PROD -> CartItemCartProdBinding::inflate
        TYPE_PKG -> CartItemCartPackageBinding::inflate
        TYPE_PROD_REQUIRED_RETAIL -> CartItemCartProdRequiredRetailBinding::inflate
        else -> throw IllegalAccessException("No more view types.")
    }

    /**
     * Flattens the selection into product ids: each product of a selected package adds its id,
     * while singles and both halves of a pair add their own productId. For example, a two-product
     * package plus one single gives three ids.
     */
    val selectedProductIds: List<String> get() {
        val ids = mutableListOf<String>()
        selectedItems.forEach { cartItem ->
            if (cartItem.subPkgId > 0) {
                ids.addAll(cartItem.pkgProdShows.map { "${it.productId}" })
            } else {
                cartItem.cartProdShow?.let {
                    ids.add("${it.productId}")
                }
            }
        }
        return ids
    }

    /**
     * Sums the discounts of the selected packages only; for example, packages with 3.0 and 2.5
     * give 5.5, and no selected package gives 0.
     */
    val packageDiscount: Float get() {
        return selectedItems.filter { it.subPkgId > 0 }.fold(0f) { sum, item -> sum + item.subPkgDiscount }
    }

    /**
     * 套餐中非实体商品的uid或单个商品的uid
     */
    val selectedItemUids: List<String> get() {
        // Packages add the shopCartIds of their non-entity members, and everything else adds the
        // CartItem uid, which is its shopCartId.
        val uids = mutableListOf<String>()
        selectedItems.forEach { cartItem ->
            if (cartItem.subPkgId > 0) {
                uids.addAll(cartItem.pkgProdShows.filterNot { it.isPkgEntity }.map { it.shopCartId })
            } else {
                uids.add(cartItem.uid)
            }
        }
        return uids
    }

    /**
     * 实体套餐中的零售商品uid
     */
    val selectedPkgRetailItemUids: List<String> get() {
        // Only packages add entries here, so a selection with no packages gives an empty list.
        val uids = mutableListOf<String>()
        selectedItems.forEach { cartItem ->
            if (cartItem.subPkgId > 0) {
                uids.addAll(cartItem.pkgProdShows.filter { it.isPkgEntity }.map { it.shopCartId })
            }
        }
        return uids
    }

    /**
     * Items with subPkgId 0 are singles and pair halves, so a selected pair adds both of its uids.
     */
    val selectedNoPkgProdUids: List<String> get() {
        return selectedItems.filter { it.subPkgId == 0L }.map { it.uid }
    }

    /**
     * One entry per selected package, in selection order.
     */
    val selectedPkgIds get() = selectedItems.filter { it.subPkgId > 0 }.map { it.subPkgId }

    /**
     * True when no single or package is enabled and every pair has at least one disabled half;
     * with an empty cart both all calls return true.
     */
    val allCartHidden: Boolean get() {
        return cartItemMap.values.all { !it.enable } && cartItemRequiredMap.values.all { items ->
            !(items.first().enable && items.last().enable)
        }
    }

    /**
     * 是否全选了
     */
    val isAllSelected: Boolean get() {
        // 有效数量
        var count = cartItemMap.filterValues { it.enable }.size
        // 零售单独成组
        cartItemRequiredMap.values.forEach { items ->
            if (items.first().enable && items.last().enable) {
                // Each enabled pair adds two, because selecting it puts both halves into
                // selectedItems. For example, 3 enabled singles plus 1 enabled pair need 5
                // selected entries.
                count += 2
            }
        }
        // Compares counts only; it does not check which items are selected.
        return selectedItems.size == count
    }

    /**
     * Rebuilds every map from the given module and carries the old selection over to the new
     * CartItem objects; a full data-set change is reported because positions may all shift.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(blueCart: Cart.CartModule?) {
        // The maps are cleared before rebuilding, but the old selection stays in
        // this.selectedItems until the end, so the handlers below can still match against it.
        typeMap.clear()
        cartItemMap.clear()
        cartItemRequiredMap.clear()
        // A local list that shadows the field: the new selection is gathered here while
        // this.selectedItems still holds the old one for matching.
        val selectedItems = mutableListOf<CartItem>()
        var position = 0
        // Groups keep the order of first appearance. Example: items A (non-entity,
        // retailProductIds [5]), B (entity, productId 5) and C (plain) under package id 0, then D
        // and E under id 7, give position 0 as pair [A, B], position 1 as C and position 2 as the
        // D+E package. A null module or no items leaves every map empty.
        blueCart?.showItems("gold")?.groupBy { it.subPackageId }?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { (subPkgId, prods) ->
                if (subPkgId > 0) {
                    // 套餐
                    typeMap[position] = TYPE_PKG
                    // The discount comes from the sub-package whose id matches; without a match it
                    // is 0.
                    val discount = blueCart.subPackages?.find { it.productSubPackageId == subPkgId }?.ruleDiscount ?: 0f
                    val cartItem = CartItem("", subPkgId, discount, null, prods)
                    cartItemMap[position] = cartItem
                    // Packages keep their selection by subPkgId, because the new CartItem is a
                    // different object and its uid is empty.
                    if (this.selectedItems.any { it.subPkgId == cartItem.subPkgId }) {
                        selectedItems.add(cartItem)
                    }
                    position += 1
                } else {
                    // 其他商品
                    prods.forEach {
                        // An entity product that is the first id in another non-entity product's
                        // retailProductIds is skipped here, because it is shown inside that
                        // product's required-retail row. Skipping it also leaves position
                        // unchanged, so no gap appears in typeMap.
                        if (it.isEntity) {
                            // 实体商品若是其他商品的零售来源商品，则随该商品一起展示，此处跳过
                            val list = prods.filter { !it.isEntity }
                            // The check looks at every non-entity product in the group, so an
                            // entity is skipped whether it comes before or after the product that
                            // uses it.
                            if (list.any { pp ->
                                    pp.retailProductIds.firstOrNull() == it.productId
                                }) {
                                return@forEach
                            }
                            handlerProd(position, it, selectedItems)
                        } else {
                            if (it.retailProductIds.isNotEmpty()) {
                                // Only the first retail id is looked up, and only within this
                                // group; if no product matches, the item falls back to a plain
                                // product row.
                                val retailProduct = prods.firstOrNull { p ->
                                    p.productId == it.retailProductIds.firstOrNull() ?: 0L
                                }
                                if (retailProduct != null) {
                                    handlerProductRequiredRetail(
                                        position = position,
                                        productItem = CartItem(it.shopCartId, 0, 0f, it, emptyList()),
                                        retailProductItem = CartItem(retailProduct.shopCartId, 0, 0f, retailProduct, emptyList()),
                                        selectedItems = selectedItems
                                    )
                                } else {
                                    handlerProd(position, it, selectedItems)
                                }
                            } else {
                                handlerProd(position, it, selectedItems)
                            }
                        }
                        // Reached by every product that was not skipped, so each single or pair
                        // takes exactly one position.
                        position += 1
                    }
                }
            }
        }
        // Replaces the old selection with the matched entries, so selected items that no longer
        // appear in the cart are dropped.
        this.selectedItems.clear()
        this.selectedItems.addAll(selectedItems)
        notifyDataSetChanged()
    }

    /**
     * Adds a plain product row and keeps it selected when an old selected item had the same
     * shopCartId.
     */
    private fun handlerProd(
        position: Int,
        prod: CartProdShow,
        selectedItems: MutableList<CartItem>
    ) {
        val cartItem = CartItem(prod.shopCartId, 0, 0f, prod, emptyList())
        typeMap[position] = TYPE_PROD
        cartItemMap[position] = cartItem
        if (this.selectedItems.any { it.uid == cartItem.uid }) {
            selectedItems.add(cartItem)
        }
    }

    /**
     * Stores the pair as [main, retail]; bind and the selection code depend on that order.
     */
    private fun handlerProductRequiredRetail(
        position: Int,
        productItem: CartItem,
        retailProductItem: CartItem,
        selectedItems: MutableList<CartItem>
    ) {
        typeMap[position] = TYPE_PROD_REQUIRED_RETAIL
        cartItemRequiredMap[position] = arrayListOf(productItem, retailProductItem)
        // Only the main product's uid is checked, and when it matches both halves are re-selected
        // together.
        if (this.selectedItems.any { it.uid == productItem.uid }) {
            selectedItems.add(productItem)
            selectedItems.add(retailProductItem)
        }
    }

    /**
     * Clearing first means false leaves nothing selected. True adds enabled singles and packages
     * and each enabled pair half on its own.
     */
    fun setSelectAll(selected: Boolean) {
        selectedItems.clear()
        if (selected) {
            selectedItems.addAll(cartItemMap.filterValues { it.enable }.values)
            cartItemRequiredMap.forEach { entry ->
                if (entry.value.first().enable)
                    selectedItems.add(entry.value.first())
                if (entry.value.last().enable)
                    selectedItems.add(entry.value.last())
            }
        }
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Replaces the selection with items matching the given uids: a single by its uid, a package
     * when any of its products has that shopCartId, and pair halves one by one.
     */
    fun setSelected(uids: Collection<String>) {
        selectedItems.clear()
        for (selectedUid in uids) {
            for (item in cartItemMap.values) {
                // Skips items that are already selected, so several uids from the same package add
                // that package only once.
                if (selectedItems.contains(item)) {
                    continue
                }
                if (item.uid == selectedUid || item.pkgProdShows.any { it.shopCartId == selectedUid }) {
                    selectedItems.add(item)
                }
            }
            // Each half is tested on its own, so a uid list naming only the retail product selects
            // just that half.
            for (item in cartItemRequiredMap.values) {
                if (!selectedItems.contains(item.first()) && item.first().uid == selectedUid) {
                    selectedItems.add(item.first())
                }
                if (!selectedItems.contains(item.last()) && item.last().uid == selectedUid) {
                    selectedItems.add(item.last())
                }
            }
        }
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * One selectable unit. A package has subPkgId > 0, an empty uid and its products in
     * pkgProdShows; singles and pair halves have subPkgId 0 and one cartProdShow.
     */
    private class CartItem(
        val uid: String,
        val subPkgId: Long,
        val subPkgDiscount: Float = 0f,
        val cartProdShow: CartProdShow? = null,
        val pkgProdShows: List<CartProdShow> = emptyList(),
    ) {
        /**
         * A package is enabled when none of its products is hidden. Otherwise the item is enabled
         * unless its product is hidden, so a null cartProdShow counts as enabled.
         */
        val enable: Boolean
            get() {
                return if (subPkgId > 0) {
                    pkgProdShows.all { !it.shopCartHidden }
                } else {
                    cartProdShow?.shopCartHidden != true
                }
            }
    }

}
