/*
 * Shows a two-level catalog index as one flat list, in which each top-level catalog is a row and
 * only the selected one is followed by rows for its children. setCatalogs stores the tree, and
 * selectCatalog or a row click records the selected primary and child. setSelected then rebuilds
 * three position maps that getItemCount, getItemViewType and bind all read, so the selection
 * decides which rows exist. Clicks reach callers through two optional callbacks and also send a
 * tracking event.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.bu.product.model.Catalog
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemAllProdIndexPrimaryBinding
import cn.dorretix.android.module.product.databinding.ProductItemAllProdIndexSecondBinding
import cn.dorretix.android.third.statistic.Statist
import com.airbnb.paris.extensions.style

class AllProdIndexAdapter : ViewBindingAdapter() {

    companion object {
        const val TYPE_PRIMARY_CATALOG = 1
        const val TYPE_SECOND_CATALOG = 2
    }

    var onPrimaryCatalogClick: ((Catalog) -> Unit)? = null

    var onSecondCatalogClick: ((Catalog) -> Unit)? = null

    private var selectedPrimary: Catalog? = null

    private var selectedSecond: Catalog? = null

    private val catalogs = arrayListOf<Catalog>()

    /**
     * Filled only by setSelected: catalogMap holds primary rows, secondMap holds child rows, and
     * viewTypeMap holds every position, so its size is the item count.
     */
    private val catalogMap = arrayMapOf<Int, Catalog>()

    private val secondMap = arrayMapOf<Int, Catalog>()

    private val viewTypeMap = arrayMapOf<Int, Int>()

    /**
     * Any other value throws here, including the 0 that getItemViewType returns for an unmapped
     * position.
     */
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return when (viewType) {
            TYPE_PRIMARY_CATALOG -> ProductItemAllProdIndexPrimaryBinding::inflate
            TYPE_SECOND_CATALOG -> ProductItemAllProdIndexSecondBinding::inflate
            else -> throw IllegalAccessException("No More View Types.")
        }
    }

    override fun bind(binding: ViewBinding, position: Int) {
        when (getItemViewType(position)) {
            TYPE_PRIMARY_CATALOG -> {
                val catalog = catalogMap[position]!!
                binding as ProductItemAllProdIndexPrimaryBinding
                binding.tvIndexPrimary.text = catalog.catalogueName
                binding.tvIndexPrimaryEnglish.text = catalog.catalogueEngName
                binding.tvIndexPrimaryEnglish.isVisible = !catalog.catalogueEngName.isNullOrEmpty()
                binding.ivBadge.setImageURI(
                    catalog.iconHost + catalog.iconImg
                )
                when (catalog) {
                    selectedPrimary -> {
                        binding.tvIndexPrimary.style(R.style.product_AllProdsItemPrimary_Selected)
                        binding.root.isSelected = true
                        binding.divider.isVisible = true
                    }
                    else -> {
                        binding.tvIndexPrimary.style(R.style.product_AllProdsItemPrimary_Unselected)
                        binding.root.isSelected = false
                        binding.divider.isGone = true
                    }
                }
                // Selecting the first child sets selectedPrimary from that child's parent id, so
                // the tapped primary expands only if its children point back to it. The list is
                // rebuilt before the callback and the tracking event run.
                binding.root.setOnClickListener {
                    selectCatalog(catalog.children.getOrNull(0))
                    onPrimaryCatalogClick?.invoke(catalog)
                    trackBrandClick(catalog.catalogueName, "")
                }
            }
            TYPE_SECOND_CATALOG -> {
                val catalog = secondMap[position]!!
                binding as ProductItemAllProdIndexSecondBinding
                binding.root.isSelected = selectedSecond == catalog
                binding.tvCategorySecond.text = catalog.catalogueName
                binding.tvCategorySecondEnglish.text = catalog.catalogueEngName
                binding.tvCategorySecondEnglish.isVisible =
                    !catalog.catalogueEngName.isNullOrEmpty()
                binding.ivBadge.setImageURI(
                    catalog.iconHost + catalog.iconImg
                )
                when (selectedSecond) {
                    catalog -> {
                        binding.tvCategorySecond.style(R.style.product_AllProdSecondCatalogSelected)
                        binding.tvCategorySecondEnglish.style(R.style.product_AllProdSecondCatalogEnglishSelected)
                    }
                    else -> {
                        binding.tvCategorySecond.style(R.style.product_AllProdSecondCatalogUnelected)
                        binding.tvCategorySecondEnglish.style(R.style.product_AllProdSecondCatalogEnglishUnelected)
                    }
                }
                binding.root.setOnClickListener {
                    // Changes only the highlighted child and keeps the expanded primary, so the
                    // rebuild gives the same rows and only their styles change.
                    selectCatalogConfig(catalog)
                    onSecondCatalogClick?.invoke(catalog)
                    trackBrandClick(selectedPrimary?.catalogueName.orEmpty(), catalog.catalogueName)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return viewTypeMap[position] ?: 0
    }

    override fun getItemCount(): Int {
        return viewTypeMap.size
    }

    /**
     * If the data is empty or the first catalog has no children, nothing is selected and the row
     * maps are not rebuilt.
     */
    fun setCatalogs(data: List<Catalog>) {
        catalogs.clear()
        catalogs.addAll(data)
        data.firstOrNull()?.children?.firstOrNull()?.let {
            selectCatalog(it)
        }
    }

    fun selectCatalog(second: Catalog?) {
        // Finds the primary whose catalogueId matches the child's parent. For a null child the
        // lookup compares against null, so usually no primary is found and every child row is
        // hidden.
        selectedPrimary = catalogs.firstOrNull { it.catalogueId == second?.parent }
        selectedSecond = second
        setSelected()
    }

    private fun selectCatalogConfig(config: Catalog) {
        selectedSecond = config
        setSelected()
    }

    /**
     * Example: catalog A with children a1 and a2, then catalog B with child b1, with A selected,
     * gives positions 0 A, 1 a1, 2 a2, 3 B, for a count of 4. Clearing the maps first stops rows
     * from an earlier selection from lingering.
     */
    private fun setSelected() {
        viewTypeMap.clear()
        catalogMap.clear()
        secondMap.clear()
        var index = 0
        catalogs.forEach {
            viewTypeMap[index] = TYPE_PRIMARY_CATALOG
            catalogMap[index] = it
            index++
            if (selectedPrimary == it) {
                it.children.forEach { config ->
                    viewTypeMap[index] = TYPE_SECOND_CATALOG
                    secondMap[index] = config
                    index++
                }
            }
        }
        notifyDataSetChanged()
    }

    private fun trackBrandClick(title: String?, secondTitle: String?) {
        // A primary click sends an empty second title, and a child click sends an empty first
        // title when no primary is selected.
        Statist.onEvent(
            "prdmarksClick", arrayMapOf(
                "marks_area_name" to "书签",
                "marks_title" to title,
                "second_marks_title" to secondTitle
            )
        )
    }
}
