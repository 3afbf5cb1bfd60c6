/*
 * Predicate that keeps a cart product only when its shopCartId is in the dialog's all-selected set
 * for the current brand.
 */
package cn.dorretix.android.service.cart.dialog

import cn.dorretix.android.bu.cart.model.CartProduct

/**
 * 按当前品牌筛选出已全选的商品
 */
internal class GoldAllSelectedFilter(
    private val dialog: CartSceneDialog
) : (CartProduct) -> Boolean {
    override fun invoke(it: CartProduct): Boolean {
        // The state is read on every call, and any brand other than "gold" uses the blue set;
        // shopCart must be non-null.
        return if (dialog.currentSelectedBrand == "gold") {
            dialog.selectedGoldAllProdUids.contains(it.shopCart!!.shopCartId)
        } else {
            dialog.selectedBlueAllProdUids.contains(it.shopCart!!.shopCartId)
        }
    }
}
