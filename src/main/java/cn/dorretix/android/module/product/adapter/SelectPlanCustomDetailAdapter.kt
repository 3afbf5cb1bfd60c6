/*
 * Shows one row per plan combination, lets the user pick a store for each row and move products
 * between rows, and reports every change as a rebuilt plan. replace seeds the per-position maps:
 * each combination gets the first store not taken by an earlier row, and gets its own product
 * items. bind reads those maps to show the store name and a horizontal product list merged from
 * the row's items and the custom products of its chosen store. A store pick in the shop dialog or
 * a product tap updates the maps, redraws every row and passes composePlan's result to
 * onPlanChange. replace must run before bind or composePlan, since both read selectedProdMap with
 * !!.
 */
package cn.dorretix.android.module.product.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.ui.itemdecorator.LinearItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.CombinationPackage
import cn.dorretix.android.bu.cart.model.Plans
import cn.dorretix.android.bu.cart.model.ext.cartProds
import cn.dorretix.android.bu.cart.model.ext.subPackages
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemSelectPlanDetailBinding
import cn.dorretix.android.module.product.dialog.SelectShopDialog
import cn.dorretix.android.module.product.utils.CombinationItemShow
import cn.dorretix.android.module.product.utils.ext.toProdItemShow

class SelectPlanCustomDetailAdapter(
    private val scene: BaseScene,
    private val context: Context
) : BriefAdapter<Plans.Combination>() {

    /**
     * Chosen store per adapter position; the value is null when no store was left for that row.
     */
    private val selectedStoreMap = ArrayMap<Int, Plans.Store?>()

    /**
     * Product items per adapter position; after onProdSelected a product sits in only one row's
     * list.
     */
    private val selectedProdMap = ArrayMap<Int, List<CombinationItemShow>>()

    /**
     * Data from the last replace; composePlan takes each row's stores from it by position.
     */
    private val originCombinations = mutableListOf<Plans.Combination>()

    var onPlanChange: ((Plans.Plan) -> Unit)? = null

    /**
     * Row whose change-store button opened the dialog; -1 means none and is restored after a pick.
     */
    private var selectShopIndex = -1

    private val customProds =
        CartStore.SINGLETON.state.cartPlan?.customProducts.orEmpty()

    private val cartState = CartStore.SINGLETON.state

    private val cartSubPackages = cartState.cartInfo.subPackages()

    /**
     * Products of the cart that the buy type selects; they build the product items and map
     * sub-package ids to product ids.
     */
    private val cartProds =
        if (cartState.buyType == BuyType.CART) {
            cartState.cartInfo.cartProds()
        } else {
            cartState.directCartInfo.cartProds()
        }

    private val selectShopDialog by lazy {
        SelectShopDialog(scene, context).apply {
            onStoreClick = { shop ->
                if (selectShopIndex != -1) {
                    val store =
                        data[selectShopIndex].stores.first {
                            it.storeId == shop.storeId
                        }
                    selectedStoreMap[selectShopIndex] = store

                    data[selectShopIndex].selectedStore = store
                    selectShopIndex = -1

                    // Every row is redrawn because a row's product list depends on its chosen
                    // store.
                    notifyDataSetChanged()
                    onPlanChange?.invoke(composePlan())
                }
            }
        }
    }

    /**
     * One decoration instance is shared by all rows.
     */
    private val itemDecor = LinearItemDecorator(
        context.dp2px(10f),
        context.dp2px(20f),
        context.dp2px(24f),
        context.dp2px(12f)
    )

    override fun createBind(viewType: Int): (
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ) -> ViewBinding = ProductItemSelectPlanDetailBinding::inflate

    override fun bind(binding: ViewBinding, item: Plans.Combination, position: Int) {
        binding as ProductItemSelectPlanDetailBinding

        // Shows the name from the city shop list, or empty text when there is no store or no
        // matching shop.
        binding.tvStoreName.text = selectedStoreMap[position]?.let { store ->
            ShopStore.SINGLETON.state.cityShops.firstOrNull { shop -> shop.storeId == store.storeId }
                ?.storeName
        }

        binding.tvStoreCount.text =
            binding.context.resString(
                R.string.product_format_select_plan_store_count,
                item.stores.size
            )

        // Custom products offered by the chosen store, or an empty list when no custom entry
        // matches.
        val prods =
            customProds.firstOrNull {
                it.storeId == selectedStoreMap[position]?.storeId
            }?.toProdItemShow(
                cartProds, cartSubPackages
            ).orEmpty()

        // Relies on replace having filled this position.
        val oldList = selectedProdMap[position]!!

        // Products the chosen store already offers are shown as selected
        oldList.forEach { it.isCustomSelected = false }
        val sameCombo = oldList.intersect(prods)
        sameCombo.forEach {
            it.isCustomSelected = true
        }

        // Subtracting and re-adding the intersection keeps the flagged copies from oldList. For
        // example, old {A,B} and store {B,C} give {A,C,B} before sorting.
        val newList =
            oldList.union(prods).subtract(sameCombo) + sameCombo


        binding.rvProds.apply {
            adapter = SelectPlanCustomDetailProdAdapter().apply {
                replace(newList.sortedBy { it.sort })
                onProdSelected = { prod ->
                    // The product moves to this combination and leaves all others
                    selectedProdMap.forEach { (k, v) ->
                        selectedProdMap[k] = if (k != position) {
                            // Drops prod from every other row, so old {A,B} loses A when A is
                            // picked elsewhere.
                            v - prod
                        } else {
                            // A product this combination already holds is not added twice.
                            v - prod + prod
                        }
                    }
                    this@SelectPlanCustomDetailAdapter.notifyDataSetChanged()

                    onPlanChange?.invoke(composePlan())
                }
            }
        }

        // Removing first keeps a recycled row from getting the decoration twice.
        binding.rvProds.removeItemDecoration(itemDecor)
        binding.rvProds.addItemDecoration(itemDecor)
        binding.rvProds.layoutManager =
            LinearLayoutManager(binding.context, RecyclerView.HORIZONTAL, false)

        // The divider is hidden on the last row only.
        binding.divider.isVisible = position < itemCount - 1
        binding.btnChangeStore.setOnClickListener {
            selectShopIndex = position
            // Stores already taken by the other combinations cannot be chosen
            val selectedStores =
                selectedStoreMap.filter { (key, _) ->
                    key != position
                }.map {
                    it.value
                }.mapNotNull { it?.storeId }

            val all = item.stores.map { it.storeId }

            // Stores of this row minus those of other rows, kept only if found in the city shop
            // list.
            val availableStores =
                all.subtract(selectedStores).mapNotNull { storeId ->
                    ShopStore.SINGLETON.state.cityShops.firstOrNull { it.storeId == storeId }
                }

            val curStore = selectedStoreMap[selectShopIndex]
            // 0L is passed when this row has no store yet.
            selectShopDialog.show(availableStores, curStore?.storeId ?: 0L)
        }
    }

    /**
     * All maps are cleared so positions match the new data.
     */
    override fun replace(data: Collection<Plans.Combination>) {
        super.replace(data)
        selectedStoreMap.clear()
        selectedProdMap.clear()
        originCombinations.clear()
        originCombinations.addAll(data)

        // Each combination gets the first store not yet used by another one
        data.forEachIndexed { i, combo ->
            val selectedStores =
                selectedStoreMap.filter { (key, _) ->
                    key != i
                }.map {
                    it.value
                }

            val availableStore =
                combo.stores.subtract(selectedStores).firstOrNull()

            // Null when every store of this combination is already taken by an earlier row.
            selectedStoreMap[i] = availableStore

            selectedProdMap[i] = combo.toProdItemShow(cartProds, cartSubPackages)

            // Writes the choice onto the caller's combination object as well.
            combo.selectedStore = availableStore
        }
    }

    /**
     * Builds one combination per selectedStoreMap entry, carrying the row's current items and
     * store.
     */
    private fun composePlan() =
        Plans.Plan(true, selectedStoreMap.map { (i, store) ->
            val origin = originCombinations[i]
            val prods = selectedProdMap[i]!!

            Plans.Combination(
                prods.filter {
                    // Items with a subPackageId above -1 are sub-packages; each becomes a package
                    // listing the cart products with that subPackageId.
                    it.subPackageId > -1
                }.map { it.subPackageId }.map { subId ->
                    CombinationPackage(
                        cartProds.filter { it.shopCart?.subPackageId == subId }
                            .map { it.productId },
                        subId
                    )
                },
                prods.filter {
                    // Items with a prodId above -1 become plain product ids.
                    it.prodId > -1
                }.map { it.prodId },
                origin.stores
            ).apply {
                // The store may be null when the row had none.
                selectedStore = store
            }
        })
}
