/*
 * Shows a titled list of text lines in a full-screen dialog. Construction wires the close button
 * and the list, and callers fill it afterwards through setDialogTitle and refreshContentList, in
 * either order and as often as needed.
 */
package cn.dorretix.android.module.product.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.base.ui.ext.expandTouch
import cn.dorretix.android.base.ui.itemdecorator.MarginLinearItemDecorator
import cn.dorretix.android.module.product.adapter.ProductSpecialCouponCardTipAdapter
import cn.dorretix.android.module.product.databinding.ProductDialogSpecialCouponCardTipBinding

class SpecialCouponGiftCardTipDialog(context: Context) : FullScreenDialog(context) {
    private val binding: ProductDialogSpecialCouponCardTipBinding =
        ProductDialogSpecialCouponCardTipBinding.inflate(layoutInflater, container, false)

    /**
     * Created on first access, which happens in init when it is attached to the list, so later
     * content goes to that same instance.
     */
    private val productSpecialCouponCardTipAdapter by lazy {
        ProductSpecialCouponCardTipAdapter()
    }

    init {
        setContentView(binding.root)

        binding.ibClose.expandTouch()
        binding.ibClose.setOnClickListener { dismiss() }
        binding.rvList.layoutManager = LinearLayoutManager(context)
        // Spaces items with an 8dp margin, converted to pixels for the list's display.
        binding.rvList.addItemDecoration(MarginLinearItemDecorator(binding.rvList.dp2px(8f)))
        binding.rvList.adapter = productSpecialCouponCardTipAdapter
    }


    fun setDialogTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun refreshContentList(dataList: List<String>) {
        productSpecialCouponCardTipAdapter.replace(dataList)
    }
}
