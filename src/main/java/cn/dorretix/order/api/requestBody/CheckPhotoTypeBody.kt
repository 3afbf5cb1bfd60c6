/*
 * Body for setCheckPhotoOnline. Its fields go out under the snake_case keys order_no and see_type,
 * and see_type is "online" unless the caller passes another value.
 */
package cn.dorretix.order.api.requestBody

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CheckPhotoTypeBody(
    @SerializedName("order_no")
    val orderNO: String,
    @SerializedName("see_type")
    val seeType: String = "online"
) : Serializable
