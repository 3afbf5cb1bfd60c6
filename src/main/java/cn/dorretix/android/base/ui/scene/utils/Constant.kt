package cn.dorretix.android.base.ui.scene.utils

/**
 * 路由信息
 *
 */
object Constant {
    /**
     * 入口参数
     */
    const val EVENT_MAIN_PARAMS = "event_main_params"
}
