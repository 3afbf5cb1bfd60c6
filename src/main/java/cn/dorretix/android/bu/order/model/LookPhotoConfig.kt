/*
 * Holds photo-viewing settings: two integer type codes, a notice text, and a mini-program path and
 * app ID.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class LookPhotoConfig(
    val lookPhotoGrayType: Int = 0,
    val onlineLookPhotoNoticeType: Int = 0,
    val onlineLookPhotoNoticeText: String = "",
    val miniProgramPath: String = "",
    val miniProgramAppId: String = "",
) : Serializable
