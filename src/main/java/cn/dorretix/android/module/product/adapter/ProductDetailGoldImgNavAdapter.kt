/*
 * Shows text tags with one selected and restyles each tag through Paris style builders for text
 * size and color, plus a bold or normal typeface. A tap stores the tapped position, calls
 * onTagClick and rebinds all rows. replace sets the selection index before handing the data to the
 * base adapter, so the first bind after it already shows the new selection.
 */
package cn.dorretix.android.module.product.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TextViewStyleApplier
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemDetailGoldImgNavTagBinding
import com.airbnb.paris.ExtendableStyleBuilder
import com.airbnb.paris.extensions.textColor
import com.airbnb.paris.extensions.textSizeDp
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ProductDetailGoldImgNavAdapter : BriefAdapter<String>() {

    private var selectedTagIndex: Int = 0

    var onTagClick: ((Int) -> Unit)? = null

    override fun bind(binding: ViewBinding, item: String, position: Int) {
        binding as ProductItemDetailGoldImgNavTagBinding
        // Both branches set size, color and typeface, because holders are recycled and any
        // attribute left unset would carry over from the tag bound before. The selected tag gets
        // 20dp, base_theme_gold and bold; all other tags get 16dp, base_text_hint and normal.
        if (selectedTagIndex == position) {
            TextViewStyleApplier(binding.tvTagName).apply(
                ExtendableStyleBuilder<TextView>().apply {
                    textSizeDp(20)
                    textColor(binding.getContext().resources.getColor(R.color.base_theme_gold))
                }.build()
            )
            binding.tvTagName.typeface = Typeface.DEFAULT_BOLD
        } else {
            TextViewStyleApplier(binding.tvTagName).apply(
                ExtendableStyleBuilder<TextView>().apply {
                    textSizeDp(16)
                    textColor(binding.getContext().resources.getColor(R.color.base_text_hint))
                }.build()
            )
            binding.tvTagName.typeface = Typeface.DEFAULT
        }
        binding.tvTagName.text = item
        // The position is captured at bind time. Tapping the third tag sets selectedTagIndex to 2
        // and calls onTagClick(2) before the rebind, so the callback runs while the rows still
        // show the old styles.
        binding.root.setOnClickListener {
            selectedTagIndex = position
            onTagClick?.invoke(position)
            notifyDataSetChanged()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    /**
     * selectedIndex defaults to 0. For example, replace(tags, 2) styles the third tag as selected
     * once rows bind. A negative index, or one of at least the data size, matches no position, so
     * every tag is shown unselected.
     */
    fun replace(data: Collection<String>, selectedIndex: Int = 0) {
        this.selectedTagIndex = selectedIndex
        super.replace(data)
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return ProductItemDetailGoldImgNavTagBinding::inflate
    }
}
