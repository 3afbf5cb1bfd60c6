/*
 * Shows the share-failure toast and ignores the platform and the error, which may be null.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.module.product.R
import cn.dorretix.android.third.share.Platform

private val ShareFailHandler: (Platform, Throwable?) -> Unit =
    { _, _ ->
        Toaster.toast(R.string.product_share_fail)
    }
