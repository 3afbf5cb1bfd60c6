/*
 * Shows a full-screen list of shops. Tapping a shop reports it through onStoreClick and closes the
 * dialog. show writes each shop's distance from the user's location in CityStore, passes the list
 * and the selected id to ShopAdapter, and then displays the dialog. The adapter callbacks are
 * wired once in init, so onStoreClick can be set or replaced at any time before a tap.
 */
package cn.dorretix.android.module.product.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.base.ui.ext.expandTouch
import cn.dorretix.android.base.ui.itemdecorator.LinearItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.calcDistance
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.bu.store.model.ext.latLang
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.module.product.adapter.ShopAdapter
import cn.dorretix.android.module.product.databinding.ProductDialogSelectShopBinding

// 选择门店 dialog
class SelectShopDialog(private val scene: BaseScene, context: Context) :
    FullScreenDialog(context) {
    /**
     * Receives the tapped shop just before the dialog dismisses; when null, a tap only closes the
     * dialog.
     */
    var onStoreClick: ((Shop) -> Unit)? = null
    private val binding = ProductDialogSelectShopBinding.inflate(layoutInflater, container, false)
    private val adapter = ShopAdapter(scene, false)

    init {
        setContentView(binding.root)

        binding.ibClose.expandTouch()
        binding.ibClose.setOnClickListener { dismiss() }

        binding.rvStores.layoutManager = LinearLayoutManager(context)
        adapter.onStoreClick = {
            onStoreClick?.invoke(it)
            dismiss()
        }
        // Opening a shop's details only closes this dialog and reports nothing to onStoreClick.
        adapter.onShopDetailClick = {
            dismiss()
        }
        binding.rvStores.adapter = adapter
        binding.rvStores.addItemDecoration(
            LinearItemDecorator(
                context.dp2px(10f),
                context.dp2px(20f),
                context.dp2px(20f)
            )
        )
    }

    fun show(shops: List<Shop>, selectedShopId: Long) {
        val newShops = shops.map {
            val location =
                CityStore.SINGLETON.state.userLocation
            // The distance is written onto each Shop object itself. When no user location is
            // known, every shop gets 0f.
            val distance = if (location != null) location.calcDistance(it.latLang()) else 0f
            it.distance = distance
        }
        adapter.replace(shops, selectedShopId)
        super.show()
    }
}
