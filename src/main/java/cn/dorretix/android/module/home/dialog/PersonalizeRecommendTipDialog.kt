/*
 * Shows a full-screen tip about personalized recommendations that cannot be cancelled. Its button
 * dismisses it and records the flag in UserCertCask.
 */
package cn.dorretix.android.module.home.dialog

import android.content.Context

import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.module.home.databinding.HomeDialogPersonalizeRecommendTipBinding

class PersonalizeRecommendTipDialog(context: Context) : FullScreenDialog(context) {
    private val binding = HomeDialogPersonalizeRecommendTipBinding
            .inflate(layoutInflater, container, false)

    init {
        setContentView(binding.root)
        setCancelable(false)
        binding.btnKnown.setOnClickListener {
            dismiss()
            // The flag is set on every button press, right after the dismiss call.
            UserCertCask.isShowPersonalizeRecommendTip = true
        }
    }

}
