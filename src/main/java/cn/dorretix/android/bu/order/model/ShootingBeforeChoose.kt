/*
 * What must be chosen before shooting: cloth, a pose mode and product ids.
 */
package cn.dorretix.android.bu.order.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * needChoosePoses has no default, so unlike the sibling models this class gets no no-argument
 * constructor.
 */
data class ShootingBeforeChoose(val needChooseCloth: String = "",
                                val needChoosePoses: PosesType,
                                val needChooseProducts: List<Int> = emptyList()) : Serializable {
    // 选择姿势的方式, JSON 中以 "0" / "1" / "2" 表示
    enum class PosesType {
        /**
         * Moshi reads the JSON string "0" as NONE through this annotation.
         */
        @Json(name = "0")
        NONE,

        @Json(name = "1")
        SELECT_POSES,

        @Json(name = "2")
        VIEW_POSES
    }
}
