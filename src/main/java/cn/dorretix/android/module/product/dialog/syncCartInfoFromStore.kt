/*
 * Pushes the shared CartStore singleton's current cartInfo into the dialog's handlerCartInfo.
 */
package cn.dorretix.android.module.product.dialog

import cn.dorretix.android.bu.cart.state.CartStore

internal fun ChoosePackageProductSceneDialog.ChoosePackageProductDialog.syncCartInfoFromStore() {
    handlerCartInfo(CartStore.SINGLETON.state.cartInfo)
}
