/*
 * Lists the shops of a city. initView creates the adapter and attaches it to a vertically laid-out
 * recycler. onViewCreated then collects the shared shop store's flow and replaces the whole list
 * with cityShops on each emission.
 */
package cn.dorretix.android.service.store.scene

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.service.store.R
import cn.dorretix.android.service.store.adapter.CityStoreAdapter
import cn.dorretix.android.service.store.databinding.StoreSceneShopBinding
import kotlinx.coroutines.launch

class ShopListOfCityScene : BaseScene() {

    override val titleRes: Int = R.string.store_pick_up_goods_title

    private val binding by viewBind(StoreSceneShopBinding::inflate)

    private val shopStore by StoreViewModel(this, ShopStore.SINGLETON)

    /**
     * Set in initView. The collector in onViewCreated reads it, and reading a lateinit before it
     * is assigned throws.
     */
    private lateinit var adapter: CityStoreAdapter

    override fun initView(): StoreSceneShopBinding {
        return binding.apply {
            adapter = CityStoreAdapter()
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        asyncScope.launch {
            // Collection runs as long as asyncScope is active, so every later store update refills
            // the list rather than appending to it.
            shopStore.flow.collect {
                adapter.replace(it.cityShops)
            }
        }
    }
}
