/*
 * Lists plan combinations, each row showing its assigned store, how many stores offer it and a
 * horizontal strip of its products. replace gives each row a distinct store up front, recording
 * the choice both in selectedStores (keyed by row position) and on the combination's
 * selectedStore. Tapping a row's change-store button remembers that position in selectShopIndex
 * and opens a shared SelectShopDialog. The dialog callback applies the pick and reassigns other
 * rows that now clash, so two rows never keep the same store id while an unused alternative
 * exists.
 */
package cn.dorretix.android.module.product.adapter

import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.ui.itemdecorator.LinearItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.Plans
import cn.dorretix.android.bu.cart.model.ext.cartProds
import cn.dorretix.android.bu.cart.model.ext.subPackages
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemSelectPlanDetailBinding
import cn.dorretix.android.module.product.dialog.SelectShopDialog
import cn.dorretix.android.module.product.utils.ext.toProdItemShow

class SelectPlanDetailAdapter(
    private val scene: BaseScene,
    private val context: Context,
) : BriefAdapter<Plans.Combination>() {

    /**
     * Row position to chosen store; a null value means the row has no store left to assign.
     */
    @JvmField
    internal val selectedStores = ArrayMap<Int, Plans.Store?>()

    /**
     * Position of the row whose store is being changed; -1 means no dialog choice is pending, and
     * the callback ignores picks then.
     */
    @JvmField
    internal var selectShopIndex = -1
    /**
     * Created on first use and reused for every row, which is why the target row travels through
     * selectShopIndex rather than a closure.
     */
    private val selectShopDialog by lazy {
        SelectShopDialog(scene, context).apply {
            onStoreClick = { shop ->
                if (selectShopIndex != -1) {
                    // The picked shop is matched by id against this row's own stores; if the row
                    // does not offer it, the row ends up with null.
                    selectedStores[selectShopIndex] =
                        data[selectShopIndex].stores.firstOrNull { it.storeId == shop.storeId }
                            .also { data[selectShopIndex].selectedStore = it }

                    // Store ids already taken, starting with the fresh pick so other rows yield to
                    // it.
                    var usedStoreId = mutableListOf(shop.storeId)
                    // Walks the other rows in map order: e.g. rows 0=A and 1=B, the user picks B
                    // for row 0, so row 1 clashes and moves to its first store not in [B], such as
                    // A.
                    selectedStores.filter { it.key != selectShopIndex }.forEach {
                        if (usedStoreId.contains(it.value?.storeId)) {
                            // 查找其他套餐可选时的第一个未被选中的门店
                            selectedStores[it.key] = data[it.key].stores
                                .firstOrNull { s -> !usedStoreId.contains(s.storeId) }
                                .also { store -> data[it.key].selectedStore = store }

                            // A row left without a store adds 0L, which matches no real store id
                            // here.
                            usedStoreId.add(selectedStores[it.key]?.storeId ?: 0L)
                        } else {
                            usedStoreId.add(it.value?.storeId ?: 0L)
                        }
                    }
                    // Cleared before the refresh so a later stray callback cannot overwrite the
                    // same row.
                    selectShopIndex = -1
                    notifyDataSetChanged()
                }
            }
        }
    }
    /**
     * Kept as one instance so it can be removed and re-added on each bind.
     */
    private val itemDecor =
        LinearItemDecorator(dp2px(context, 10f), dp2px(context, 20f), dp2px(context, 24f), dp2px(context, 12f))

    override fun bind(
        binding: ViewBinding,
        item: Plans.Combination,
        position: Int
    ) {
        (binding as ProductItemSelectPlanDetailBinding).run {
            // Name is looked up in the city shop list; if the store is not there, or the row has no
            // selection, the name is cleared.
            tvStoreName.text = selectedStores[position]?.let {
                val store = ShopStore.SINGLETON.state.cityShops.firstOrNull { s ->
                    s.storeId == it.storeId
                }
                store?.storeName
            }
            tvStoreCount.text =
                resString(
                    this.context,
                    R.string.product_format_select_plan_store_count,
                    item.stores.size
                )

            val cartState = CartStore.SINGLETON.state
            // Product availability is read from the cart or the direct-buy cart depending on the
            // current buy type, while sub-packages always come from the regular cart.
            val lastCanUseProdList = (
                if (cartState.buyType == BuyType.CART) cartState.cartInfo else cartState.directCartInfo
            ).cartProds()
            val lastCanUseSubProdList = cartState.cartInfo.subPackages()

            rvProds.run {
                adapter = SelectPlanDetailProdAdapter().apply {
                    replace(
                        item.toProdItemShow(
                            lastCanUseProdList,
                            lastCanUseSubProdList
                        )
                    )
                }
                // Removing first keeps a rebound inner list from stacking a second copy of the
                // same decoration.
                removeItemDecoration(itemDecor)
                addItemDecoration(itemDecor)
                layoutManager = LinearLayoutManager(binding.context, LinearLayoutManager.HORIZONTAL, false)
            }

            // The divider is hidden only under the last row.
            divider.isVisible = position < (itemCount - 1)
            btnChangeStore.setOnClickListener {
                selectShopIndex = position
                val stores = item.stores.mapNotNull { store ->
                    ShopStore.SINGLETON.state.cityShops.firstOrNull { it.storeId == store.storeId }
                }
                // 0L is passed when the row has no current store, so the dialog has no
                // preselection to match.
                selectShopDialog.show(stores, selectedStores[selectShopIndex]?.storeId ?: 0L)
            }
        }
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = ProductItemSelectPlanDetailBinding::inflate

    //不同套餐的门店要区分开
    override fun replace(data: Collection<Plans.Combination>) {
        // Assignment is greedy in list order: selections were just cleared, so each row subtracts
        // only stores taken by earlier rows. E.g. row 0 [A,B] and row 1 [A,C] give A and C; if row
        // 1 offered only A it would get null.
        super.replace(data)
        selectedStores.clear()
        data.forEachIndexed { index, combination ->
            selectedStores[index] =
                combination.stores.subtract(selectedStores.filter { it.key != index }.values)
                    .firstOrNull().also { combination.selectedStore = it }
        }
    }
}
