/*
 * Lets the user pick product preferences in a full-screen dialog and returns the chosen list
 * through onConfirmClick. The caller supplies the options with setPreferences and the current
 * choices with setSelected. ProductPreferenceAdapter holds the selected list, and submit reads it
 * directly from the adapter.
 */
package cn.dorretix.mine.ui.dialog

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import cn.dorretix.base.BaseApp
import cn.dorretix.base.model.Preference
import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.base.ui.itemdecor.LinearMarginItemDecor
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.dp2px
import cn.dorretix.mine.databinding.MineDialogProductPreferenceBinding
import cn.dorretix.mine.ui.adapter.ProductPreferenceAdapter

class ProductPreferenceDialog(context: Context) : FullScreenDialog(context) {
    private val binding = MineDialogProductPreferenceBinding.inflate(layoutInflater, container, false)
    private var productPreferenceAdapter = ProductPreferenceAdapter()

    /**
     * Receives the adapter's own selected list object and is invoked before the dialog dismisses.
     */
    var onConfirmClick: ((List<Preference>) -> Unit)? = null

    init {
        setContentView(binding.root)

        binding.ibClose.setOnClickListener { dismiss() }
        binding.btnSubmit.setOnClickListener {
            // An empty selection shows a toast and keeps the dialog open without calling
            // onConfirmClick.
            if (productPreferenceAdapter.selected.isEmpty()) {
                Toaster.toast("选项不能为空")
                return@setOnClickListener
            }
            onConfirmClick?.invoke(productPreferenceAdapter.selected)
            dismiss()
        }

        binding.rvPreferences.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // With no item animator, the full refreshes from notifyDataSetChanged redraw without
        // animation.
        binding.rvPreferences.itemAnimator = null
        binding.rvPreferences.adapter = productPreferenceAdapter

        // mh is 14 dp and mv is 10 dp, and they are passed to LinearMarginItemDecor in the order
        // mv, mh.
        val mh = BaseApp.sAppContext.dp2px(14)
        val mv = BaseApp.sAppContext.dp2px(10)
        binding.rvPreferences.addItemDecoration(LinearMarginItemDecor(mv, mh))
    }

    fun setPreferences(data: List<Preference>) {
        productPreferenceAdapter.preferences = data
        productPreferenceAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces the current selection rather than merging into it, so an empty list clears every
     * choice.
     */
    fun setSelected(data: List<Preference>) {
        productPreferenceAdapter.selected.clear()
        productPreferenceAdapter.selected.addAll(data)
        productPreferenceAdapter.notifyDataSetChanged()
    }
}
