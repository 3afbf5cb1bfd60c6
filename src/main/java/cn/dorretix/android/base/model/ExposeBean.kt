package cn.dorretix.android.base.model

import android.view.View

/**
 * 曝光埋点组件
 *
 * @property view 绑定的View
 * @property time 曝光时间
 * @property visible 是否可见
 */
data class ExposeBean(
    val view: View,
    var time: Long,
    var visible: Boolean
)
