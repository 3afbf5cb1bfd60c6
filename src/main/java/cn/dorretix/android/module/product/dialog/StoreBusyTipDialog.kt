/*
 * Full-screen busy-store tip that the back key cannot cancel. The close and think buttons only
 * dismiss it, and the known button dismisses it and then calls onKnowClick.
 */
package cn.dorretix.android.module.product.dialog

import android.content.Context
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.module.product.databinding.ProductDialogStoreBusyTipBinding

class StoreBusyTipDialog (context: Context) : FullScreenDialog(context) {
    private val binding: ProductDialogStoreBusyTipBinding =
        ProductDialogStoreBusyTipBinding.inflate(layoutInflater, container, false)
    init {
        setContentView(binding.root)
        setCancelable(false)
        
        binding.ivClose.setOnClickListener { 
            dismiss()
        }
        binding.btnThink.setOnClickListener { 
            dismiss()
        }
        binding.btnKnown.setOnClickListener {
            dismiss()
            onKnowClick?.invoke()
        }
    }

    /**
     * Declared after init, so it is set to null after the listeners are attached; that order does
     * not matter because the known listener reads it only when clicked.
     */
    var onKnowClick: (() -> Unit)? = null
}
