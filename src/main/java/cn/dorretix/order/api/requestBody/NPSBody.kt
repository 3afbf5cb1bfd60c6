package cn.dorretix.order.api.requestBody

import java.io.Serializable

/**
 * Field names are sent as is, so renaming any of them changes the JSON keys. isShare is 0 or 1.
 */
class NPSBody(
    val orderNum: String,//订单编号
    val npsAll: Int,// 总体综合评价分数
    val npsReceptionist: Int,// 前台接待分数
    val npsCameraman: Int,// 摄影分数
    val npsDresser: Int,// 化妆分数
    val npsRetoucher: Int,// 修图师分数
    val retoucherCommunication: Int,// 服务过程，修图师沟通
    val retoucherResponse: Int, //服务过程，修图师出片时长
    val npsNote: String,// 留言
    val isShare: Int// 是否分享拍摄美图（0：不愿意，1：愿意）
) : Serializable
