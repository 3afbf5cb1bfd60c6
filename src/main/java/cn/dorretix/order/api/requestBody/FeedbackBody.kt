/*
 * Body for sendFeedback, holding feedback pinned to one photo by photo_id. The feedback is made up
 * of voice notes and text notes, each placed by top and left coordinates. Gson annotations map
 * camel-case fields to snake_case keys, and both note types default voice_has_read to 0.
 */
package cn.dorretix.order.api.requestBody

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FeedbackBody(
    @SerializedName("photo_id")
    val photoId: Long,
    val voice: List<Voice>,
    val word: List<Word>
) : Serializable {
    class Voice(
        val top: Float,
        val left: Float,
        @SerializedName("voice_path")
        val voicePath: String?,
        val duration: Int,
        @SerializedName("local_path")
        val localPath: String,
        @SerializedName("voice_has_read")
        val voiceHasRead: Int = 0
    ) : Serializable

    class Word(
        val top: Float,
        val left: Float,
        val context: String,
        @SerializedName("voice_has_read")
        val voiceHasRead: Int = 0
    ) : Serializable
}
