package cn.dorretix.android.bu.community.model

/**
 * 未发布订单查询结果：是否存在未发布的订单
 */
typealias PublishInfo = Boolean
