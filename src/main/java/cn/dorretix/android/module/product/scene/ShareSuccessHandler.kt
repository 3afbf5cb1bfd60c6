package cn.dorretix.android.module.product.scene

import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.module.product.R
import cn.dorretix.android.third.share.Platform

/**
 * Shows the share-success toast, whatever platform the callback reports.
 */
private val ShareSuccessHandler: (Platform) -> Unit = {
    Toaster.toast(R.string.product_share_success)
}
