/*
 * Lists products that offer grid-service upgrades, and each row nests a three-column
 * `ProductGongGeChildAdapter` of service options. Two shared lists drive every bind:
 * `selectedGongGeList` holds chosen options, and `disableStatusList` marks products whose options
 * are locked. Callers seed these lists through `replaceDefaultData` and `replaceDisableStatus`,
 * and each of those clears, refills and redraws all rows. A click in a child adapter replaces that
 * product's selection and reports the whole list through `onGongGeClick`.
 */
package cn.dorretix.android.service.chooseproduct.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resDrawable
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.product.model.Product
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.service.chooseproduct.R
import cn.dorretix.android.service.chooseproduct.databinding.ChooseProductItemGonggeUpgradeBinding
import cn.dorretix.android.service.chooseproduct.dialog.ProductDetailImgDialog
import cn.dorretix.android.service.chooseproduct.model.GongGeDisableStatus
import cn.dorretix.android.service.chooseproduct.model.ProductGongGeVisible

class ProductGongGeAdapter : BriefAdapter<Product>() {

    private val selectedGongGeList = mutableListOf<ProductGongGeVisible>()
    private val disableStatusList = mutableListOf<GongGeDisableStatus>()

    var onGongGeClick: ((List<ProductGongGeVisible>) -> Unit)? = null

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = ChooseProductItemGonggeUpgradeBinding::inflate

    override fun bind(binding: ViewBinding, item: Product, position: Int) {
        (binding as ChooseProductItemGonggeUpgradeBinding).apply {
            tvName.text = item.name + item.gonggeServices?.name
            // The tip line appears only when the service has a non-empty main image. Tapping the
            // tip opens that image in a dialog.
            if (!item.gonggeServices?.mainImg.isNullOrEmpty()) {
                tvTips.visibility = View.VISIBLE
                tvTips.text = item.gonggeServices?.configName
                // Only the gold module gets gold text and the gold warning icon. Every other
                // module, including a null module, gets green text and the blue icon.
                if (item.module == ProductModule.HIMO_GOLD) {
                    tvTips.setTextColor(binding.context.resColor(R.color.base_theme_gold))
                    tvTips.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, binding.context.resDrawable(R.drawable.choose_product_ic_warn_gold), null
                    )
                } else {
                    tvTips.setTextColor(binding.context.resColor(R.color.base_theme_green))
                    tvTips.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, binding.context.resDrawable(R.drawable.choose_product_ic_warn_blue), null
                    )
                }
                tvTips.setOnClickListener {
                    val dialog = ProductDetailImgDialog(binding.context)
                    dialog.setData("${item.gonggeServices?.host}${item.gonggeServices?.mainImg}", false)
                    dialog.show()
                }
            } else {
                tvTips.visibility = View.GONE
            }
            // A fresh layout manager and child adapter are created on every bind. A recycled row
            // therefore never keeps the options or click handler of the product it showed before.
            recycler.layoutManager = GridLayoutManager(binding.context, 3)
            val adapter = ProductGongGeChildAdapter().apply {
                recycler.adapter = this
            }
            // A zero change duration stops the cross-fade when a child option's selection state
            // changes.
            recycler.itemAnimator?.changeDuration = 0
            // A null module falls back to `HIMO_BLUE`. This keeps the child's colouring consistent
            // with the non-gold branch above.
            adapter.replace(item.gonggeServices?.services ?: emptyList(), item.gonggeDiscount, item.host, item.module ?: ProductModule.HIMO_BLUE)
            // Restores this product's earlier choice so that a re-bound row still shows it.
            val alreadySelected = selectedGongGeList.find { it.productId == item.productId }
            adapter.replaceDefaultData(alreadySelected?.jxjyNumList ?: emptyList(), item.needBuyJxjy)
            // A disabled product loses its stored selection. Listeners only see that removal on
            // the next click, because nothing is invoked here.
            if (disableStatusList.find { it.productId == item.productId }?.isDisable == true) {
                selectedGongGeList.removeIf { it.productId == item.productId }
                adapter.disable()
            } else {
                adapter.enable()
            }
            // A null option means deselection, so the product's entry is removed and nothing is
            // added. Otherwise the entry is replaced by one with a single `jxjyNum`. The click
            // path therefore keeps at most one entry per product.
            adapter.onGongGeClick = {
                selectedGongGeList.removeIf { it.productId == item.productId }
                if (it != null) {
                    selectedGongGeList.add(ProductGongGeVisible(item.productId, arrayListOf(it.jxjyNum), it.name))
                }
                onGongGeClick?.invoke(selectedGongGeList)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceDefaultData(defaultData: Collection<ProductGongGeVisible>) {
        selectedGongGeList.clear()
        selectedGongGeList.addAll(defaultData)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceDisableStatus(statusList: Collection<GongGeDisableStatus>) {
        disableStatusList.clear()
        disableStatusList.addAll(statusList)
        notifyDataSetChanged()
    }

}
