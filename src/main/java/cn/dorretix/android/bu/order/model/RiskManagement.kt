/*
 * Describes a risk-management popup, with its id, image, name and scene, plus an optional jump
 * action, parsed from JSON by Moshi. The nested Jump is Serializable so the whole object
 * serializes.
 */
package cn.dorretix.android.bu.order.model

import com.squareup.moshi.Json
import java.io.Serializable

data class RiskManagement(
    val popupId: Long = 0L,
    val popupImg: String = "",
    val popupName: String = "",
    val popupScene: String = "",
    val jump: Jump?
) : Serializable {

    data class Jump(
        val type: JumpType = JumpType.NONE,
        val brand: String = "",
        val url: String = "",
        // alertContent
        val content: String = "",
        val miniOriginalAppId: String = "",
        val miniAppPath: String = "",
        val miniAppEnv: String = ""
    ) : Serializable {
        /**
         * Type defaults to NONE when constructed without one; "none" and "alertContent" are the
         * only JSON names mapped.
         */
        enum class JumpType {
            @Json(name = "none")
            NONE,

            @Json(name = "alertContent")
            ALERT_CONTENT
        }
    }
}
