/*
 * Serializable album record holding order details and a list of photos. Its orderFrom value is
 * limited by the From annotation to two constants.
 */
package cn.dorretix.android.bu.user.model

import androidx.annotation.StringDef
import java.io.Serializable
import java.time.LocalDateTime

data class Album(
    val isShare: Boolean = false,
    val orderNum: String = "",
    val module: String = "",
    val storeId: Long = 0,
    val reserveTime: LocalDateTime? = null,
    @From val orderFrom: String = FROM_ORDER,
    val photos: List<Photo> = emptyList()
) : Serializable {
    companion object {
        const val FROM_ORDER = "own"
        const val FROM_SHARE = "share"
    }
    /**
     * Lint-checked annotation limiting orderFrom to FROM_ORDER or FROM_SHARE; RUNTIME retention
     * also keeps it readable by reflection.
     */
    @StringDef(FROM_ORDER, FROM_SHARE)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class From

    data class Photo(
        val photoVersionId: Long,
        val path: String = "",
        val sizeData: String?,
        val productId: Long = 0L
    ) : Serializable
}
