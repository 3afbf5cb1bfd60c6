/*
 * Flattens a brand-grouped search result into one scrolling list of brand header rows and product
 * rows, and binds those rows. replace rebuilds three position-keyed maps (row kind, header brand,
 * product) and the row total, then refreshes the list. getItemViewType, createBind and bind all
 * read those maps, so every row lookup reflects the last replace call. Product rows highlight the
 * search word in their name. On a debounced click they navigate through the scene and send
 * statistics events. isTitleViewType and getProduct expose the same maps to callers.
 */
package cn.dorretix.android.module.product.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.MiniAppId
import cn.dorretix.android.bu.product.model.SearchCategory.Brand
import cn.dorretix.android.bu.product.model.SearchCategory.Brand.BLUE
import cn.dorretix.android.bu.product.model.SearchCategory.Brand.FAMILY
import cn.dorretix.android.bu.product.model.SearchCategory.Brand.GOLD
import cn.dorretix.android.bu.product.model.SearchCategory.Brand.GUO_FENG
import cn.dorretix.android.bu.product.model.SearchCategory.Brand.KIDS
import cn.dorretix.android.bu.product.model.SearchCategory.Brand.MAN_TU
import cn.dorretix.android.bu.product.model.SearchInfo
import cn.dorretix.android.bu.product.model.SearchProduct
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemSearchProductBinding
import cn.dorretix.android.module.product.databinding.ProductItemSearchTitleBinding
import cn.dorretix.android.module.product.utils.ext.jump
import cn.dorretix.android.module.product.utils.ext.toCover
import cn.dorretix.android.third.statistic.Statist
import java.util.regex.Pattern

class SearchListAdapter(private val scene: BaseScene) : ViewBindingAdapter() {

    companion object {
        /**
         * These values are stored in typePosition and returned as view types, and createBind
         * throws for any other value.
         */
        const val VIEW_TYPE_TITLE = 0
        const val VIEW_TYPE_PRODUCT = 1
    }

    /** 总item数量 **/
    private var sum = 0
    /**
     * Set by replace and read both when highlighting at bind time and as key_word in the click
     * event, so both use the word from the latest replace.
     */
    private var searchWord = ""
    /**
     * Maps row index to row kind. After replace, its keys run from 0 to sum - 1 without gaps.
     */
    private val typePosition: ArrayMap<Int, Int> = ArrayMap()
    /**
     * Holds an entry only for header rows.
     */
    private val brandTitlePosition: ArrayMap<Int, Brand> = ArrayMap()
    /**
     * Holds an entry only for product rows.
     */
    private val productPosition: ArrayMap<Int, SearchProduct> = ArrayMap()

    /**
     * Dispatches on getItemViewType, which createBind also used for this position, so each cast
     * matches the binding that was inflated.
     */
    override fun bind(binding: ViewBinding, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_TITLE -> {
                bindBrandTitle(binding as ProductItemSearchTitleBinding, position)
            }
            VIEW_TYPE_PRODUCT -> {
                bindProductPair(binding as ProductItemSearchProductBinding, position)
            }
        }
    }

    private fun bindBrandTitle(
        binding: ProductItemSearchTitleBinding,
        position: Int
    ): ProductItemSearchTitleBinding {
        // With no brand at this position, setImageResource is skipped and the view keeps whatever
        // image it already showed.
        val brand = brandTitlePosition[position]
        if (brand != null) {
            binding.ivBrand.setImageResource(getBrandTitleLogRes(brand))
        }
        return binding
    }

    private fun bindProductPair(
        binding: ProductItemSearchProductBinding,
        position: Int
    ): ProductItemSearchProductBinding {
        // A missing product likewise leaves the row's text, image and click handling untouched.
        val product = productPosition[position]
        product?.also {
            binding.tvCategory.text = matcherSearchTitle(binding.context, it.name, searchWord)
            binding.ivCategory.setImageURI(it.img)
            // The handler captures this row's product and runs navigation first, then the two
            // statistics events.
            binding.root.debounceClick {
                it.jump(scene)
                trackSearchColumnClick(it)
                trackGoToMiniProgramClick(it)
            }
        }
        return binding
    }
    /**
     * 匹配name中包含的内容，并变色
     */
    private fun matcherSearchTitle(context: Context, name: String, keyWord: String): SpannableString {
        val s = SpannableString(name)
        // The isNotEmpty guard matters because an empty keyword is contained in every name and
        // would match a zero-length span at each index. Matching is case-sensitive. For example,
        // name "abcab" with keyword "ab" colors [0,2) and [3,5).
        if (name.contains(keyWord) && keyWord.isNotEmpty()) {
            // quote makes regex symbols in the keyword literal, so "a+b" matches only the text
            // "a+b".
            val p = Pattern.compile(Pattern.quote(keyWord))
            val m = p.matcher(name)
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                s.setSpan(
                    ForegroundColorSpan(
                        context.resColor(R.color.base_theme_green)
                    ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return s
    }

    /**
     * getItemViewType only ever returns the two constants, so the throwing branch is reached only
     * if something else asks for another type.
     */
    override fun createBind(viewType: Int): ((LayoutInflater, ViewGroup, Boolean) -> ViewBinding) {
        return when (viewType) {
            VIEW_TYPE_TITLE -> ProductItemSearchTitleBinding::inflate
            VIEW_TYPE_PRODUCT -> ProductItemSearchProductBinding::inflate
            else -> throw IllegalAccessException("No more View types.")
        }
    }

    /**
     * A position that has no entry, or a product entry, is treated as a product row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (typePosition[position]) {
            VIEW_TYPE_TITLE -> VIEW_TYPE_TITLE
            else -> VIEW_TYPE_PRODUCT
        }
    }

    override fun getItemCount(): Int = sum

    /**
     * Returns false for positions outside the current range, since the lookup gives null.
     */
    fun isTitleViewType(position: Int): Boolean {
        return typePosition[position] == VIEW_TYPE_TITLE
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replace(data: SearchInfo, searchWord: String) {
        this.searchWord = searchWord
        // p holds the last assigned index. Starting at -1 gives the first row index 0.
        var p = -1
        sum = 0
        // Clearing first keeps rows from the previous result from surviving past the new sum.
        typePosition.clear()
        brandTitlePosition.clear()
        productPosition.clear()

        // Each non-empty brand list adds one header row. Then each category adds either a single
        // cover row built from the category itself, when it has no products, or one row per
        // product carrying the category's host, bucket, module and nodeType. Example: blue holds
        // category A with no products and B with two, and all other lists are empty. That gives 0
        // = BLUE header, 1 = A cover, 2 and 3 = B products, and sum 4.
        if (data.himoBlue.isNotEmpty()) {
            p++
            typePosition[p] = VIEW_TYPE_TITLE
            brandTitlePosition[p] = BLUE
            data.himoBlue.forEach { category ->
                if (category.products.isEmpty()) {
                    p++
                    typePosition[p] = VIEW_TYPE_PRODUCT
                    productPosition[p] = category.toCover()
                } else {
                    category.products.forEach {
                        p++
                        typePosition[p] = VIEW_TYPE_PRODUCT
                        productPosition[p] = it.toCover(
                            host = category.host,
                            bucket = category.bucket,
                            module = category.module,
                            nodeType = category.nodeType,
                        )
                    }
                }
            }
        }

        // Same layout as the blue block under a GOLD header. The block order here fixes the
        // on-screen brand order.
        if (data.himoGold.isNotEmpty()) {
            p++
            typePosition[p] = VIEW_TYPE_TITLE
            brandTitlePosition[p] = GOLD
            data.himoGold.forEach { category ->
                if (category.products.isEmpty()) {
                    p++
                    typePosition[p] = VIEW_TYPE_PRODUCT
                    productPosition[p] = category.toCover()
                } else {
                    category.products.forEach {
                        p++
                        typePosition[p] = VIEW_TYPE_PRODUCT
                        productPosition[p] = it.toCover(
                            host = category.host,
                            bucket = category.bucket,
                            module = category.module,
                            nodeType = category.nodeType,
                        )
                    }
                }

            }
        }

        // Same layout under a MAN_TU header, continuing the index from the previous block.
        if (data.mainto.isNotEmpty()) {
            p++
            typePosition[p] = VIEW_TYPE_TITLE
            brandTitlePosition[p] = MAN_TU
            data.mainto.forEach { category ->
                if (category.products.isEmpty()) {
                    p++
                    typePosition[p] = VIEW_TYPE_PRODUCT
                    productPosition[p] = category.toCover()
                } else {
                    category.products.forEach {
                        p++
                        typePosition[p] = VIEW_TYPE_PRODUCT
                        productPosition[p] = it.toCover(
                            host = category.host,
                            bucket = category.bucket,
                            module = category.module,
                            nodeType = category.nodeType,
                        )
                    }
                }
            }
        }
        // Same layout under a KIDS header.
        if (data.himoKids.isNotEmpty()) {
            p++
            typePosition[p] = VIEW_TYPE_TITLE
            brandTitlePosition[p] = KIDS
            data.himoKids.forEach { category ->
                if (category.products.isEmpty()) {
                    p++
                    typePosition[p] = VIEW_TYPE_PRODUCT
                    productPosition[p] = category.toCover()
                } else {
                    category.products.forEach {
                        p++
                        typePosition[p] = VIEW_TYPE_PRODUCT
                        productPosition[p] = it.toCover(
                            host = category.host,
                            bucket = category.bucket,
                            module = category.module,
                            nodeType = category.nodeType,
                        )
                    }
                }
            }
        }
        // Same layout under a FAMILY header.
        if (data.himoFamily.isNotEmpty()) {
            p++
            typePosition[p] = VIEW_TYPE_TITLE
            brandTitlePosition[p] = FAMILY
            data.himoFamily.forEach { category ->
                if (category.products.isEmpty()) {
                    p++
                    typePosition[p] = VIEW_TYPE_PRODUCT
                    productPosition[p] = category.toCover()
                } else {
                    category.products.forEach {
                        p++
                        typePosition[p] = VIEW_TYPE_PRODUCT
                        productPosition[p] = it.toCover(
                            host = category.host,
                            bucket = category.bucket,
                            module = category.module,
                            nodeType = category.nodeType,
                        )
                    }
                }
            }
        }
        // Same layout under a GUO_FENG header, the last group.
        if (data.maintoHanfu.isNotEmpty()) {
            p++
            typePosition[p] = VIEW_TYPE_TITLE
            brandTitlePosition[p] = GUO_FENG
            data.maintoHanfu.forEach { category ->
                if (category.products.isEmpty()) {
                    p++
                    typePosition[p] = VIEW_TYPE_PRODUCT
                    productPosition[p] = category.toCover()
                } else {
                    category.products.forEach {
                        p++
                        typePosition[p] = VIEW_TYPE_PRODUCT
                        productPosition[p] = it.toCover(
                            host = category.host,
                            bucket = category.bucket,
                            module = category.module,
                            nodeType = category.nodeType,
                        )
                    }
                }
            }
        }
        // When every list is empty, p stays -1 and the count becomes 0.
        sum = p + 1
        // A full refresh is used because any position may have changed kind or content, which is
        // why the lint warning is suppressed.
        notifyDataSetChanged()
    }

    /**
     * The when has no else, so every Brand value must have a logo here for this to compile.
     */
    @DrawableRes
    private fun getBrandTitleLogRes(brand: Brand) = when (brand) {
        BLUE -> R.drawable.product_ic_brand_blue
        GOLD -> R.drawable.product_ic_brand_gold
        KIDS -> R.drawable.product_ic_brand_kids
        FAMILY -> R.drawable.product_ic_brand_family
        MAN_TU -> R.drawable.product_ic_brand_mainto
        GUO_FENG -> R.drawable.product_ic_brand_guofeng
    }

    /**
     * Returns null for header rows and for positions outside the current range.
     */
    fun getProduct(position: Int): SearchProduct? {
        return if (typePosition[position] == VIEW_TYPE_PRODUCT) {
            productPosition[position]
        } else null
    }

    /**
     * Sends "searchResult" with the search word held at click time. brand_name is null when the
     * product has no module.
     */
    private fun trackSearchColumnClick(item: SearchProduct) {
        val map: MutableMap<String, Any?> = arrayMapOf(
            "page_name" to "产品-搜索",
            "key_word" to searchWord,
            "product_id" to item.categoryId,
            "product_name" to item.name,
            "test_flag" to item.bucket,
            "brand_name" to item.module?.serial
        )
        Statist.onEvent("searchResult", map)
    }

    /**
     * Only FAMILY products send the mini-program event, with categoryId placed in the path. Other
     * modules send nothing.
     */
    private fun trackGoToMiniProgramClick(item: SearchProduct) {
        when (item.module) {
            Brand.FAMILY -> {
                val path = String.format("/familyReserve/pages/newProductDetail/index?id=%s", item.categoryId)
                val map: MutableMap<String, Any?> = arrayMapOf(
                    "miniProgram_path" to path,
                    "miniProgram_originId" to MiniAppId.FAMILY,
                    "jump_page_name" to "search"
                )
                Statist.onEvent("app_to_miniProgram", map)
            }
            else -> {
            }
        }
    }

}
