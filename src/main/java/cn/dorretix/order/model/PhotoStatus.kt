/*
 * Lists photo processing states, each with a display label and a lowercase JSON key;
 * Photo.displayStatus() folds these into coarser labels.
 */
package cn.dorretix.order.model

import com.google.gson.annotations.SerializedName

enum class PhotoStatus(val display: String) {
    @SerializedName("untreated")
    UNTREATED("未处理"),
    @SerializedName("updated")
    UPDATED("已更新"),
    @SerializedName("processing")
    PROCESSING("处理中"),
    @SerializedName("sent")
    SENT("已发送"),
    @SerializedName("confirmed")
    CONFIRMED("已确认"),
    @SerializedName("typeseted")
    TYPESETED("已排版")
}
