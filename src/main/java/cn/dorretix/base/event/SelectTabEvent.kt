package cn.dorretix.base.event

import java.io.Serializable

/**
 * 切换页面
 */
class SelectTabEvent(val tabTag:String) : Serializable
