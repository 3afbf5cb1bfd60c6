/*
 * A full-screen picker for preference tags, shown as a horizontal list. Each call to show reads
 * the items from EditProfileStore and the starting selection from the current user's tags in
 * UserStore, so reopening the dialog drops any choice that was not confirmed. Submit passes the
 * adapter's selection to onConfirmClick and closes the dialog, but only when at least one item is
 * chosen.
 */
package cn.dorretix.android.module.mine.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.base.ui.itemdecorator.MarginLinearItemDecorator
import cn.dorretix.android.bu.user.model.Preference
import cn.dorretix.android.bu.user.state.EditProfileStore
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.mine.adapter.SelectPreferenceDialogAdapter
import cn.dorretix.android.module.mine.databinding.MineDialogSelectPreferenceBinding

class SelectPreferenceDialog(context: Context) : FullScreenDialog(context) {

    private val binding = MineDialogSelectPreferenceBinding.inflate(layoutInflater, container, false)
    private val adapter = SelectPreferenceDialogAdapter()

    var onConfirmClick: ((List<Preference>) -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.apply {
            ibClose.setOnClickListener { dismiss() }
            btnSubmit.setOnClickListener {
                // When nothing is selected, the dialog stays open and shows a toast, and the
                // callback is not called.
                if (adapter.getSelected().isEmpty()) {
                    Toaster.toast("选项不能为空")
                } else {
                    onConfirmClick?.invoke(adapter.getSelected())
                    dismiss()
                }
            }
            rvPreferences.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // With no item animator, adapter updates redraw the list without animation.
                itemAnimator = null
                adapter = this@SelectPreferenceDialog.adapter
                addItemDecoration(
                    MarginLinearItemDecorator(
                        context.dp2px(14F),
                        marginEnd = context.dp2px(14F),
                        orientation = RecyclerView.HORIZONTAL
                    )
                )
            }
        }
    }

    override fun show() {
        super.show()
        // The items are filled after super.show, so the list fills in once the dialog is already
        // visible.
        val preferences = EditProfileStore.SINGLETON.state.preferences
        adapter.replace(preferences)
        val selected = UserStore.SINGLETON.state.user?.tags?.preference
        if (selected != null) {
            // Items are matched by preferenceId, and the store's own objects are selected, so a
            // user tag whose id is not in the store list is dropped. For example, store ids 1, 2,
            // 3 and user ids 2, 5 select only item 2.
            adapter.setSelected(preferences.filter { list -> selected.find { it.preferenceId == list.preferenceId } != null })
        }
    }
}
