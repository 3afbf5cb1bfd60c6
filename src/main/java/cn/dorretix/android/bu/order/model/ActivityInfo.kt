/*
 * Holds one marketing activity's numeric id and optional type; Moshi maps the snake_case JSON type
 * strings onto the enum constants.
 */
package cn.dorretix.android.bu.order.model

import com.squareup.moshi.Json
import java.io.Serializable

data class ActivityInfo(
    var activityId: Long = 0L,
    var activityType: ActivityType?
) : Serializable {

    enum class ActivityType {
        @Json(name = "join_group")
        JOIN_GROUP,

        @Json(name = "limited_time_buy")
        LIMITED_TIME_BUY //限时购买
    }
}
