/*
 * Stamps the current epoch-millisecond time into MMKV under the GPS permission request key.
 */
package cn.dorretix.android.module.home.scene

import com.tencent.mmkv.MMKV

object EditGpsRequestTime : (MMKV) -> Unit {
    override fun invoke(editor: MMKV) {
        editor.putLong("gps_permission_request_time", System.currentTimeMillis())
    }
}
