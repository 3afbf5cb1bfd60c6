/*
 * Shows text that the caller sets through tipInfo in a full-screen dialog with one button that
 * closes it.
 */
package cn.dorretix.android.module.giftcard.dialog

import android.content.Context

import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.module.giftcard.databinding.GiftCardDialogUsageRulesBinding

/**
 * 礼品卡使用规则弹框，内容为卡的描述
 */
class GiftCardUsageRulesDialog(context: Context) : FullScreenDialog(context) {

    private val binding = GiftCardDialogUsageRulesBinding.inflate(layoutInflater, container, false)

    /**
     * The initializer skips the setter, so the view keeps its layout text until tipInfo is first
     * set; each later set writes straight into the view.
     */
    var tipInfo: String = ""
        set(value) {
            field = value
            binding.tvContent.text = value
        }

    init {
        setContentView(binding.root)
        binding.btnKnown.setOnClickListener { dismiss() }
    }
}
