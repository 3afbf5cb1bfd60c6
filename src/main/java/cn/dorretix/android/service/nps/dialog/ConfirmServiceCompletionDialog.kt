/*
 * Shows a full-screen dialog where the user confirms a service is complete and picks whether they
 * participated. Row clicks set the checkboxes, and submit checks the choices before passing a
 * participation flag to onConfirmClick. Tapping the container or pressing back calls onCancelClick
 * instead.
 */
package cn.dorretix.android.service.nps.dialog

import android.content.Context
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.service.nps.R
import cn.dorretix.android.service.nps.databinding.NpsDialogConfirmServiceCompletionBinding

class ConfirmServiceCompletionDialog(context: Context) : FullScreenDialog(context) {

    private val binding by lazy { NpsDialogConfirmServiceCompletionBinding.inflate(layoutInflater, container, false) }

    var onCancelClick: (() -> Unit)? = null

    var onConfirmClick: ((participated: Boolean) -> Unit)? = null

    init {
        setContentView(binding.root)
        container.setOnClickListener {
            onCancelClick?.invoke()
        }
        // 服务完成
        binding.llayoutCompleteService.setOnClickListener {
            // This only ever checks the box, so tapping the row again does not untick it.
            binding.cbCompleteService.isChecked = true
        }
        // 参与
        binding.llayoutParticipated.setOnClickListener {
            // The two participation boxes work as a radio pair, so checking one clears the other.
            binding.cbParticipated.isChecked = true
            binding.cbNotParticipating.isChecked = false
        }
        // 不参与
        binding.llayoutNotParticipating.setOnClickListener {
            binding.cbNotParticipating.isChecked = true
            binding.cbParticipated.isChecked = false
        }
        // 提交
        binding.btnSubmit.setOnClickListener {
            // Both missing-choice cases show the same toast and skip onConfirmClick.
            if (!binding.cbCompleteService.isChecked) {
                Toaster.toast(R.string.nps_toast_service_complete)
            } else if (!binding.cbParticipated.isChecked && !binding.cbNotParticipating.isChecked) {
                Toaster.toast(R.string.nps_toast_service_complete)
            } else {
                // Here exactly one participation box is checked, so cbParticipated alone gives the
                // flag; false means not participating.
                onConfirmClick?.invoke(binding.cbParticipated.isChecked)
            }
        }
    }

    override fun onBackPressed() {
        // The cancel callback runs before the default back handling.
        onCancelClick?.invoke()
        super.onBackPressed()
    }
}
