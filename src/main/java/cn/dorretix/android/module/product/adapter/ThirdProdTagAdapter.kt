/*
 * Shows third-level tags in a list where at most one tag is styled as selected, with its text
 * underlined. A click records that row's tag as the selection, passes it to onThirdTagSelected and
 * rebinds every row, so the old selection loses its style. The selection is compared with ==, and
 * replace does not clear it.
 */
package cn.dorretix.android.module.product.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.product.model.ProdTag
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemLabelThirdTagBinding
import com.airbnb.paris.extensions.style

class ThirdProdTagAdapter : BriefAdapter<ProdTag>() {

    /**
     * 选中的三级标签变更
     */
    var onThirdTagSelected: ((ProdTag) -> Unit)? = null
    private var selectedTag: ProdTag? = null

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return ProductItemLabelThirdTagBinding::inflate
    }

    override fun replace(data: Collection<ProdTag>) {
        // Empty input is passed on as a fresh empty list.
        super.replace(if (data.isNullOrEmpty()) emptyList() else data)
    }

    override fun bind(binding: ViewBinding, item: ProdTag, position: Int) {
        (binding as ProductItemLabelThirdTagBinding).run {
            // This uses equals, so an equal tag in newly replaced data is still shown as selected.
            if (item == selectedTag) {
                tvThirdTag.style(R.style.product_AllProdThirdTagSelected)
                tvThirdTag.text = SpannableStringBuilder(item.tagName).apply {
                    // The underline runs from index 0 to the text length, so it covers the whole
                    // name.
                    setSpan(UnderlineSpan(), 0, 0 + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            } else {
                tvThirdTag.style(R.style.product_AllProdThirdTagUnelected)
                tvThirdTag.text = item.tagName
            }

            // The listener is set on every bind, so it always refers to the item now in this row.
            root.setOnClickListener {
                selectedTag = item
                onThirdTagSelected?.invoke(item)
                // The row of the old selection is not tracked, so every row is rebound.
                notifyDataSetChanged()
            }
        }
    }

}
