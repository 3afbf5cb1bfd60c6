/*
 * Holds an upgrade service's label, count and rule, with num defaulting to zero and the strings to
 * empty.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class UpgradeService(
        /**
         * 描述文案
         */
        val name: String = "",
        /**
         * 需要转换成的升级服务数量
         */
        val num: Int = 0,
        /**
         * 升级服务规则
         */
        val status: String = ""
) : Serializable
