/*
 * Shows one brand's product catalogue as two linked lists, a catalogue index and a product list,
 * narrowed by two rows of tags. The brand comes from the scene arguments. Once it resolves,
 * catalogs are fetched for the current default city and fetched again whenever the city store
 * emits, and each product store emission is rendered into the tag rows and lists. Each tag pick
 * rebuilds the filtered catalogue tree and pushes it to both list adapters. syncScroll keeps the
 * index selection and a floating primary title in step with the product list's scroll position.
 */
package cn.dorretix.android.module.product.scene

import android.os.Bundle
import android.view.View
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.itemdecorator.LinearItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.utils.mainTabBarHeight
import cn.dorretix.android.bu.product.model.Catalog
import cn.dorretix.android.bu.product.model.Catalog.Config.ConfigType.SECOND
import cn.dorretix.android.bu.product.model.Catalog.Config.ConfigType.SECOND_CONTENT
import cn.dorretix.android.bu.product.model.Catalog.Config.JumpType.NONE
import cn.dorretix.android.bu.product.model.ProdBrand
import cn.dorretix.android.bu.product.model.ProdTag
import cn.dorretix.android.bu.product.model.ext.PROD_TAG_ALL
import cn.dorretix.android.bu.product.state.AllProdsState
import cn.dorretix.android.bu.product.state.AllProdsStore
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.module.product.adapter.AllProdIndexAdapter
import cn.dorretix.android.module.product.adapter.AllProdProdAdapter
import cn.dorretix.android.module.product.adapter.SecondProdTagAdapter
import cn.dorretix.android.module.product.adapter.ThirdProdTagAdapter
import cn.dorretix.android.module.product.databinding.ProductItemAllProdProdTitlePrimaryBinding
import cn.dorretix.android.module.product.databinding.ProductSceneAllProdBinding
import cn.dorretix.android.module.product.utils.ext.jump
import cn.dorretix.android.third.statistic.Statist
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class AllProdsScene : BaseScene() {
    private val binding by viewBind(ProductSceneAllProdBinding::inflate)
    private var brand: ProdBrand? = null
    override val isFullScreen = true
    override val backPressedEnable = false
    private val secondProdTagAdapter by lazy { SecondProdTagAdapter() }
    private val thirdProdTagAdapter by lazy { ThirdProdTagAdapter() }
    private val indexAdapter by lazy { AllProdIndexAdapter() }
    private val prodAdapter by lazy { AllProdProdAdapter(this) }
    /**
     * Both layout managers are created on first access, which initView does; sceneContext must be
     * set by then or the !! throws.
     */
    private val indexLM by lazy { LinearLayoutManager(sceneContext!!) }
    private val prodLM by lazy { LinearLayoutManager(sceneContext!!) }
    /**
     * All three stores wrap a SINGLETON instance; the scene reads their flow and state and calls
     * their actions.
     */
    private val prodsStore by StoreViewModel(this, AllProdsStore.SINGLETON)
    private val cityStore by StoreViewModel(this, CityStore.SINGLETON)
    private val shopStore by StoreViewModel(this, ShopStore.SINGLETON)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "brand" argument becomes an empty string; if there are no arguments or
        // ProdBrand.get returns null, nothing is collected or loaded.
        arguments
            ?.let { it.getString("brand") ?: "" }
            ?.let { ProdBrand.get(it) }
            ?.also { this.brand = it }
            ?.also { prodAdapter.brand = it }
            ?.also {
                asyncScope.launch {
                    launch {
                        prodsStore.flow.collectLatest { renderCatalog(it) }
                    }
                    launch {
                        // Every city emission fetches catalogs for that city's cityId;
                        // collectLatest cancels a fetch still running when a newer city arrives.
                        cityStore.flow.collectLatest { cityState ->
                            getCatalogs(cityState.defaultUsedCity.cityId)
                        }
                    }
                    // Shops are requested once, for the city current at launch, not on later city
                    // changes.
                    cityStore.state.defaultUsedCity.cityId.also {
                        launch {
                            with(ShopStore) { shopStore.action.getCityShops(it) }
                        }
                    }
                }
            }
    }

    private fun renderCatalog(prodsState: AllProdsState): ProductSceneAllProdBinding {
        return binding.also {
            // The first emission only switches the state view to content and is otherwise ignored;
            // catalogs are read from the second emission on.
            if (first) {
                it.state.showContent()
                first = false
            } else if (brand != null) {
                // Catalogs are kept per brand; a brand absent from the map yields an empty list
                // and the empty view.
                catalogs = prodsState.catalogs.getOrDefault(brand!!, listOf())
                if (catalogs.isEmpty()) {
                    binding.state.showEmpty()
                } else {
                    binding.state.showContent()
                }
                // Second tags are the children of the top tag whose tagName equals the brand
                // serial, and the third row starts with the children of the first second tag; a
                // missing tag or missing children clears the matching row.
                prodsState
                    .tags
                    .find { it.tagName == brand?.serial }
                    ?.children
                    .also { secondProdTagAdapter.replace(it ?: listOf()) }
                    ?.getOrNull(0)
                    ?.children
                    .also { thirdProdTagAdapter.replace(it ?: listOf()) }
                // Rebuilds both lists from the new catalogs under the current tag selections.
                filterTags()
                asyncScope.launch {
                    delay(1800)
                }
            }
        }
    }

    override fun initView(): ProductSceneAllProdBinding {
        return binding.also { b ->
            b.rvCategory.layoutManager = indexLM
            b.rvCategory.adapter = indexAdapter
            // Both lists get an end margin of 14dp plus the main tab bar height.
            b.rvCategory.addItemDecoration(LinearItemDecorator(marginEnd = dp2px(14F) + mainTabBarHeight))
            b.rvProduct.layoutManager = prodLM
            b.rvProduct.adapter = prodAdapter
            b.rvProduct.addItemDecoration(LinearItemDecorator(marginEnd = dp2px(14F) + mainTabBarHeight))
            // Choosing a second tag swaps the third row to its children and resets the third
            // selection to all before refiltering, so a third tag from another branch can't narrow
            // the result.
            secondProdTagAdapter.onSecondTagSelected = {
                thirdProdTagAdapter.replace(it.children ?: listOf())
                selectedSecondTag = it
                selectedThirdTag = PROD_TAG_ALL
                filterTags()
                trackBrandClick("人数", it.tagName, "")
            }
            b.rvSecondTags.layoutManager = LinearLayoutManager(b.context, LinearLayoutManager.HORIZONTAL, false)
            b.rvSecondTags.adapter = secondProdTagAdapter
            // A third pick combines with the current second tag, and tracking reports both names.
            thirdProdTagAdapter.onThirdTagSelected = {
                selectedThirdTag = it
                filterTags()
                trackBrandClick("场景", selectedSecondTag.tagName, it.tagName)
            }
            b.rvThirdTags.layoutManager = LinearLayoutManager(b.context, LinearLayoutManager.HORIZONTAL, false)
            b.rvThirdTags.adapter = thirdProdTagAdapter
            syncScroll()
        }
    }

    private fun filterTags() {
        // Keep only configs matching the selected tags; drop catalogs left without content
        catalogs
            .mapNotNull { primaryCatalog ->
                primaryCatalog
                    .children
                    .mapNotNull { secondCatalog ->
                        secondCatalog
                            .catalogueConfig
                            .filter { config ->
                                if (selectedSecondTag == PROD_TAG_ALL) {
                                    // With no second tag chosen, SECOND_CONTENT configs are
                                    // dropped; once one is chosen, SECOND configs are dropped
                                    // instead, so those two types never show together.
                                    config.catalogueConfigType != SECOND_CONTENT
                                } else {
                                    config.catalogueConfigType != SECOND
                                }
                            }
                            .filter { config ->
                                val secondMatched =
                                    selectedSecondTag == PROD_TAG_ALL || config.tags.contains(selectedSecondTag.tagId)
                                // Example: with a second tag of tagId 7 and the third at all, a
                                // config tagged [7, 9] is kept and one tagged [9] is dropped.
                                val thirdMatched =
                                    selectedThirdTag == PROD_TAG_ALL || config.tags.contains(selectedThirdTag.tagId)
                                secondMatched && thirdMatched
                            }
                            .takeIf { it.isNotEmpty() }
                            ?.let { secondCatalog.copy(catalogueConfig = it) }
                    }
                    .takeIf { it.isNotEmpty() }
                    ?.let { primaryCatalog.copy(children = it) }
            }
            .also { filteredCatalogs ->
                indexAdapter.setCatalogs(filteredCatalogs)
                // Both adapters get the same filtered tree, so index entries and product positions
                // come from one source.
                prodAdapter.setCatalog(filteredCatalogs)
            }

        binding.rvSecondTags.isVisible = secondProdTagAdapter.data.isNotEmpty()
        binding.rvThirdTags.isVisible = thirdProdTagAdapter.data.isNotEmpty()

        // Every refilter jumps the product list back to the top.
        prodLM.scrollToPositionWithOffset(0, 0)
    }

    private suspend fun getCatalogs(cityId: Long) {
        // brand!! holds because the only caller is launched after brand was set to a non-null
        // value.
        with(AllProdsStore) { prodsStore.action.getCatalogs(brand!!, cityId) }
    }

    private fun syncScroll(): ProductSceneAllProdBinding {
        return binding.also { b ->
            indexAdapter.onPrimaryCatalogClick = { catalog ->
                prodAdapter
                    .primaryCatalogMap
                    .entries
                    .find { it.value == catalog }
                    ?.also { renderFloatPrimary(catalog) }
                    ?.also { prodLM.scrollToPositionWithOffset(it.key, 0) }
                trackBrandClick("书签", catalog.catalogueName, "")
            }
            // Second catalog jumps are placed this many pixels below the list top, while primary
            // jumps land at offset 0.
            val primaryHeight = dp2px(50F)
            indexAdapter.onSecondCatalogClick = { catalog ->
                prodAdapter
                    .secondCatalogMap
                    .entries
                    .find { it.value == catalog }
                    ?.also {
                        prodLM.scrollToPositionWithOffset(
                            it.key,
                            primaryHeight
                        )
                    }
            }
            b.rvProduct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only the topmost visible item drives the header; a position found in neither
                    // map leaves the floating title and the index selection as they were.
                    val firstVisibleItem: Int = prodLM.findFirstVisibleItemPosition()
                    // The floating title is hidden whenever the adapter reports the top position
                    // as a no-store position.
                    binding.layoutPrimary.root.isVisible =
                        !prodAdapter.isNoStorePosition(firstVisibleItem)
                    prodAdapter
                        .primaryCatalogMap[firstVisibleItem]
                        ?.also { renderFloatPrimary(it) }
                    prodAdapter
                        .secondCatalogMap[firstVisibleItem]
                        ?.also { indexAdapter.selectCatalog(it) }
                }
            })
        }
    }

    private fun renderFloatPrimary(primary: Catalog): ProductItemAllProdProdTitlePrimaryBinding {
        return binding.layoutPrimary.also { b ->
            b.tvIndexPrimary.text = primary.catalogueName
            b.tvIndexPrimaryEnglish.text = primary.catalogueEngName
            b.tvIndexPrimaryEnglish.isVisible = primary.catalogueEngName.isNotEmpty()
            // The more marker shows only when some config has a jump type other than NONE;
            // otherwise the root is disabled, so the click listener set below doesn't fire.
            b.tvMore.isVisible = primary.catalogueConfig.any { it.jumpType != NONE }
            b.root.isEnabled = b.tvMore.isVisible
            b.root.setOnClickListener { primary.jump(this, null) }
        }
    }


    /**
     * first is cleared by the first store emission; catalogs holds the unfiltered list for the
     * current brand, which filterTags reads.
     */
    private var first = true
    private var catalogs: List<Catalog> = emptyList()
    /**
     * PROD_TAG_ALL in either slot means that tag level doesn't filter.
     */
    private var selectedSecondTag: ProdTag = PROD_TAG_ALL
    private var selectedThirdTag: ProdTag = PROD_TAG_ALL

    /**
     * Sends one statistics event with the clicked area label, the tag or catalogue title and, for
     * third tags, the third tag's name as the second title.
     */
    private fun trackBrandClick(area: String, title: String, secondTitle: String) {
        Statist.onEvent(
            "prdmarksClick",
            arrayMapOf(
                "marks_area_name" to area,
                "marks_title" to title,
                "second_marks_title" to secondTitle
            )
        )
    }

}
