/*
 * Prepares cart state for a direct purchase and then requests plans. It stores the chosen category
 * in CartCategoryStore. It stores a Cart in CartStore with shopCartProds placed in the gold or
 * blue module. getPlans is called only after both store writes.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.bu.cart.model.Cart
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.state.CartCategoryStore

internal suspend fun ChooseProductSceneDialog.ChooseProductDialog.directBuy(sceneDialog: ChooseProductSceneDialog) =
    sceneDialog.run {
        // HIMO_GOLD products fill the gold module and any other module fills blue. The unused side
        // gets a default Cart.CartModule().
        val himoNestGold = productCategory.module == ProductModule.HIMO_GOLD

        // 数据
        with(CartCategoryStore) {
            SINGLETON.mutation.setDirectCartCategory(listOf(productCategory))
        }
        CartStore.setDirectCartModule(
            CartStore.SINGLETON.mutation,
            Cart(
                blue = if (!himoNestGold) Cart.CartModule(shopCartProds, emptyList()) else Cart.CartModule(),
                gold = if (himoNestGold) Cart.CartModule(shopCartProds, emptyList()) else Cart.CartModule(),
            )
        )

        // UI
        getPlans()
    }
