/*
 * Shows one cart module as a RecyclerView list with three kinds of row: single products, whole
 * sub-packages, and a product paired with the retail item it depends on. update groups the cart's
 * shown items by sub-package id. It then fills typeMap, cartItemMap and cartItemRequiredMap keyed
 * by adapter position, and getItemCount, getItemViewType and the bind methods read those maps. The
 * selected rows live in selectedItems, which the row checkboxes, setSelectAll and setSelected
 * change; the selected getters turn that list into ids, flags and discount totals for the caller.
 * Callbacks report clicks, checkbox changes and deletions outward, and the selection methods only
 * see rows that the last update built.
 */
package cn.dorretix.android.service.cart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArrayMap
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
 * Every position from 0 to itemCount-1 is a key in typeMap and in exactly one of cartItemMap or
 * cartItemRequiredMap, because update writes a row before it advances the position counter.
 */
class CartBlueAdapter(private val scene: BaseScene) : ViewBindingAdapter() {

    /**
     * View type constants that getItemViewType returns and createBind maps to their bindings.
     */
    companion object {
        /**
         * 普通商品
         */
        const val TYPE_PROD = 1

        /**
         * 套餐商品组
         */
        const val TYPE_PKG = 2

        /**
         * 需要服务的零售商品
         */
        const val TYPE_PROD_REQUIRED_RETAIL = 3
    }

    /**
     * A single decoration instance is shared by the inner list of every package row; the dp values
     * are converted to pixels through scene when first used.
     */
    private val itemDecorator: MarginLinearItemDecorator by lazy {
        MarginLinearItemDecorator(
            scene.dp2px(32f),
            scene.dp2px(15f),
            scene.dp2px(15f)
        )
    }

    /**
     * Adapter position to view type; its size is the item count, so it has to hold every position
     * without gaps.
     */
    private val typeMap = ArrayMap<Int, Int>()
    /**
     * Selected rows, compared by reference because CartItem does not override equals; a selected
     * required-retail pair puts both of its CartItem halves in here.
     */
    private val selectedItems = arrayListOf<CartItem>()
    /**
     * Position to the CartItem of a single-product or package row.
     */
    private val cartItemMap = ArrayMap<Int, CartItem>()
    /**
     * Position to a two-element list, product first and its required retail item last, for
     * TYPE_PROD_REQUIRED_RETAIL rows.
     */
    private val cartItemRequiredMap = ArrayMap<Int, List<CartItem>>()

    /**
     * 商品单击回调
     */
    var onProdItemClick: ((CartProdShow) -> Unit)? = null

    /**
     * 商品封面点击回调
     */
    var onProdCoverClick: ((CartProdShow, Boolean, Int) -> Unit)? = null

    /**
     * 选中商品的id
     */
    val selectedProductIds: List<String>
        get() {
            // A package adds the product id of every member, entity or not; any other row,
            // including each half of a selected pair, adds its own product id, and a row with no
            // cartProdShow adds nothing.
            val result = arrayListOf<String>()
            selectedItems.forEach { item ->
                if (item.subPkgId > 0L) {
                    result.addAll(item.pkgProdShows.map { it.productId.toString() })
                } else {
                    item.cartProdShow?.let {
                        result.add(item.cartProdShow.productId.toString())
                    }
                }
            }
            return result
        }

    /**
     * 选中组合商品得折扣总金额
     */
    val packageDiscount: Float
        get() {
            var discount = 0f
            // Each selected package adds its rule discount, which is 0 when update found no
            // matching sub-package; for example, two selected packages with discounts 5 and 3.5
            // give 8.5.
            selectedItems.filter { it.subPkgId > 0 }.forEach { discount += it.subPkgDiscount }
            return discount
        }

    /**
     * 选中商品的id
     */
    val selectedItemUids: List<String>
        get() {
            // Package rows add the shopCartIds of members that are not package entities, and other
            // rows add their uid, which update sets to the item's shopCartId.
            val result = arrayListOf<String>()
            selectedItems.forEach { item ->
                if (item.subPkgId > 0L) {
                    result.addAll(item.pkgProdShows.filter { !it.isPkgEntity }
                        .map { it.shopCartId })
                } else {
                    result.add(item.uid)
                }
            }
            return result
        }

    /**
     * 选中套餐-》提供或自带得商品集合
     */
    val selectedPkgRetailItemUids: List<String>
        get() {
            val result = arrayListOf<String>()
            // Only package rows contribute here, and only their package-entity members, which is
            // the complement of what selectedItemUids takes from packages.
            selectedItems.forEach { item ->
                if (item.subPkgId > 0L) {
                    result.addAll(
                        item.pkgProdShows.filter { it.isPkgEntity }.map { it.shopCartId }
                    )
                }
            }
            return result
        }

    /**
     * 选中的非组合商品
     */
    val selectedNoPkgProdUids: List<String>
        get() {
            // Rows built with subPkgId 0 are single products and pair halves, so both halves of a
            // selected pair appear here.
            return selectedItems.filter { it.subPkgId == 0L }.map { it.uid }
        }

    /**
     * 选择套餐的id
     */
    val selectedPkgIds: List<Long>
        get() {
            return selectedItems.filter { it.subPkgId > 0 }.map { it.subPkgId }
        }

    /**
     * 全部商品不可用
     */
    val allCartHidden: Boolean
        get() {
            // True when no single or package row is enabled and no pair has both halves enabled;
            // with no rows at all both checks hold, so the result is true.
            return cartItemMap.values.none {
                it.enable
            } && cartItemRequiredMap.values.none {
                it.first().enable && it.last().enable
            }
        }

    /**
     * 是否全选
     */
    val isAllSelected: Boolean
        get() {
            // Counts what a full selection would hold: one for each enabled single or package row
            // and two for each pair whose halves are both enabled. For example, three enabled rows
            // and one usable pair give 5, and the result is true only when selectedItems holds
            // exactly 5 entries; an empty cart with nothing selected also gives true.
            var allSize = 0
            cartItemMap.filter { it.value.enable }.forEach {
                allSize++
            }
            cartItemRequiredMap.entries.forEach {
                if (it.value.first().enable && it.value.last().enable) allSize += 2
            }
            return selectedItems.size == allSize
        }

    /**
     * 商品勾选变化回调
     */
    var onProdChecked: (() -> Unit)? = null

    /**
     * 商品删除回调
     */
    var onDeleteClick: ((List<String>, List<String>) -> Unit)? = null

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        // Maps the type from getItemViewType to the inflater of its binding; any other type throws
        // IllegalAccessException.
        return when (viewType) {
            TYPE_PROD -> CartItemCartProdBinding::inflate
            TYPE_PKG -> CartItemCartPackageBinding::inflate
            TYPE_PROD_REQUIRED_RETAIL -> CartItemCartProdRequiredRetailBinding::inflate
            else -> throw  IllegalAccessException("No more view types.")
        }
    }

    override fun getItemCount(): Int {
        return typeMap.size
    }

    override fun getItemViewType(position: Int): Int {
        // The !! would throw for a position that is not a key, which update's contiguous numbering
        // keeps from happening.
        return typeMap[position]!!
    }

    override fun bind(binding: ViewBinding, position: Int) {
        // Each cast matches the binding that createBind produced for the same view type.
        when (getItemViewType(position)) {
            TYPE_PROD -> {
                bindProd(binding as CartItemCartProdBinding, position)
            }
            TYPE_PROD_REQUIRED_RETAIL -> {
                bindProdRequiredRetail(binding as CartItemCartProdRequiredRetailBinding, position)
            }
            TYPE_PKG -> {
                bindPackage(binding as CartItemCartPackageBinding, position)
            }
        }
    }

    /**
     * Rebuilds all row maps from the cart and carries the selection over. Old selected rows are
     * matched against the new rows by package id or uid and replaced with the new CartItem
     * instances, because selection compares by reference. A null cart, or one with no shown items,
     * leaves an empty list and clears the selection.
     */
    fun update(blueCart: Cart.CartModule?) {
        typeMap.clear()
        cartItemMap.clear()
        cartItemRequiredMap.clear()
        // 新选择得数据
        val newSelectedItems = arrayListOf<CartItem>()

        // 相同套餐得归类
        val subPkgProd = blueCart?.showItems()?.groupBy { it.subPackageId }
        // groupBy keeps its keys in the order they first appear, so the rows follow the cart's
        // item order with one group per sub-package id.
        if (subPkgProd != null && subPkgProd.isNotEmpty()) {
            // Next free position; it advances only after a row is written, so skipped items leave
            // no gap.
            var i = 0
            subPkgProd.forEach {
                val subPackageId = it.key
                val subPackageGroups = it.value
                // 套 餐
                if (subPackageId > 0) {
                    typeMap[i] = TYPE_PKG
                    // The discount comes from the cart's sub-package with the same id, or 0 when
                    // none matches.
                    val pkg =
                        blueCart!!.subPackages.firstOrNull { subPackage -> subPackage.productSubPackageId == subPackageId }
                    val subPkgDiscount: Float = if (pkg == null) {
                        0f
                    } else {
                        pkg.ruleDiscount
                    }
                    // 相同套餐下的商品
                    val subPkgProdItem = CartItem("", subPackageId, subPkgDiscount, null, subPackageGroups)
                    // The package row has an empty uid and holds every member of the group, and it
                    // stays selected when any old selected row had the same package id.
                    cartItemMap[i] = subPkgProdItem
                    if (selectedItems.any { it.subPkgId == subPkgProdItem.subPkgId }) {
                        newSelectedItems.add(subPkgProdItem)
                    }
                    i++
                }
                // 逐个商品
                else {
                    subPackageGroups.forEach { prod ->
                        // 商品（或者相关依赖）
                        if (prod.isEntity) {
                            //假装组合商品，当所有套餐内依赖的商品的ID，不包含自身时，当成是主商品
                            var packageProdNoContent = false
                            // An entity is skipped when a non-entity item in the same group names
                            // it as its first retail product, because that entity is then drawn
                            // inside that item's pair row.
                            subPackageGroups.filter { !it.isEntity }.forEach {
                                if (it.retailProductIds.firstOrNull() == prod.productId) {
                                    packageProdNoContent = true
                                }
                            }

                            // 被依赖的商品不单独占位
                            if (packageProdNoContent) {
                                // Returns only from the per-item lambda and skips the i++ below,
                                // so the skipped entity takes no position.
                                return@forEach
                            }
                            handlerProd(i, prod, newSelectedItems)
                        }
                        // 零售商品,要判断是否是需要服务（有可选 || 一样id）
                        else {
                            // 当前是可选商品
                            if (prod.retailProductIds.isNotEmpty()) {
                                // Only the first retail product id is used, and the partner is
                                // looked up by productId within the same group.
                                val newRetailProductId =
                                    prod.retailProductIds.firstOrNull() ?: 0L
                                val retailProd =
                                    subPackageGroups.firstOrNull { it.productId == newRetailProductId }
                                // 找到了
                                if (retailProd != null) {
                                    // The pair is stored as the non-entity item first and its
                                    // retail partner last, and the bind and selection code read it
                                    // in that order with first() and last().
                                    handlerProductRequiredRetail(
                                        i,
                                        CartItem(prod.shopCartId, 0L, 0F, prod, emptyList()),
                                        CartItem(
                                            retailProd.shopCartId,
                                            0L,
                                            0F,
                                            retailProd,
                                            emptyList()
                                        ),
                                        newSelectedItems
                                    )
                                }
                                // 没找到，按普通商品处理
                                else {
                                    // A retail id with no matching item in the group falls back to
                                    // a plain product row.
                                    handlerProd(i, prod, newSelectedItems)
                                }
                            }
                            // 非可选商品
                            else handlerProd(i, prod, newSelectedItems)
                        }
                        i++
                    }
                }
            }
        }
        // The selection is replaced only after every row exists, so the any() checks above still
        // read the old selection.
        selectedItems.clear()
        selectedItems.addAll(newSelectedItems)
        // Positions may all shift after a rebuild, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    /**
     * 处理普通商品
     */
    private fun handlerProd(id: Int, prod: CartProdShow, newSelectedItems: MutableList<CartItem>) {
        // 商品
        val prodItem = CartItem(prod.shopCartId, 0L, 0F, prod, emptyList())
        typeMap[id] = TYPE_PROD
        cartItemMap[id] = prodItem
        // The product stays selected when an old selected row had the same uid, which is its
        // shopCartId.
        if (selectedItems.any { it.uid == prodItem.uid }) {
            newSelectedItems.add(prodItem)
        }
    }

    /**
     * 处理需要服务的零售商品
     */
    private fun handlerProductRequiredRetail(
        id: Int,
        productItem: CartItem,
        retailProductItem: CartItem,
        newSelectedItems: MutableList<CartItem>
    ) {
        typeMap[id] = TYPE_PROD_REQUIRED_RETAIL
        cartItemRequiredMap[id] = arrayListOf(productItem, retailProductItem)
        // A pair's earlier selection is tracked through its product half's uid; if that half was
        // selected, both new halves are selected.
        if (selectedItems.any { it.uid == productItem.uid }) {
            newSelectedItems.add(productItem)
            newSelectedItems.add(retailProductItem)
        }
    }

    /**
     * Select all takes every enabled single or package row and each enabled pair half on its own,
     * so a pair with one usable half contributes only that half; deselecting just empties the
     * list.
     */
    fun setSelectAll(selected: Boolean) {
        selectedItems.clear()
        if (selected) {
            selectedItems.addAll(cartItemMap.filter { it.value.enable }.values)
            cartItemRequiredMap.values.forEach {
                if (it.first().enable) selectedItems.add(it.first())
                if (it.last().enable) selectedItems.add(it.last())
            }
        }
        // Only what the rows show changes, so the existing positions are refreshed in place.
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * 设置为选中
     * @param uids 选中id集合
     */
    fun setSelected(uids: Collection<String>) {
        // Each uid selects any row whose uid matches or, for packages, any row with a member of
        // that shopCartId; the contains checks stop a row from being added twice when several uids
        // hit it. Enabled state is not checked here.
        selectedItems.clear()
        uids.forEach { sId ->
            cartItemMap.values.forEach {
                if (!selectedItems.contains(it)) {
                    if (it.uid == sId || it.pkgProdShows.any { item -> item.shopCartId == sId }) {
                        selectedItems.add(it)
                    }
                }
            }
            cartItemRequiredMap.values.forEach {
                // Pair halves are matched one at a time, so a uid list that names only the product
                // half selects only that half.
                if (!selectedItems.contains(it.first())) if (it.first().uid == sId) {
                    selectedItems.add(it.first())
                }
                if (!selectedItems.contains(it.last())) if (it.last().uid == sId) {
                    selectedItems.add(it.last())
                }
            }
        }
        notifyItemRangeChanged(0, itemCount)
    }

    private fun bindPackage(
        binding: CartItemCartPackageBinding,
        position: Int
    ): CartItemCartPackageBinding {
        // A position with no entry in cartItemMap, or a package with no members, leaves the row as
        // it was last bound.
        cartItemMap[position]?.let { item ->
            if (item.pkgProdShows.isNotEmpty()) {
                // A new inner adapter is built on every bind, and cover clicks from it are
                // forwarded with the flag true, where product rows pass false.
                val pkgProdAdapter = CartPkgProdAdapter(scene)
                pkgProdAdapter.onProdItemClick = this@CartBlueAdapter.onProdItemClick
                pkgProdAdapter.onProdCoverClick = { prod, index ->
                    this@CartBlueAdapter.onProdCoverClick?.invoke(prod, true, index)
                }
                pkgProdAdapter.replace(item.pkgProdShows)
                binding.rvProds.layoutManager = LinearLayoutManager(binding.context)
                binding.rvProds.adapter = pkgProdAdapter
                // Removing before adding keeps exactly one copy of the shared decoration on a
                // recycled inner list.
                binding.rvProds.removeItemDecoration(itemDecorator)
                binding.rvProds.addItemDecoration(itemDecorator)

                // 套餐折扣金额
                binding.tvDiscount.text =
                    binding.context.resString(
                        R.string.cart_format_package_discount,
                        item.subPkgDiscount
                    )

                // The package can be checked only when no member is hidden; a disabled row is
                // dimmed to half opacity and shown unchecked even if it is in selectedItems.
                val isCheck = selectedItems.contains(item)
                val enable = item.enable
                binding.root.alpha = if (enable) 1f else 0.5f
                binding.cbSelect.isEnabled = enable
                binding.cbSelect.isChecked = isCheck && enable
                binding.btnDelete.expandTouch()
                // isCheck is fixed at bind time; notifyItemChanged rebinds the row so the next
                // click sees the new state, and onProdChecked lets the caller read the selected
                // getters again.
                binding.cbSelect.setOnClickListener {
                    if (isCheck) {
                        selectedItems.remove(item)
                    } else {
                        selectedItems.add(item)
                    }
                    notifyItemChanged(position)
                    onProdChecked?.invoke()
                }
                // Deletion drops the row from the selection and reports the non-entity member cart
                // ids first and the package-entity ids second; the rows themselves change only on
                // the next update.
                binding.btnDelete.setOnClickListener {
                    selectedItems.remove(item)
                    val prods = item.pkgProdShows.filter { !it.isPkgEntity }.map { it.shopCartId }
                    val pkgs = item.pkgProdShows.filter { it.isPkgEntity }.map { it.shopCartId }
                    onDeleteClick?.invoke(prods, pkgs)
                }
            }
        }
        return binding
    }

    private fun bindProd(binding: CartItemCartProdBinding, position: Int): CartItemCartProdBinding {
        // A row whose item or cartProdShow is missing is left as it was.
        cartItemMap[position]?.let { item ->
            item.cartProdShow?.let { prod ->
                binding.ivCover.setImageURI(prod.cover)
                // Entity products show their retail SKU list, and other products show the
                // selectedInfo text.
                if (prod.isEntity) {
                    // 组合多sku
                    if (prod.retailProductSkuList.size > 1) {
                        binding.llMultipleSku.visibility = View.VISIBLE
                        binding.llSelectedInfo.visibility = View.GONE
                        binding.clSingleSku.visibility = View.GONE

                        // With more than one SKU, one inflated view per SKU goes into
                        // llMultipleSku, which is cleared first so a recycled row does not keep
                        // old SKU views.
                        binding.llMultipleSku.removeAllViews()
                        prod.retailProductSkuList.forEach {
                            val view =
                                LayoutInflater.from(binding.context)
                                    .inflate(
                                        R.layout.cart_item_prod_required_retail_sku,
                                        null,
                                        false
                                    )
                            view.findViewById<TextView>(R.id.tvName).text =
                                it.skuName
                            view.findViewById<TextView>(R.id.tvNum).text =
                                "x${it.skuNum}"
                            binding.llMultipleSku.addView(view)
                        }
                    }
                    // 单sku
                    else {
                        // A single SKU shows its name with the product's own skuNum rather than
                        // the SKU's; with no SKU at all this block sets nothing.
                        prod.retailProductSkuList.firstOrNull()?.let {
                            binding.tvRetailSkuName.text =
                                it.skuName
                            binding.tvRetailSkuNum.text = "x${prod.skuNum}"
                            binding.llSelectedInfo.visibility = View.GONE
                            binding.llMultipleSku.visibility = View.GONE
                            binding.clSingleSku.visibility = View.VISIBLE
                        }
                    }
                } else {
                    binding.tvSelectedInfo.text = prod.selectedInfo
                    binding.llSelectedInfo.visibility = View.VISIBLE
                    binding.llMultipleSku.visibility = View.GONE
                    binding.clSingleSku.visibility = View.GONE
                }

                // 通用配置
                binding.tvProdName.text = prod.name
                binding.tvPrice.text =
                    binding.context.resString(R.string.base_format_price_2_float, prod.calcPrice)

                // 选择
                val isCheck = selectedItems.contains(item)
                // A hidden product is shown unchecked, disabled and at half opacity whatever its
                // selection.
                binding.cbSelect.isChecked = isCheck && !prod.shopCartHidden
                if (prod.shopCartHidden) {
                    binding.cbSelect.isEnabled = false
                    binding.ivCover.isEnabled = false
                    binding.llSelectedInfo.isEnabled = false
                    binding.root.alpha = 0.5f
                } else {
                    binding.cbSelect.isEnabled = true
                    binding.ivCover.isEnabled = true
                    binding.llSelectedInfo.isEnabled = true
                    binding.root.alpha = 1f
                }
                // The divider and arrow appear only on visible non-entity products, matching
                // llSelectedInfo, which calls onProdItemClick only for non-entities.
                binding.divider.visibility =
                    if (prod.isEntity || prod.shopCartHidden) View.INVISIBLE else View.VISIBLE
                binding.ivArrowDown.visibility =
                    if (prod.isEntity || prod.shopCartHidden) View.INVISIBLE else View.VISIBLE

                binding.btnDelete.expandTouch()
                binding.cbSelect.setOnClickListener {
                    if (isCheck) {
                        selectedItems.remove(item)
                    } else {
                        selectedItems.add(item)
                    }
                    notifyItemChanged(position)
                    onProdChecked?.invoke()
                }
                binding.llSelectedInfo.setOnClickListener {
                    if (prod.isEntity) {
                        return@setOnClickListener
                    } else onProdItemClick?.invoke(prod)
                }
                // Deletion reports only this row's cart id and an empty package list.
                binding.btnDelete.setOnClickListener {
                    selectedItems.remove(item)
                    onDeleteClick?.invoke(listOf(prod.shopCartId), emptyList())
                }
                // For non-entities the cover callback runs first with false and this position, and
                // then the product detail page opens through scene.route with the category id and
                // module.
                binding.ivCover.setOnClickListener {
                    if (prod.isEntity) {
                        return@setOnClickListener
                    } else {
                        onProdCoverClick?.invoke(prod, false, position)
                        scene.route("mainto://app/product_detail?id=${prod.categoryId}&module=${prod.module}&fromSource=购物车页")
                    }
                }
            }
        }
        return binding
    }

    private fun bindProdRequiredRetail(
        binding: CartItemCartProdRequiredRetailBinding,
        position: Int
    ): CartItemCartProdRequiredRetailBinding {
        // The product half is read from the first list element and the retail half from the last.
        cartItemRequiredMap[position]?.let { list ->
            val prod = list.first().cartProdShow
            prod?.let {
                binding.ivProdCover.setImageURI(prod.cover)
                binding.tvProdName.text = prod.name
                binding.tvSelectedInfo.text = prod.selectedInfo
                binding.tvProdPrice.text =
                    binding.context.resString(R.string.base_format_price_2_float, prod.calcPrice)

                // Only the product half's hidden flag dims the row and switches its controls; the
                // checkbox is set again below from both halves.
                if (prod.shopCartHidden) {
                    binding.cbSelect.isEnabled = false
                    binding.ivProdCover.isEnabled = false
                    binding.llSelectedInfo.isEnabled = false
                    binding.root.alpha = 0.5f
                } else {
                    binding.cbSelect.isEnabled = true
                    binding.ivProdCover.isEnabled = true
                    binding.llSelectedInfo.isEnabled = true
                    binding.root.alpha = 1f
                }

                // Unlike in bindProd, these listeners do not check isEntity.
                binding.ivProdCover.setOnClickListener {
                    onProdCoverClick?.invoke(prod, false, position)
                    scene.route(
                        "mainto://app/product_detail?id=${prod.categoryId}&module=${prod.module}&fromSource=购物车页"
                    )
                }
                binding.llSelectedInfo.setOnClickListener {
                    onProdItemClick?.invoke(prod)
                }
            }




            val retailProd = list.last().cartProdShow
            retailProd?.let {
                binding.ivRetailProdCover.setImageURI(retailProd.cover)
                binding.tvRetailProdName.text = retailProd.name
                binding.tvRetailPrice.text =
                    binding.context.resString(
                        R.string.base_format_price_2_float,
                        retailProd.calcPrice
                    )

                // The retail half lists its SKUs the way bindProd does, but here the single-SKU
                // case uses the SKU's own skuNum.
                if (retailProd.retailProductSkuList.size > 1) {
                    binding.llMultipleSku.visibility = View.VISIBLE
                    binding.tvRetailSkuName.visibility = View.GONE
                    binding.tvRetailSkuNum.visibility = View.GONE
                    binding.llMultipleSku.removeAllViews()
                    retailProd.retailProductSkuList.forEach {
                        val view =
                            LayoutInflater.from(binding.context)
                                .inflate(R.layout.cart_item_prod_required_retail_sku, null, false)
                        view.findViewById<TextView>(R.id.tvName).text =
                            it.skuName
                        view.findViewById<TextView>(R.id.tvNum).text =
                            "x${it.skuNum}"
                        binding.llMultipleSku.addView(view)
                    }
                } else {
                    retailProd.retailProductSkuList.firstOrNull()?.let {
                        binding.tvRetailSkuName.text =
                            it.skuName
                        binding.tvRetailSkuNum.text = "x${it.skuNum}"
                        binding.llMultipleSku.visibility = View.GONE
                        binding.tvRetailSkuName.visibility = View.VISIBLE
                        binding.tvRetailSkuNum.visibility = View.VISIBLE
                    }
                }
            }

            // The pair counts as selected when its product half is, whatever the state of the
            // retail half.
            val isCheck = selectedItems.any { item -> item.uid == list.first().uid }
            // The pair can be selected only when both of its halves are usable.
            val pairEnable = list.first().enable && list.last().enable
            binding.cbSelect.isEnabled = pairEnable
            binding.cbSelect.isChecked = isCheck && pairEnable
            // Toggling adds or removes both halves together, which keeps the two entries per pair
            // that isAllSelected counts.
            binding.cbSelect.setOnClickListener {
                if (isCheck) {
                    selectedItems.removeAll(list)
                } else {
                    selectedItems.addAll(list)
                }
                notifyItemChanged(position)
                onProdChecked?.invoke()
            }
            // Both halves leave the selection, and their cart ids are reported for deletion in
            // product, retail order.
            binding.btnDelete.setOnClickListener {
                selectedItems.removeAll(list)
                val prodId = list.first().cartProdShow?.shopCartId
                val retailProdId = list.last().cartProdShow?.shopCartId
                onDeleteClick?.invoke(listOf(prodId ?: "", retailProdId ?: ""), emptyList())
            }
        }
        return binding
    }

    /**
     * One row or one pair half: products set uid and cartProdShow, while packages set a subPkgId
     * above 0, subPkgDiscount and pkgProdShows. As a plain class it compares by reference, which
     * the selection lookups depend on.
     */
    private class CartItem(
        val uid: String,
        val subPkgId: Long,
        val subPkgDiscount: Float = 0f,
        val cartProdShow: CartProdShow? = null,
        val pkgProdShows: List<CartProdShow> = emptyList()
    ) {
        /**
         * 此商品可用
         */
        val enable: Boolean
            get() {
                // A package is usable only when none of its members is hidden, and an empty
                // package counts as usable; a product is usable unless it is hidden, and a null
                // cartProdShow counts as usable.
                return if (subPkgId > 0) {
                    pkgProdShows.none { it.shopCartHidden }
                } else {
                    cartProdShow?.shopCartHidden != true
                }
            }
    }
}
