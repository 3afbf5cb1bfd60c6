/*
 * Shows a full-screen exchange prompt. Callers set retailGiftType and relativeId beforehand; the
 * exchange button passes both to onExchange and then dismisses, while close only dismisses.
 */
package cn.dorretix.mine.ui.dialog

import android.content.Context
import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.mine.databinding.MineDialogExchangedRetailBinding

class ExchangeRetailDialog(context: Context) : FullScreenDialog(context) {

    private val binding = MineDialogExchangedRetailBinding.inflate(layoutInflater, container, false)

    var retailGiftType : String? = null
    /**
     * Stays 0 unless the caller sets it before the button is tapped.
     */
    var relativeId : Long = 0L
    var onExchange : ((String?, Long) -> Unit)? = null
    init {
        setContentView(binding.root)
        binding.btnExchangeCode.setOnClickListener {
            onExchange?.invoke(retailGiftType, relativeId)
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

}
