/*
 * Two store kinds, whose toString gives the same lowercase text that Gson writes.
 */
package cn.dorretix.order.model

import com.google.gson.annotations.SerializedName

enum class StoreType{
    @SerializedName("blue")
    BLUE,
    @SerializedName("gold")
    GOLD;

    override fun toString(): String {
        return when(this){
            BLUE -> "blue"
            GOLD -> "gold"
        }
    }
}
