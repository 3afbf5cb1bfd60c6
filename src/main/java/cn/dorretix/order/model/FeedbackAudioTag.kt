/*
 * Audio tag placed by top and left floats; Gson reads voice_path and voice_has_read, and
 * voiceHasRead defaults to 0.
 */
package cn.dorretix.order.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FeedbackAudioTag(
        val top: Float,
        val left: Float,
        @SerializedName("voice_path")
        val voicePath: String,
        @SerializedName("voice_has_read")
        val voiceHasRead: Int = 0
): Serializable
