/*
 * Full-screen tip dialog that the back key cannot cancel. The close and think buttons only dismiss
 * it, while the known button dismisses it and then runs onKnowClick.
 */
package cn.dorretix.android.module.product.dialog

import android.content.Context
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.module.product.databinding.ProductDialogSpringFestivalTipBinding

class SpringFestivalTipDialog (context: Context) : FullScreenDialog(context) {
    private val binding: ProductDialogSpringFestivalTipBinding =
        ProductDialogSpringFestivalTipBinding.inflate(layoutInflater, container, false)
        
    /**
     * Read at click time, so it may be assigned after construction; if it is null, the known
     * button only closes the dialog.
     */
    var onKnowClick: (() -> Unit)? = null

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
}
