/*
 * A full-screen picker for purpose tags in a vertical list, built the same way as the preference
 * picker. Each call to show reloads the items from EditProfileStore. It preselects the items whose
 * purposeId appears in the current user's purpose tags from UserStore, and preselects nothing when
 * there is no user or no tags. Submit needs a non-empty selection, then passes it to
 * onConfirmClick and dismisses.
 */
package cn.dorretix.android.module.mine.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.base.ui.itemdecorator.MarginLinearItemDecorator
import cn.dorretix.android.bu.user.model.Purpose
import cn.dorretix.android.bu.user.state.EditProfileStore
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.mine.adapter.SelectPurposeDialogAdapter
import cn.dorretix.android.module.mine.databinding.MineDialogSelectPurposeBinding

class SelectPurposeDialog(context: Context) : FullScreenDialog(context) {

    private val binding = MineDialogSelectPurposeBinding.inflate(layoutInflater, container, false)
    private val adapter = SelectPurposeDialogAdapter()

    var onConfirmClick: ((List<Purpose>) -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.apply {
            ibClose.setOnClickListener { dismiss() }
            btnSubmit.setOnClickListener {
                // While no purpose is selected, nothing is sent and the dialog stays open; the
                // toast is the only feedback.
                if (adapter.getSelected().isEmpty()) {
                    Toaster.toast("选项不能为空")
                } else {
                    onConfirmClick?.invoke(adapter.getSelected())
                    dismiss()
                }
            }
            rvPurpose.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@SelectPurposeDialog.adapter
                addItemDecoration(
                    MarginLinearItemDecorator(
                        marginEnd = context.dp2px(4F),
                        orientation = RecyclerView.VERTICAL
                    )
                )
            }
        }
    }

    override fun show() {
        // The adapter is filled after super.show, so the list appears only once the dialog is
        // already visible.
        super.show()
        val purposes = EditProfileStore.SINGLETON.state.purposes
        adapter.replace(purposes)
        val selected = UserStore.SINGLETON.state.user?.tags?.purpose
        if (selected != null) {
            // For example, store purposeIds 1 and 2 with a user purposeId of 2 leave only item 2
            // selected.
            adapter.setSelected(purposes.filter { list -> selected.find { it.purposeId == list.purposeId } != null })
        }
    }
}
