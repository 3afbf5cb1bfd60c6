/*
 * Shows selected package categories followed by retail SKUs in one list, with every row using the
 * same item layout. replace() loads both lists, sorts the categories by subPackageId and then
 * categoryId, records a view type for each flat position in poiViewType, and sets the item count.
 * bind() reads that map to decide whether a row is a category or a SKU and which list index it
 * maps to. updateChooseProductName() re-sorts and swaps in new category data plus group and GongGe
 * selections, but leaves sum and poiViewType as the last replace() call set them.
 */
package cn.dorretix.android.module.product.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.bu.product.model.ProductRetailSku
import cn.dorretix.android.module.product.databinding.ProductListItemPackageProductBlueBinding
import cn.dorretix.android.module.product.model.SubPackageCategoryVisible
import cn.dorretix.android.module.product.model.SubPackageProductGongGeVisible
import cn.dorretix.android.module.product.model.SubPackageProductGroupVisible

class ProductPackageProductBlueAdapter: ViewBindingAdapter() {

    companion object {
        const val VIEW_TYPE_PRODUCT = 1
        const val VIEW_TYPE_SKU = 2
    }

    /**
     * Item count returned by getItemCount; only replace() sets it.
     */
    private var sum = 0

    var onChooseProductClick: (SubPackageCategoryVisible.() -> Unit)? = null

    /**
     * Maps each flat adapter position to VIEW_TYPE_PRODUCT or VIEW_TYPE_SKU. replace() overwrites
     * keys from 0 upward and never clears the map.
     */
    private var poiViewType = mutableMapOf<Int, Int>()

    private val selectedProductList = mutableListOf<SubPackageCategoryVisible>()

    private var productRetailSkuList = mutableListOf<ProductRetailSku>()

    private var selectedPackageGroupList = mutableListOf<SubPackageProductGroupVisible>()
    private var selectedPackageGongGeList = mutableListOf<SubPackageProductGongGeVisible>()

    /**
     * Both view types inflate the same binding, so bind() must reset anything one branch changes.
     */
    override fun createBind(viewType: Int): (
        LayoutInflater,
        ViewGroup,
        Boolean,
    ) -> ViewBinding = ProductListItemPackageProductBlueBinding::inflate

    override fun bind(
        binding: ViewBinding,
        position: Int
    ) {
        binding as ProductListItemPackageProductBlueBinding

        // A position with no entry in poiViewType matches neither branch, so nothing on that row
        // is rebound.
        if (poiViewType[position] == VIEW_TYPE_PRODUCT) {
            val data = selectedProductList[position]
            data.category.productImgForInfo?.imgForList?.let {
                if (it.contains("http")) {
                    binding.svProduct.setImageURI(data.category.productImgForInfo?.imgForList)
                } else {
                    binding.svProduct.setImageURI(data.category.host + data.category.productImgForInfo?.imgForList)
                }
            }

            binding.tvCategoryName.text = data.category.name

            // This searches the same list that data came from, so it returns the first entry with
            // equal subPackageId, categoryId and categoryUniqueId, which is data itself unless an
            // earlier entry has the same ids.
            val selectedProduct = selectedProductList.firstOrNull { item ->
                (data.subPackageId == item.subPackageId) && (data.categoryId == item.categoryId) && (data.categoryUniqueId == item.categoryUniqueId)
            }

            if (selectedProduct?.product != null) {
                binding.etProductName.setText(selectedProduct.product?.name)
            } else {
                binding.etProductName.setText("")
            }

            binding.ivArrowDown.visibility = View.VISIBLE
            binding.driverArrow.visibility = View.VISIBLE

            binding.flProduct.debounceClick {
                onChooseProductClick?.invoke(data)
            }

            binding.etProductName.debounceClick {
                onChooseProductClick?.invoke(data)
            }

        } else if (poiViewType[position] == VIEW_TYPE_SKU) {
            // SKU rows follow all category rows. With 3 categories, position 4 reads SKU index 1.
            val data = productRetailSkuList[position - selectedProductList.size]

            binding.svProduct.setImageURI(data.host + data.skuImage)

            binding.tvCategoryName.text = data.skuName
            binding.etProductName.setText(data.retailProductName)
            binding.etProductName.isFocusable = false

            // Clearing the listeners stops a recycled category row's click handler from firing on
            // a SKU row.
            binding.flProduct.setOnClickListener(null)
            binding.etProductName.setOnClickListener(null)

            binding.ivArrowDown.visibility = View.GONE
            binding.driverArrow.visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replace(
        categoryList: Collection<SubPackageCategoryVisible>,
        retailSkuList: Collection<ProductRetailSku> = emptyList()
    ) {
        sum = 0
        selectedProductList.clear()
        productRetailSkuList.clear()

        // Sorting here fixes the category order that positions 0 to size−1 refer to.
        selectedProductList.addAll(categoryList.sortedWith(compareBy(SubPackageCategoryVisible::subPackageId, SubPackageCategoryVisible::categoryId)))
        productRetailSkuList.addAll(retailSkuList)

        // Starting at -1 lets the pre-increment assign position 0 first.
        var itemPosition = -1
        selectedProductList.forEach { _ ->
            poiViewType[++itemPosition] = VIEW_TYPE_PRODUCT
        }

        if (retailSkuList.isNotEmpty()) {
            productRetailSkuList.forEach { _ ->
                poiViewType[++itemPosition] = VIEW_TYPE_SKU
            }
        }

        // With 3 categories and 2 SKUs, itemPosition ends at 4, so sum is 5. With both lists empty
        // it stays -1, so sum is 0.
        sum = itemPosition + 1

        notifyDataSetChanged()
    }

    override fun getItemCount() = sum

    @SuppressLint("NotifyDataSetChanged")
    fun updateChooseProductName(
        categoryList: Collection<SubPackageCategoryVisible>,
        selectedGroupList: Collection<SubPackageProductGroupVisible>,
        selectedGongGeList: Collection<SubPackageProductGongGeVisible>
    ) {
        selectedProductList.clear()
        // The same sort keys keep each category at the position replace() gave it.
        selectedProductList.addAll(categoryList.sortedWith(compareBy(SubPackageCategoryVisible::subPackageId, SubPackageCategoryVisible::categoryId)))

        selectedPackageGroupList.clear()
        selectedPackageGroupList.addAll(selectedGroupList)

        selectedPackageGongGeList.clear()
        selectedPackageGongGeList.addAll(selectedGongGeList)

        notifyDataSetChanged()
    }

}
