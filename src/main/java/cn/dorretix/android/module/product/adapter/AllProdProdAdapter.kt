/*
 * Flattens a two-level product catalog into a list of typed rows and binds each row to its own
 * view binding. setCatalog walks the tree once. It records each position's row type in typeMap and
 * that row's data in a matching side map. createBind, getItemViewType and bind then read those
 * maps by position. An optional leading row, styled per brand, appears when the brand has no store
 * in the current city. brand must be set before setCatalog is called, because it decides whether
 * that row exists, and clicks on rows jump through the catalog helpers and report analytics events
 * via Statist.
 */
package cn.dorretix.android.module.product.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.product.model.Catalog
import cn.dorretix.android.bu.product.model.ProdBrand
import cn.dorretix.android.bu.product.model.ProdTag
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemAllProdNoStoreBinding
import cn.dorretix.android.module.product.databinding.ProductItemAllProdProdBinding
import cn.dorretix.android.module.product.databinding.ProductItemAllProdProdTitlePrimaryBinding
import cn.dorretix.android.module.product.databinding.ProductItemAllProdProdTitleSecondBinding
import cn.dorretix.android.module.product.utils.ext.storeType
import cn.dorretix.android.module.product.utils.ext.jump
import cn.dorretix.android.third.statistic.Statist
import com.airbnb.paris.extensions.style
import com.airbnb.paris.extensions.tint

/**
 * Each row type constant maps to one binding class in createBind and one bind method in bind, so a
 * new type needs an entry in both.
 */
class AllProdProdAdapter(private val scene: BaseScene) : ViewBindingAdapter() {
    companion object {
        const val TYPE_PRIMARY_TITLE = 1
        const val TYPE_SECOND_TITLE = 2
        const val TYPE_CONFIG = 3
        const val TYPE_NO_STORE = 4
    }

    /**
     * Maps a position to its row type, and its size is the item count. setCatalog fills keys from
     * 0 upward with no gaps.
     */
    private val typeMap = ArrayMap<Int, Int>()
    /**
     * Maps the position of a TYPE_CONFIG row to the content item it shows.
     */
    private val configMap = ArrayMap<Int, Catalog.Config>()
    /**
     * Maps the position of a first-level title row to its catalog. It is written in step with
     * typeMap inside setCatalog.
     */
    val primaryCatalogMap = ArrayMap<Int, Catalog>()
    val secondCatalogMap = ArrayMap<Int, Catalog>()

    /**
     * Read twice: setCatalog uses it to decide whether the no-store row exists, and bindNoStore
     * uses it at bind time to style that row.
     */
    var brand: ProdBrand? = null

    /**
     * Returns an inflate function reference for the row type. Any value outside the four constants
     * throws.
     */
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = when (viewType) {
        TYPE_PRIMARY_TITLE -> ProductItemAllProdProdTitlePrimaryBinding::inflate
        TYPE_SECOND_TITLE -> ProductItemAllProdProdTitleSecondBinding::inflate
        TYPE_CONFIG -> ProductItemAllProdProdBinding::inflate
        TYPE_NO_STORE -> ProductItemAllProdNoStoreBinding::inflate
        else -> throw IllegalAccessException("No more view types.")
    }

    /**
     * The non-null assertion holds for every position below getItemCount, because typeMap keys run
     * contiguously from zero.
     */
    override fun getItemViewType(position: Int): Int = typeMap[position]!!

    override fun getItemCount(): Int = typeMap.size

    /**
     * Each cast follows the type recorded for the position, so it matches the binding that
     * createBind inflated for that same type.
     */
    override fun bind(binding: ViewBinding, position: Int) {
        when (getItemViewType(position)) {
            TYPE_PRIMARY_TITLE -> bindPrimaryTitle(binding as ProductItemAllProdProdTitlePrimaryBinding, position)
            TYPE_SECOND_TITLE -> bindSecondTitle(binding as ProductItemAllProdProdTitleSecondBinding, position)
            TYPE_CONFIG -> bindProd(binding as ProductItemAllProdProdBinding, position)
            TYPE_NO_STORE -> bindNoStore(binding as ProductItemAllProdNoStoreBinding)
        }
    }

    /**
     * Binds a first-level title row. A position with no catalog in primaryCatalogMap leaves the
     * recycled views as they were.
     */
    private fun bindPrimaryTitle(binding: ProductItemAllProdProdTitlePrimaryBinding, position: Int) = binding.apply {
        primaryCatalogMap[position]?.let { catalog ->
            tvIndexPrimary.text = catalog.catalogueName
            tvIndexPrimaryEnglish.text = catalog.catalogueEngName
            tvIndexPrimaryEnglish.isVisible = catalog.catalogueEngName.isNotEmpty()
            // The more label shows only when at least one of the catalog's items has a jump type
            // other than NONE.
            tvMore.isVisible = catalog.catalogueConfig.any { it.jumpType != Catalog.Config.JumpType.NONE }
            // The root is enabled only when the more label is visible. The click handler below is
            // attached either way.
            root.isEnabled = tvMore.isVisible
            root.debounceClick {
                // Passing a null tag makes tracking use the catalog's first item. The jump itself
                // also receives null.
                trackGoToMiniProgramClick(catalog, null)
                catalog.jump(scene, null)
            }
        }
    }

    /**
     * Binds a second-level title and hides the English line when that name is empty.
     */
    private fun bindSecondTitle(binding: ProductItemAllProdProdTitleSecondBinding, position: Int) = binding.apply {
        secondCatalogMap[position]?.let { catalog ->
            tvCategorySecond.text = catalog.catalogueName
            tvCategorySecondEnglish.text = catalog.catalogueEngName
            tvCategorySecondEnglish.isVisible = catalog.catalogueEngName.isNotEmpty()
        }
    }

    private fun bindProd(binding: ProductItemAllProdProdBinding, position: Int) = binding.apply {
        configMap[position]?.let { config ->
            ivCover.setImageURI(config.coverHost + config.coverImg)
            // Mini-program tracking runs before the jump, and content-click tracking runs after
            // it.
            root.debounceClick {
                trackGoToMiniProgramClick(config)
                config.jump(scene)
                trackContentClick(config)
            }
        }
    }

    /**
     * Styles the no-store row per brand using its logo, divider, background, button text and arrow
     * tint. A brand not listed, including null, keeps the layout's own styling.
     */
    private fun bindNoStore(binding: ProductItemAllProdNoStoreBinding) = binding.apply {
        when (brand) {
            ProdBrand.HIMO_BLUE -> {
                ivLogo.setImageResource(R.drawable.product_ic_no_store_logo_blue)
                dividerTop.setBackgroundColor(context.resColor(R.color.base_theme_black))
                bg.setBackgroundColor(context.resColor(R.color.base_bg_accent))
                btnCheckCity.setTextColor(context.resColor(R.color.base_text_primary))
                ivArrow.style { tint(context.resColor(R.color.base_text_forth)) }
            }
            ProdBrand.HIMO_GOLD -> {
                ivLogo.setImageResource(R.drawable.product_ic_no_store_logo_gold)
                dividerTop.setBackgroundColor(context.resColor(R.color.base_gold_500))
                bg.setBackgroundColor(Color.parseColor("#F7F7F2"))
                btnCheckCity.setTextColor(context.resColor(R.color.base_theme_gold))
                ivArrow.style { tint(context.resColor(R.color.base_theme_gold)) }
            }
            ProdBrand.FAMILY -> {
                ivLogo.setImageResource(R.drawable.product_ic_no_store_logo_family)
                dividerTop.setBackgroundColor(Color.parseColor("#E06C00"))
                bg.setBackgroundColor(Color.parseColor("#FFFAF5"))
                btnCheckCity.setTextColor(Color.parseColor("#E06C00"))
                ivArrow.style { tint(Color.parseColor("#E06C00")) }
            }
            ProdBrand.HIMO_KIDS -> {
                ivLogo.setImageResource(R.drawable.product_ic_no_store_logo_kids)
                dividerTop.setBackgroundColor(Color.parseColor("#F4AC00"))
                bg.setBackgroundColor(Color.parseColor("#FFFAF5"))
                btnCheckCity.setTextColor(Color.parseColor("#F4AC00"))
                ivArrow.style { tint(Color.parseColor("#F4AC00")) }
            }
            ProdBrand.MANTU -> {
                ivLogo.setImageResource(R.drawable.product_ic_no_store_logo_mainto)
                dividerTop.setBackgroundColor(Color.parseColor("#000000"))
                bg.setBackgroundColor(Color.parseColor("#F1FCFF"))
                btnCheckCity.setTextColor(Color.parseColor("#000000"))
                ivArrow.style { tint(Color.parseColor("#000000")) }
            }
            ProdBrand.SHOP_LAB -> {
                ivLogo.setImageResource(R.drawable.product_ic_no_store_logo_lab)
                dividerTop.setBackgroundColor(context.resColor(R.color.base_theme_black))
                bg.setBackgroundColor(context.resColor(R.color.base_bg_accent))
                btnCheckCity.setTextColor(context.resColor(R.color.base_text_primary))
                ivArrow.style { tint(context.resColor(R.color.base_text_forth)) }
            }
            ProdBrand.MANTU_GUO_FENG -> {
                ivLogo.setImageResource(R.drawable.product_ic_no_store_logo_guo_feng)
                dividerTop.setBackgroundColor(context.resColor(R.color.base_theme_black))
                bg.setBackgroundColor(context.resColor(R.color.base_bg_accent))
                btnCheckCity.setTextColor(context.resColor(R.color.base_text_primary))
                ivArrow.style { tint(context.resColor(R.color.base_text_forth)) }
            }
            ProdBrand.XIE_ZHEN -> {
                ivLogo.setImageResource(R.drawable.product_ic_no_store_logo_studio)
                dividerTop.setBackgroundColor(context.resColor(R.color.base_theme_black))
                bg.setBackgroundColor(context.resColor(R.color.base_bg_accent))
                btnCheckCity.setTextColor(context.resColor(R.color.base_text_primary))
                ivArrow.style { tint(context.resColor(R.color.base_text_forth)) }
            }
            else -> { }
        }
        // The city button's click listener is set for every brand and routes through the scene.
        btnCheckCity.setOnClickListener { scene.route("mainto://app/select_city") }
    }

    /**
     * 设置目录结构
     */
    fun setCatalog(data: List<Catalog>) {
        // Clearing these maps first keeps entries at positions beyond a shorter new list from
        // surviving.
        typeMap.clear()
        primaryCatalogMap.clear()
        secondCatalogMap.clear()
        // Worked example with the no-store row shown and one catalog whose two children hold 2
        // items and 0 items. The rows are 0 no-store, 1 primary title, 2 second title, and 3 and 4
        // items. The empty child adds nothing, so the count is 5.
        var position = 0

        // 如果有选择城市，并且原品牌城市无门店，则展示无此城市门店
        val showNoStore = (CityStore.SINGLETON.state.userSelectedCity?.cityId ?: 0L) > 0 && !brandHasStore(brand)
        if (showNoStore) {
            typeMap[position] = TYPE_NO_STORE
            position++
        }

        // 处理 0 级目录
        data.forEach { primaryCatalog ->
            typeMap[position] = TYPE_PRIMARY_TITLE
            primaryCatalogMap[position] = primaryCatalog
            position++
            // 处理 1 级目录
            primaryCatalog.children.forEach { secondCatalog ->
                // 1 级目录有商品内容才应该展示出来
                if (secondCatalog.catalogueConfig.isNotEmpty()) {
                    // A second-level catalog gets a title row only when it has items. A child with
                    // no items contributes no rows at all.
                    typeMap[position] = TYPE_SECOND_TITLE
                    secondCatalogMap[position] = secondCatalog
                    position++
                    // 处理商品内容
                    secondCatalog.catalogueConfig.forEach { config ->
                        typeMap[position] = TYPE_CONFIG
                        configMap[position] = config
                        position++
                    }
                }
            }
        }
        // Every position may have shifted, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    /**
     * True only for the leading no-store row. That row is position 0 whenever setCatalog adds it.
     */
    fun isNoStorePosition(position: Int): Boolean = typeMap[position] == TYPE_NO_STORE

    // 品牌目标城市是否有门店
    private fun brandHasStore(brand: ProdBrand?): Boolean = when (brand) {
        // These two brands are treated as always having a store, so they never get the no-store
        // row.
        ProdBrand.SHOP_LAB, ProdBrand.XIE_ZHEN -> true
        // A null brand likewise counts as having a store.
        null -> true
        else -> {
            // For every other brand, the default city's store types must contain the brand's store
            // type. For example, MANTU_GUO_FENG is checked against MANTU's store type.
            var storeType = brand.storeType
            // 注意，芒图国风映射的城市门店为芒图MAINTO
            if (brand == ProdBrand.MANTU_GUO_FENG) storeType = ProdBrand.MANTU.storeType

            CityStore.SINGLETON.state.defaultUsedCity.storeType.contains(storeType)
        }
    }

    /**
     * Builds the content_click event. When no branch matches, it sends id 0 and empty type and
     * url.
     */
    private fun trackContentClick(config: Catalog.Config) {
        var contentId: Long = 0
        var contentType = ""
        var contentUrl = ""
        when (config.jumpType) {
            Catalog.Config.JumpType.CATEGORY -> {
                if (config.jumpContentBrand == "himo_blue" || config.jumpContentBrand == "himo_gold") {
                    // Only the two listed brand strings set an id. jumpContent must parse as a
                    // Long here, and toLong throws otherwise.
                    contentId = config.jumpContent.toLong()
                    contentType = "商品"
                }
            }
            Catalog.Config.JumpType.PACKAGE -> {
                if (config.jumpContentBrand == "himo_blue" || config.jumpContentBrand == "himo_gold") {
                    contentId = config.jumpContent.toLong()
                    contentType = "套餐"
                }
            }
            // For plain links, the url is recorded instead of an id. Link types other than H5 and
            // mini program leave every field at its default.
            Catalog.Config.JumpType.NORMAL_URL -> {
                when (config.jumpLinkType) {
                    Catalog.Config.JumpLinkType.H5 -> {
                        contentUrl = config.jumpContent
                        contentType = "H5"
                    }
                    Catalog.Config.JumpLinkType.MINI_PROGRAM -> {
                        contentUrl = config.jumpContent
                        contentType = "小程序"
                    }
                    else -> { }
                }
            }
            else -> { }
        }

        // The page name is fixed because this adapter only serves the all-products page.
        Statist.onEvent("content_click", arrayMapOf(
            "content_id" to contentId,
            "content_type" to contentType,
            "content_url" to contentUrl,
            "page_name" to "全部产品",
        ))
    }

    /**
     * Picks the first item whose tags contain the tag's id, or simply the first item when tag is
     * null. It returns without an event when no item matches or the catalog has no items.
     */
    private fun trackGoToMiniProgramClick(catalog: Catalog, tag: ProdTag?) {
        val c = catalog.catalogueConfig.firstOrNull { tag == null || it.tags.contains(tag.tagId) } ?: return
        trackGoToMiniProgramClick(c)
    }

    private fun trackGoToMiniProgramClick(config: Catalog.Config) {
        // Only mini-program links are reported. Every other jump type sends nothing.
        if (config.jumpType == Catalog.Config.JumpType.NORMAL_URL && config.jumpLinkType == Catalog.Config.JumpLinkType.MINI_PROGRAM) {
            Statist.onEvent(
                "app_to_miniProgram",
                arrayMapOf(
                    "miniProgram_path" to config.jumpContent,
                    "miniProgram_originId" to config.jumpOriginalAppId,
                    "jump_page_name" to "all_product"
                )
            )
        }
    }
}
