package cn.dorretix.android.base.ui.scene.utils

/**
 * 路由参数
 *
 * @property name 参数默认命名
 * @property type 参数类型
 * @property alias 参数别名（兼容之前的参数命名，减少改动）
 * @constructor Create Route param
 */
class RouteParam<T>(
    val name: String,
    val type: Class<T>,
    val alias: String? = null
)
