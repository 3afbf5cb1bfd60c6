/*
 * Stores the current time as the location permission request time.
 */
package cn.dorretix.android.module.home.scene

import com.tencent.mmkv.MMKV

object LocatePermissionTimeEdit: (MMKV) -> Unit {
    override fun invoke(kv: MMKV) {
        kv.putLong("location_permission_request_time", System.currentTimeMillis())
    }
}
