/*
 * Shows a full-screen prompt for exchanging one milestone reward. Assigning mileStone fills in the
 * reward name, and for coupon or product-card types also a formatted tip with the count. Tapping
 * exchange hands the current milestone to onExchange, then dismisses.
 */
package cn.dorretix.mine.ui.dialog

import android.content.Context
import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.base.utils.refString
import cn.dorretix.mine.R
import cn.dorretix.mine.databinding.MineDialogExchangedCouponBinding
import cn.dorretix.mine.model.MileStoneData

class ExchangeCouponDialog(context: Context) : FullScreenDialog(context) {

    private val binding = MineDialogExchangedCouponBinding.inflate(layoutInflater, container, false)

    var mileStone : MileStoneData.MileStone? = null
        set(value) {
            field = value
            // A null milestone is stored, but the texts from the previous milestone stay on
            // screen.
            value ?: return
            if (value.type == MileStoneData.MileStone.Type.COUPON
                || value.type == MileStoneData.MileStone.Type.PRODUCT_CARD) {
                binding.tvCouponType.text = value.name
                binding.tvExchangeCouponTip.text =context.refString(R.string.mine_format_exchange_coupon_tip, value.count, value.name)
            } else {
                binding.tvCouponType.text = value.name
                // Other types clear the tip, so text from an earlier coupon assignment is not left
                // behind.
                binding.tvExchangeCouponTip.text = ""
            }
        }

    var onExchange : ((MileStoneData.MileStone?) -> Unit)? = null
    init {
        setContentView(binding.root)
        binding.btnExchangeCode.setOnClickListener {
            onExchange?.invoke(mileStone)
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

}
