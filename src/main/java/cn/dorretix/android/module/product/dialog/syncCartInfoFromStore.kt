package cn.dorretix.android.module.product.dialog

import cn.dorretix.android.bu.cart.state.CartState
import cn.dorretix.android.bu.cart.state.CartStore

internal fun ChoosePackageProductSceneDialog.ChoosePackageProductDialog.syncCartInfoFromStore() {
    // The store state is cast to CartState, so any other state type throws ClassCastException
    // here.
    handlerCartInfo((CartStore.SINGLETON.state as CartState).cartInfo)
}
