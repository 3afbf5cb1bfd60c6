/*
 * Reports a failed order cancel with a fixed toast; the ApiError's details go unused.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.arch.http.ApiError
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.module.order.R

suspend fun OrderListScene.onCancelOrderFailed(apiError: ApiError) {
  Toaster.toast(R.string.order_cancel_fail)
}
