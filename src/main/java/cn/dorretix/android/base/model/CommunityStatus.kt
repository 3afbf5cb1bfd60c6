/*
 * Serializable community status holding display strings and an environment stage;
 * contentEnvironment is null by default.
 */
package cn.dorretix.android.base.model

import com.squareup.moshi.Json
import java.io.Serializable

data class CommunityStatus(
    val contentEnvironment: CommunityEnvironment? = null,
    val contentPublishStreamerTitle: String = "",
    val downPhotoStreamerTitle: String = "",
    val hintMessage: String = ""
) : Serializable {
    /**
     * Moshi maps each constant from the snake_case name in its Json annotation.
     */
    enum class CommunityEnvironment {
        @Json(name = "close_beta_period") CLOSE_BETA_PERIOD,
        @Json(name = "open_beta_period")  OPEN_BETA_PERIOD,
        @Json(name = "publicity_period")  PUBLICITY_PERIOD,
    }
}
