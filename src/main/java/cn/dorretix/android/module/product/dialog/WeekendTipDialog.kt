/*
 * Non-cancelable full-screen weekend tip that lists text lines from remote configuration, or from
 * a string array resource when the configured list is null or empty. The list content is chosen
 * once during construction. The close and think buttons dismiss, and the known button dismisses
 * and then calls onKnowClick.
 */
package cn.dorretix.android.module.product.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.resStringArray
import cn.dorretix.android.base.cask.ConfigCask
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.base.ui.itemdecorator.MarginLinearItemDecorator
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.adapter.WeekendTipAdapter
import cn.dorretix.android.module.product.databinding.ProductDialogWeekendTipBinding

class WeekendTipDialog (context: Context) : FullScreenDialog(context) {

    private val binding: ProductDialogWeekendTipBinding =
        ProductDialogWeekendTipBinding.inflate(layoutInflater, container, false)
    /**
     * Read when the known button is clicked, so assigning it after construction works.
     */
    var onKnowClick: (() -> Unit)? = null

    /**
     * Assigned in init before any use, so access after construction cannot hit an uninitialized
     * property.
     */
    private lateinit var weekendAdapter: WeekendTipAdapter

    init {
        setContentView(binding.root)
        setCancelable(false)

        weekendAdapter = WeekendTipAdapter()
        binding.rvTip.layoutManager = LinearLayoutManager(context)
        binding.rvTip.adapter = weekendAdapter

        // Passes 12dp, 0, 12dp and 0, converted to pixels, with vertical orientation to the
        // decorator.
        binding.rvTip.addItemDecoration(
            MarginLinearItemDecorator(
                binding.rvTip.dp2px(12f),
                binding.rvTip.dp2px(0f),
                binding.rvTip.dp2px(12f),
                binding.rvTip.dp2px(0f),
                RecyclerView.VERTICAL
            )
        )

        // Read once here; configuration changes made after the dialog is built show only in a new
        // instance.
        val weekendTip = ConfigCask.configV1.weekendTip
        //周末弹窗文案从配置中走
        if (weekendTip.isNullOrEmpty()){
            val tips = context.resStringArray(R.array.product_weekend_tip)
            weekendAdapter.replace(tips.toList())
        }else{
            weekendAdapter.replace(weekendTip)
        }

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
