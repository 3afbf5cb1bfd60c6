/*
 * Callback that only writes a debug log when invoked.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.arch.utils.Logger

object LocateReasonDenied: () -> Unit {
    override fun invoke() {
        Logger.d("权限验证onReasonDenied：")
    }
}
