/*
 * Text tag at top and left coordinates; hasRead maps to has_read and defaults to 0.
 */
package cn.dorretix.order.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FeedbackTextTag(
        val top: Float,
        val left: Float,
        val context: String,
        @SerializedName("has_read")
        val hasRead: Int = 0
): Serializable
