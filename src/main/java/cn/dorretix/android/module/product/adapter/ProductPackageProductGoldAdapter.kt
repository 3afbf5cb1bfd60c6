/*
 * Shows a list where the chosen package categories come first, sorted by sub-package id then
 * category id, followed by retail SKU rows. replace fills both lists, records in poiViewType which
 * kind of row sits at each adapter position, and stores the row count in sum. bind reads that map
 * to pick its data source. Product rows open a chooser through onChooseProductClick, while SKU
 * rows are read-only.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.bu.product.model.ProductRetailSku
import cn.dorretix.android.module.product.databinding.ProductListItemPackageProductGoldBinding
import cn.dorretix.android.module.product.model.SubPackageCategoryVisible
import cn.dorretix.android.module.product.model.SubPackageProductGongGeVisible
import cn.dorretix.android.module.product.model.SubPackageProductGroupVisible
import androidx.viewbinding.ViewBinding

/**
 * 商品列表
 */
class ProductPackageProductGoldAdapter : ViewBindingAdapter() {

    /**
     * Item count reported by getItemCount; set only by replace, to the number of product rows plus
     * SKU rows.
     */
    private var sum = 0
    /**
     * Maps each adapter position to VIEW_TYPE_PRODUCT or VIEW_TYPE_SKU; replace overwrites entries
     * rather than clearing the map.
     */
    private var poiViewType: MutableMap<Int, Int> = mutableMapOf()

    companion object {
        const val VIEW_TYPE_PRODUCT = 1
        const val VIEW_TYPE_SKU = 2
    }

    /**
     * 筛选后的商品信息
     */
    private val selectedProductList = mutableListOf<SubPackageCategoryVisible>()

    /**
     * 小金商品
     */
    private var productRetailSkuList = mutableListOf<ProductRetailSku>()

    /**
     * 筛选后的分组信息
     */
    private var selectedPackageGroupList = mutableListOf<SubPackageProductGroupVisible>()

    /**
     * 筛选后的规格信息
     */
    private var selectedPackageGongGeList = mutableListOf<SubPackageProductGongGeVisible>()


    /**
     * 选择商品
     */
    var onChooseProductClick: ((SubPackageCategoryVisible) -> Unit)? = null

    override fun bind(binding: ViewBinding, position: Int) {
        binding as ProductListItemPackageProductGoldBinding
        // Product rows occupy positions 0 until selectedProductList.size, so position indexes that
        // list directly.
        if (poiViewType[position] == VIEW_TYPE_PRODUCT) {
            val item = selectedProductList[position]

            // 展示商品图片
            item.category.productImgForInfo?.imgForList?.let { imgForList ->
                if (imgForList.contains("http")) {
                    // A path that already contains "http" is used as is; otherwise category.host
                    // is prefixed, so a path img/a.png becomes the host followed by img/a.png.
                    binding.svProduct.setImageURI(item.category.productImgForInfo?.imgForList)
                } else {
                    binding.svProduct.setImageURI(item.category.host + item.category.productImgForInfo?.imgForList)
                }
            }

            binding.tvCategoryName.text = item.category.name

            // Looks up the first entry with the same subPackageId, categoryId and
            // categoryUniqueId; that entry's product name fills the field.
            val selectedProduct = selectedProductList.find {
                item.subPackageId == it.subPackageId &&
                        item.categoryId == it.categoryId &&
                        item.categoryUniqueId == it.categoryUniqueId
            }

            if (selectedProduct?.product != null) {
                binding.etProductName.setText(selectedProduct.product?.name)
            } else {
                // Clears text left over from a recycled row when no product has been chosen.
                binding.etProductName.setText("")
            }
            // 选择商品

            binding.ivArrowDown.visibility = View.VISIBLE
            // Shown again here because SKU rows hide these views and rows are recycled between the
            // two kinds.
            binding.driverArrow.visibility = View.VISIBLE

            // Both the container and the name field open the chooser for this category.
            binding.flProduct.debounceClick {
                onChooseProductClick?.invoke(item)
            }
            binding.etProductName.debounceClick{
                onChooseProductClick?.invoke(item)
            }
        } else if (poiViewType[position] == VIEW_TYPE_SKU) {
            // SKU rows follow the products, so the product count is subtracted: with 3 products
            // and 2 SKUs, position 4 reads productRetailSkuList[1].
            val item = productRetailSkuList[position - selectedProductList.size]
            binding.svProduct.setImageURI(item.host + item.skuImage)
            binding.tvCategoryName.text = item.retailProductName
            binding.etProductName.setText(item.skuName)
            binding.etProductName.isFocusable = false
            // Listeners are removed so that a recycled product row cannot open the chooser from a
            // SKU row.
            binding.flProduct.setOnClickListener(null)
            binding.etProductName.setOnClickListener(null)
            binding.ivArrowDown.visibility = View.GONE
            binding.driverArrow.visibility = View.GONE
        }
    }

    /**
     * Both row kinds share one layout, and viewType is ignored.
     */
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = ProductListItemPackageProductGoldBinding::inflate


    /**
     * Must be called to populate the adapter, since only this method sets sum and poiViewType.
     */
    fun replace(
        categoryList: Collection<SubPackageCategoryVisible>,
        retailSkuList: Collection<ProductRetailSku> = emptyList()
    ) {
        sum = 0
        selectedProductList.clear()
        selectedProductList.addAll(categoryList.sortedWith(
            compareBy(
                { it.subPackageId },
                { it.categoryId })
        ))

        productRetailSkuList.clear()
        productRetailSkuList.addAll(retailSkuList)


        // index ends at the last filled position, so sum is index + 1; with no rows, index stays
        // -1 and sum is 0.
        var index = -1
        for (i in selectedProductList.indices) {
            poiViewType[++index] = VIEW_TYPE_PRODUCT
        }
        if (retailSkuList.isNotEmpty()) {
            for (i in productRetailSkuList.indices) {
                poiViewType[++index] = VIEW_TYPE_SKU
            }
        }

        sum = index + 1

        notifyDataSetChanged()
    }

    override fun getItemCount() = sum


    /**
     * 重新筛选商品
     */
    fun updateChooseProductName(
        categoryList: Collection<SubPackageCategoryVisible>,
        selectedGroupList: Collection<SubPackageProductGroupVisible>,
        selectedGongGeList: Collection<SubPackageProductGongGeVisible>,
    ) {
        // Replaces the product data in the same sort order as replace, but leaves sum, poiViewType
        // and the SKU list unchanged, so the row layout from the last replace call is kept.
        selectedProductList.clear()
        selectedProductList.addAll(categoryList.sortedWith(
            compareBy(
                { it.subPackageId },
                { it.categoryId })
        ))
        selectedPackageGroupList.clear()
        selectedPackageGroupList.addAll(selectedGroupList)
        selectedPackageGongGeList.clear()
        selectedPackageGongGeList.addAll(selectedGongGeList)
        notifyDataSetChanged()
    }


}
