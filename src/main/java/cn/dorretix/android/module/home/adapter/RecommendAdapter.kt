/*
 * Flattens a home-screen state into one RecyclerView list of brand sections and binds each row by
 * view type. update() clears and rebuilds six position-keyed maps: typeMap gives every row's view
 * type, and the others hold the payload for the rows of one type. The base adapter then calls
 * createBind to inflate a binding for a type and bind to fill it from those maps. Product and pair
 * clicks route through the scene and send tracking events built in calcTrackData. update() must
 * run before any binding, because an empty typeMap means zero rows.
 */
package cn.dorretix.android.module.home.adapter

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.base.model.QiNiuUrlBuilder
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.home.model.Banner
import cn.dorretix.android.bu.home.model.Brand
import cn.dorretix.android.bu.home.model.RecommendProd
import cn.dorretix.android.bu.home.model.ext.cover
import cn.dorretix.android.bu.home.state.HomeState
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.module.home.R
import cn.dorretix.android.module.home.databinding.HomeItemBrandNoStoreBinding
import cn.dorretix.android.module.home.databinding.HomeItemRecommendProdsPagerBinding
import cn.dorretix.android.module.home.databinding.HomeItemRecommendProdsPairBinding
import cn.dorretix.android.module.home.databinding.HomeItemTitleBlockBinding
import cn.dorretix.android.module.home.databinding.HomeItemTitleBrandBinding
import cn.dorretix.android.module.home.utils.ext.getStoreType
import cn.dorretix.android.module.home.utils.ext.jump
import cn.dorretix.android.third.statistic.Statist

import com.airbnb.paris.extensions.paddingBottomDp
import com.airbnb.paris.extensions.style
import com.facebook.drawee.backends.pipeline.Fresco

class RecommendAdapter(private val scene: BaseScene, private val curSpm: String) : ViewBindingAdapter() {

    /**
     * View-type keys; createBind, bind and update must use the same constant for a row, or the
     * cast in bind fails.
     */
    companion object {
        const val TYPE_BLOCK_TITLE: Int = 1
        const val TYPE_BRAND_TITLE: Int = 2
        const val TYPE_RECOMMEND_PRODS_PAIR: Int = 3
        const val TYPE_RECOMMEND_PAGER: Int = 4
        const val TYPE_BRAND_NO_STORE: Int = 5

    }

    /**
     * Row position to view type; its size is the item count, and update() fills positions 0..n-1
     * without gaps.
     */
    private val typeMap: ArrayMap<Int, Int> = arrayMapOf()
    private val titleMap: ArrayMap<Int, BlockTitle> = arrayMapOf()
    private val brandTitleMap: ArrayMap<Int, Brand> = arrayMapOf()
    /**
     * Positions of the last pair row of a section that has no banner pager after it; those rows
     * get the larger bottom padding.
     */
    private val pairEnds: MutableList<Int> = mutableListOf()
    private val recommendPairMap: ArrayMap<Int, List<RecommendProd>> = arrayMapOf()
    private val recommendProdBannerMap: ArrayMap<Int, List<Banner>> = arrayMapOf()

    /**
     * Every position below getItemCount() is in typeMap, so the fallback to the base type is
     * reached only for positions outside the list.
     */
    override fun getItemViewType(position: Int): Int {
        return typeMap.getOrElse(position) { super.getItemViewType(position) }
    }

    override fun bind(binding: ViewBinding, position: Int) {
        when (getItemViewType(position)) {
            TYPE_BLOCK_TITLE -> (binding as HomeItemTitleBlockBinding)
                .bindBlockTitle(position)

            TYPE_BRAND_TITLE -> (binding as HomeItemTitleBrandBinding)
                .bindBrandTitle(position)

            TYPE_RECOMMEND_PRODS_PAIR -> (binding as HomeItemRecommendProdsPairBinding)
                .bindRecommendProdsPair(position)

            TYPE_RECOMMEND_PAGER -> (binding as HomeItemRecommendProdsPagerBinding)
                .bindRecommendProdsPager(position)

            TYPE_BRAND_NO_STORE -> (binding as HomeItemBrandNoStoreBinding)
                .binBrandNoStore()
        }
    }

    override fun getItemCount(): Int {
        return typeMap.size
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
        return when (viewType) {
            TYPE_BLOCK_TITLE -> { inflater, parent, attachToParent ->
                HomeItemTitleBlockBinding.inflate(inflater, parent, attachToParent)
            }

            TYPE_BRAND_TITLE -> { inflater, parent, attachToParent ->
                HomeItemTitleBrandBinding.inflate(inflater, parent, attachToParent)
            }

            TYPE_RECOMMEND_PRODS_PAIR -> { inflater, parent, attachToParent ->
                HomeItemRecommendProdsPairBinding.inflate(inflater, parent, attachToParent)
            }

            TYPE_RECOMMEND_PAGER -> { inflater, parent, attachToParent ->
                HomeItemRecommendProdsPagerBinding.inflate(inflater, parent, attachToParent)
            }

            TYPE_BRAND_NO_STORE -> { inflater, parent, attachToParent ->
                HomeItemBrandNoStoreBinding.inflate(inflater, parent, attachToParent)
            }
            else -> throw IllegalAccessException("No more View types.")
        }
    }

    private fun HomeItemTitleBlockBinding.bindBlockTitle(position: Int): HomeItemTitleBlockBinding {
        // Nothing is bound when the position has no title entry, so a recycled view keeps its old
        // text and listener.
        titleMap[position]?.let { blockTitle ->
            tvTitle.setText(blockTitle.titleResId)
            btnMore.setText(R.string.home_btn_more_brand)
            btnMore.setOnClickListener {
                val url = "mainto://app/main?tab=all_products&brand=${blockTitle.brand?.serial}"
                scene.route(url)
            }
        }
        return this
    }

    private fun HomeItemTitleBrandBinding.bindBrandTitle(position: Int): HomeItemTitleBrandBinding {
        brandTitleMap[position]?.let {
            // The brand is looked up again at bind time, so the logo always matches the current
            // map contents.
            ivBrandTitle.setActualImageResource(getBrandTitleLogRes(it))
        }
        return this
    }

    private fun HomeItemRecommendProdsPairBinding.bindRecommendProdsPair(position: Int): HomeItemRecommendProdsPairBinding {
        recommendPairMap[position]?.let { recommendPair ->
            (root as ViewGroup).style {
                // Example: a section whose last pair is at position 4 and has no banners puts 4 in
                // pairEnds, so that row gets 20dp and the other pair rows get 12dp.
                if (position in pairEnds) {
                    paddingBottomDp(20)
                } else {
                    paddingBottomDp(12)
                }
            }
            // chunked(2) never yields an empty chunk, so index 0 is present for every pair row.
            recommendPair.getOrNull(0)?.let { recommendProd ->
                // Screen width is taken from the display of the second image's window
                val point = Point()
                (ivProd2.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(point)
                // The image is requested at the full screen width in pixels, and the old
                // controller is passed in so Fresco can reuse it when the view is recycled.
                ivProd1.controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(ivProd1.controller)
                    .setUri(QiNiuUrlBuilder(recommendProd.cover).width(point.x).toString())
                    .setAutoPlayAnimations(true)
                    .build()
                ivProd1.debounceClick {
                    recommendProd.jump(scene)
                    calcTrackData(recommendProd)
                }
            }
            if (recommendPair.getOrNull(1) != null) {
                recommendPair.getOrNull(1)?.let { recommendProd ->
                    val point = Point()
                    (ivProd2.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(point)
                    ivProd2.controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(ivProd2.controller)
                        .setUri(QiNiuUrlBuilder(recommendProd.cover).width(point.x).toString())
                        .setAutoPlayAnimations(true)
                        .build()
                    ivProd2.debounceClick {
                        recommendProd.jump(scene)
                        calcTrackData(recommendProd)
                    }
                }
                // INVISIBLE rather than GONE keeps the second slot's space, so a lone product in
                // an odd-sized list stays in the left half.
                ivProd2.visibility = View.VISIBLE
            } else {
                ivProd2.visibility = View.INVISIBLE
            }
        }
        return this
    }

    /**
     * Fills productId only for CATEGORY or PACKAGE jumps with one of the two listed brand values,
     * and contentUrl only for NORMAL_URL jumps of H5 or MINI_PROGRAM type; every other case sends
     * both as empty strings.
     */
    private fun calcTrackData(recommendProd: RecommendProd) {
        var productId: String = ""
        var contentUrl: String = ""
        when (recommendProd.jumpType) {
            RecommendProd.JumpType.CATEGORY,
            RecommendProd.JumpType.PACKAGE,
            -> {
                if (recommendProd.jumpContentBrand == "himo_blue" || recommendProd.jumpContentBrand == "himo_gold") {
                    productId = recommendProd.jumpContent
                }

            }
            RecommendProd.JumpType.NORMAL_URL -> {
                when (recommendProd.jumpLinkType) {
                    RecommendProd.JumpLinkType.H5 -> {
                        contentUrl = recommendProd.jumpContent
                    }
                    RecommendProd.JumpLinkType.MINI_PROGRAM -> {
                        contentUrl = recommendProd.jumpContent
                        // Mini-program jumps send their own event first, then the module click
                        // event below.
                        trackGoToMiniProgramClick(recommendProd)
                    }
                    else -> {

                    }
                }
            }
            else -> {
            }
        }
        // A missing brand is sent as an empty brand_name rather than being omitted.
        trackHomeModuleClick(
            productId,
            recommendProd.name,
            recommendProd.brand?.serial ?: "",
            contentUrl
        )
    }

    private fun HomeItemRecommendProdsPagerBinding.bindRecommendProdsPager(position: Int): HomeItemRecommendProdsPagerBinding {
        // Bound only when banners exist; update() adds a pager row only for a non-empty banner
        // list.
        recommendProdBannerMap[position]?.let { recommendBanners ->
            pbProds.unBindPager()
            pbProds.bindPager(pagerProds)
            pbProds.sum = recommendBanners.size
            // The pager is reset to its first page before the new adapter is attached, so
            // scrolling from a recycled row is not carried over.
            pagerProds.setCurrentItem(0,false)
            pagerProds.adapter =
                ProdBannerAdapter(scene, curSpm).apply { replace(recommendBanners) }
        }
        return this
    }

    /**
     * The row has no per-position data; it only opens city selection.
     */
    private fun HomeItemBrandNoStoreBinding.binBrandNoStore(): HomeItemBrandNoStoreBinding {
        btnCheckCity.setOnClickListener {
            scene.route("mainto://app/select_city")
        }
        return this
    }


    private fun getBrandTitleLogRes(brand: Brand): Int {
        // The when is an expression over Brand, so adding a Brand constant stops compilation until
        // it gets a logo here.
        return when (brand) {
            Brand.BLUE -> R.drawable.home_ic_brand_title_himo
            Brand.GOLD -> R.drawable.home_ic_brand_title_himo_master
            Brand.KIDS -> R.drawable.home_ic_brand_title_kids
            Brand.FAMILY -> R.drawable.home_ic_brand_title_family
            Brand.SHOP_LAB -> R.drawable.home_ic_brand_title_lab
            Brand.MAN_TU -> R.drawable.home_ic_brand_title_man_tu
            Brand.GUO_FENG -> R.drawable.home_ic_brand_title_guo_feng
            Brand.XIE_ZHEN -> R.drawable.home_ic_brand_title_xie_zhen
        }
    }

    /**
     * Rebuilds every map from scratch and then refreshes the whole list. Example: a brand with no
     * store, three products and banners gives 0 brand title, 1 no-store notice, 2 block title, 3
     * pair [p1, p2], 4 pair [p3], 5 pager. Without banners the section ends at 4, and 4 is added
     * to pairEnds.
     */
    fun update(state: HomeState) {
        typeMap.clear()
        titleMap.clear()
        brandTitleMap.clear()
        pairEnds.clear()
        recommendPairMap.clear()
        recommendProdBannerMap.clear()

        if (state.brandRecommendProds.isNotEmpty()) {
            // Starts at -1 because each row increments the counter before use, so the first row is
            // 0.
            var position = -1
            state.brandRecommendProds.forEach { (brand, prods) ->
                position++
                typeMap[position] = TYPE_BRAND_TITLE
                brandTitleMap[position] = brand

                // The no-store notice sits between the brand logo and the block title.
                if (!brandHasStore(brand)) {
                    position++
                    typeMap[position] = TYPE_BRAND_NO_STORE
                }

                position++
                typeMap[position] = TYPE_BLOCK_TITLE
                titleMap[position] = BlockTitle(R.string.home_title_item_brand, brand)

                prods
                    .chunked(2)
                    .forEach {
                        position++
                        typeMap[position] = TYPE_RECOMMEND_PRODS_PAIR
                        recommendPairMap[position] = it
                    }

                // The elvis branch runs only when takeIf returns null, meaning the brand has a
                // null or empty banner list; the let lambda returns Unit, never null.
                state.brandBanners[brand].takeIf { !it.isNullOrEmpty() }
                    ?.let { banners ->
                        position++
                        typeMap[position] = TYPE_RECOMMEND_PAGER
                        recommendProdBannerMap[position] = banners
                    }
                    ?: pairEnds.add(position)
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Returns null for any position that is not a brand-title row.
     */
    fun getBrandByPosition(position: Int) = brandTitleMap[position]

    /**
     * Linear scan over the title rows; returns -1 when the brand has no section in the current
     * list.
     */
    fun getBrandPosition(brand: Brand) = brandTitleMap.entries.find { it.value == brand }?.key ?: -1

    private fun brandHasStore(brand: Brand): Boolean {
        // XIE_ZHEN and SHOP_LAB return true before the city lookup. GUO_FENG is checked against
        // MAN_TU's store type instead of its own.
        val storeType = when (brand) {
            Brand.XIE_ZHEN,
            Brand.SHOP_LAB,
            -> {
                return true
            }
            else -> {
                val type = brand.getStoreType()
                if (brand == Brand.GUO_FENG) {
                    Brand.MAN_TU.getStoreType()
                } else {
                    type
                }
            }
        }
        // True when the store types of the city in CityStore's state include this brand's type.
        return CityStore.SINGLETON.state.defaultUsedCity.storeType.contains(storeType)
    }
    private fun trackHomeModuleClick(
        productId: String,
        contentName: String,
        brandName: String,
        contentUrl: String,
    ) {
        // Fixed module fields come first; optional fields are added only when non-empty.
        val trackData = mutableMapOf<String, String>()
        trackData.putAll(
            arrayMapOf(
                "module_area_name" to "产品推荐",
                "content_type" to "商品",
                "module_title" to contentName,
                "brand_name" to brandName,
            )
        )
        // The same product id goes under both product_id and content_id.
        if (productId.isNotEmpty()) trackData["product_id"] = productId
        if (productId.isNotEmpty()) trackData["content_id"] = productId
        // The same URL goes under both page_url and content_url.
        if (contentUrl.isNotEmpty()) trackData["page_url"] = contentUrl
        if (contentUrl.isNotEmpty()) trackData["content_url"] = contentUrl

        Statist.onEvent("home_moduleClick", trackData)
    }

    private fun trackGoToMiniProgramClick(recommendProd: RecommendProd) {
        val trackData = arrayMapOf(
            "miniProgram_path" to recommendProd.jumpContent,
            "miniProgram_originId" to recommendProd.jumpOriginalAppid,
            "jump_page_name" to "home",
        )
        Statist.onEvent("app_to_miniProgram", trackData)
    }

    /**
     * Payload of a block-title row: a string resource for the heading and the brand used in the
     * "more" link.
     */
    class BlockTitle(val titleResId: Int, val brand: Brand?)
}
