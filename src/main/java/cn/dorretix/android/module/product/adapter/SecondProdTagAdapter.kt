/*
 * Shows second-level product tags with single selection, always putting PROD_TAG_ALL first and
 * selecting it whenever a non-empty list is set. A click records the tag, reports it through
 * onSecondTagSelected and redraws every row, so only the chosen tag appears selected.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.product.model.ProdTag
import cn.dorretix.android.bu.product.model.ext.PROD_TAG_ALL
import cn.dorretix.android.module.product.databinding.ProductItemLabelSecondTagBinding

class SecondProdTagAdapter : BriefAdapter<ProdTag>() {

    var onSecondTagSelected: ((ProdTag) -> Unit)? = null

    private var selectedTag: ProdTag? = null

    override fun bind(binding: ViewBinding, item: ProdTag, position: Int) {
        with(binding as ProductItemLabelSecondTagBinding) {
            // Selection is decided by equality with selectedTag, so any tag equal to it is drawn
            // as selected.
            tvSecondTag.isSelected = item == selectedTag
            tvSecondTag.text = item.tagName
            root.setOnClickListener {
                selectedTag = item
                onSecondTagSelected?.invoke(item)
                notifyDataSetChanged()
            }
        }
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return ProductItemLabelSecondTagBinding::inflate
    }

    override fun replace(data: Collection<ProdTag>) {
        // An empty input stays empty, with no All tag, and selectedTag keeps its previous value.
        val models = if (data.isNotEmpty()) {
            listOf(PROD_TAG_ALL) + data
        } else {
            data
        }
        if (models.isNotEmpty()) {
            selectedTag = PROD_TAG_ALL
        }
        super.replace(models)
    }

}
