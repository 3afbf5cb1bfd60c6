/*
 * Posts the shop adapter's loading state onto the list's UI queue, then asks the scene for more
 * shops.
 */
package cn.dorretix.android.module.product.scene

import androidx.recyclerview.widget.RecyclerView

internal suspend fun onScrolledLoadShops(recyclerView: RecyclerView, scene: SelectShopTimeScene) {
    recyclerView.post { scene.shopAdapter.loading() }
    scene.getShops()
}
