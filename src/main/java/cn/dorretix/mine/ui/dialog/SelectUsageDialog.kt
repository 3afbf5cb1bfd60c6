/*
 * Shows a full-screen dialog with a vertical list of usages that the user picks from. The adapter
 * holds both the list and the current selection. Callers fill it through setUsages and
 * setSelected, then read the result in onConfirmClick. Submit hands over the adapter's selection
 * and closes the dialog, but only when at least one usage is picked.
 */
package cn.dorretix.mine.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.base.BaseApp
import cn.dorretix.base.model.Usage
import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.base.ui.itemdecor.LinearMarginItemDecor
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.ui.itemdecorator.LinearItemDecorator
import cn.dorretix.base.utils.dp2px
import cn.dorretix.mine.databinding.MineDialogSelectUsageBinding
import cn.dorretix.mine.ui.adapter.SelectUsageAdapter

class SelectUsageDialog(context: Context) : FullScreenDialog(context) {
    private val binding: MineDialogSelectUsageBinding
    private var productPreferenceAdapter: SelectUsageAdapter

    /**
     * Gets the picked usages on submit. If left null, submit just closes the dialog.
     */
    var onConfirmClick: ((List<Usage>) -> Unit)? = null

    init {
        binding = MineDialogSelectUsageBinding.inflate(layoutInflater, container, false)
        productPreferenceAdapter = SelectUsageAdapter()

        setContentView(binding.root)

        binding.ibClose.setOnClickListener {
            dismiss()
        }
        binding.btnSubmit.setOnClickListener {
            // With nothing picked, a toast is shown and the dialog stays open. The callback is not
            // invoked.
            if (productPreferenceAdapter.selected.isEmpty()) {
                Toaster.toast("选项不能为空")
                return@setOnClickListener
            }

            onConfirmClick?.invoke(productPreferenceAdapter.selected)
            dismiss()
        }
        binding.rvUsages.layoutManager = LinearLayoutManager(context)
        binding.rvUsages.adapter = productPreferenceAdapter
        // Adds 4dp spacing between rows, converted to pixels through the application context.
        binding.rvUsages.addItemDecoration(LinearMarginItemDecor(0, 0, BaseApp.sAppContext.dp2px(4), 0, LinearItemDecorator.VERTICAL))
    }

    fun setUsages(data: List<Usage>) {
        productPreferenceAdapter.usages = data
        // Refreshes the whole list because the entire data set is replaced at once.
        productPreferenceAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces the selection instead of merging it. The clear stops earlier picks from lingering,
     * and an empty list leaves nothing selected.
     */
    fun setSelected(data: List<Usage>) {
        productPreferenceAdapter.selected.clear()
        productPreferenceAdapter.selected.addAll(data)
        productPreferenceAdapter.notifyDataSetChanged()
    }
}
