package cn.dorretix.android.bu.community.model

import java.io.Serializable

/**
 * 未发布订单查询结果
 */
class PublishInfo : Serializable
