/*
 * Ordered membership levels V1 to V4 with index 0 to 3; plus and minus step between levels by
 * index through get, which rejects anything outside that range.
 */
package cn.dorretix.android.bu.user.model

import com.squareup.moshi.Json

@Suppress("unused")
enum class MemberLevel(val serial: String, val index: Int) {
    @Json(name = "v1") V1("v1", 0),
    @Json(name = "v2") V2("v2", 1),
    @Json(name = "v3") V3("v3", 2),
    @Json(name = "v4") V4("v4", 3);

    @Suppress("NOTHING_TO_INLINE")
    inline operator fun minus(index: Int): MemberLevel = get(this.index - index)

    @Suppress("NOTHING_TO_INLINE")
    inline operator fun plus(index: Int): MemberLevel = get(this.index + index)

    companion object {
        fun get(index: Int) = when (index) {
            0 -> V1
            1 -> V2
            2 -> V3
            3 -> V4
            else -> throw IllegalArgumentException("Index should between 0-3.")
        }
    }
}
