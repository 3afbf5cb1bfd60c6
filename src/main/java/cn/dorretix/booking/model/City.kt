/*
 * Holds a city record as read from JSON with Gson, plus a display name derived from the stored
 * name.
 */
package cn.dorretix.booking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class City(
        val id: Long,
        val name: String = "",
        val pinyin: String = "",
        val hot: Boolean = false,
        @SerializedName("store_type")
        val storeType: List<Storetype> = emptyList()
) : Serializable {
    /**
     * The no-argument constructor fills every field with its empty default, so an instance can be
     * built before any JSON values are set.
     */
    constructor() : this(0L, "", "", false, emptyList())

    /**
     * The lazy block reads name only on first access and then keeps that result.
     */
    @delegate:Expose(serialize = false, deserialize = false)
    val showName: String by lazy {
        // Cut the name off at the first "市"
        if (name.contains("市")) {
            // For a name with "市" in the middle, the result keeps only the text before the first
            // "市". A name with no "市" is returned whole.
            name.substring(0, name.indexOf("市"))
        } else {
            name
        }
    }
}
