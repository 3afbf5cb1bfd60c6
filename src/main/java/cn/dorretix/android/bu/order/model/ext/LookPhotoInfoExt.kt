/*
 * Treats the look-photo notice as valid while its date plus 36 days is still after today; a null
 * time is invalid.
 */
package cn.dorretix.android.bu.order.model.ext

import cn.dorretix.android.bu.order.model.LookPhotoInfo
import java.time.LocalDate

/**
 * 在线选片有效期
 */
fun LookPhotoInfo.isValidLookPhotoNoticeTime(): Boolean {
    val time = lookPhotoNoticeTime?.toLocalDate()?.plusDays(36) ?: return false
    val now = LocalDate.now()
    return time.isAfter(now)
}
