package cn.dorretix.android.bu.order.model

import java.io.Serializable

/**
 * Both image lists default to empty, so a missing section shows nothing instead of failing.
 */
data class ShootRemindInfo(
        val storeMapGuide: List<ImageInfo> = emptyList(),
        val tips: List<ImageInfo> = emptyList()) : Serializable
