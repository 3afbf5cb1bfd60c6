/*
 * Binds one row per product, each showing a title, an optional tip and a wrapping grid of group
 * labels drawn by a nested ProductGroupLabelAdapter. Only the first entry of the product's
 * groupServices feeds the title, the tip and the labels. The selection held in selectedDataList is
 * shared by every row: replaceDefaultData replaces it and rebinds all rows, and each row passes it
 * to its own label adapter. Label clicks from any row are forwarded unchanged through
 * onGroupLabelClick.
 */
package cn.dorretix.android.service.chooseproduct.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resDrawable
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.product.model.Product
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.service.chooseproduct.R
import cn.dorretix.android.service.chooseproduct.databinding.ChooseProductItemProductUpgradeBinding
import cn.dorretix.android.service.chooseproduct.dialog.ProductDetailImgDialog
import cn.dorretix.android.service.chooseproduct.model.ProductGroupVisible
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class ProductGroupAdapter : BriefAdapter<Product>() {
    var onGroupLabelClick: ((groups: Collection<ProductGroupVisible>) -> Unit)? = null
    /**
     * The adapter's own copy of the default selection, passed to every row's label adapter on each
     * bind.
     */
    private val selectedDataList = mutableListOf<ProductGroupVisible>()

    override fun bind(
        binding: ViewBinding,
        item: Product,
        position: Int,
    ) {
        val bind = binding as ChooseProductItemProductUpgradeBinding

        // 名字
        bind.tvName.text = item.name + item.groupServices.firstOrNull()?.name

        // 提示文案
        val explanation = item.groupServices.firstOrNull()?.skuExplanation
        // The tip appears only when the explanation has a non-empty image, because tapping the tip
        // opens that image; a missing explanation also hides it.
        if (!explanation?.img.isNullOrEmpty()) {
            bind.tvTips.visibility = View.VISIBLE
            bind.tvTips.text = explanation?.name

            if (item.module == ProductModule.HIMO_GOLD) {
                bind.tvTips.setTextColor(
                    bind.getContext().resColor(
                        R.color.base_theme_gold,
                    ),
                )
                bind.tvTips.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    bind.getContext().resDrawable(
                        R.drawable.choose_product_ic_warn_gold,
                    ),
                    null,
                )
            } else {
                bind.tvTips.setTextColor(
                    bind.getContext().resColor(
                        R.color.base_theme_green,
                    ),
                )
                bind.tvTips.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    bind.getContext().resDrawable(
                        R.drawable.choose_product_ic_warn_blue,
                    ),
                    null,
                )
            }

            // The image address is item.host followed by the explanation's img.
            bind.tvTips.setOnClickListener {
                val dialog = ProductDetailImgDialog(bind.getContext())
                dialog.setData(item.host + explanation?.img, false)
                dialog.show()
            }
        } else {
            bind.tvTips.visibility = View.GONE
        }

        // 卡片和标签
        val flexboxLayoutManager = FlexboxLayoutManager(bind.getContext())
        // A new layout manager and label adapter are made on every bind, so no label state carries
        // over between products that reuse this row view.
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        bind.recycler.layoutManager = flexboxLayoutManager
        // The pool keeps no spare views of view type 1, so those label views are never reused from
        // the pool.
        bind.recycler.recycledViewPool.setMaxRecycledViews(1, 0)
        val groupAdapter = ProductGroupLabelAdapter()
        bind.recycler.adapter = groupAdapter

        // 根据是否multiple走不同的方法
        if (item.groupServices.firstOrNull()?.multiple == true) {
            groupAdapter.replaceMultiple(
                item.groupServices.firstOrNull()?.services.orEmpty(),
                item.module ?: ProductModule.HIMO_BLUE,
                item.groupServices.firstOrNull()?.isRequired ?: false,
            )
        } else {
            groupAdapter.replaceSingle(
                item.groupServices.firstOrNull()?.services.orEmpty(),
                item.module ?: ProductModule.HIMO_BLUE,
                item.groupServices.firstOrNull()?.isRequired ?: false,
            )
        }

        // The default selection is applied after replaceMultiple or replaceSingle has filled the
        // labels. The click relay is set on each nested adapter and reads this adapter's
        // onGroupLabelClick at click time, so a listener assigned later still receives the clicks.
        groupAdapter.replaceDefaultData(
           selectedDataList
        )
        // 每个标签的点击回调
        groupAdapter.onGroupLabelClick = {
            onGroupLabelClick?.invoke(it)
        }
    }

    /**
     * Copies defaultData, then rebinds every row so that each new label adapter receives it.
     */
    fun replaceDefaultData(defaultData: Collection<ProductGroupVisible>) {
        selectedDataList.clear()
        selectedDataList.addAll(defaultData)
        notifyDataSetChanged()
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding =
        ChooseProductItemProductUpgradeBinding::inflate
}
