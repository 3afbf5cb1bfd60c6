package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

/**
 * <p>
 * 审核材料
 * </p>
 *
 */
class ReviewMaterial(
    val storeName: String? = null, // 门店名称
    val reserveTime: String? = null, // 预约时间
    val productName: String? = null, // 产品名称
    val reserveUserName: String? = null, // 预约人
    val reservePhone: String? = null, // 预约人手机号
    val peopleNum: Int? = null, // 预约人数
    val handPhoto: String? = null, // 手持照
    val orderOrPayProof: String? = null, // 订单/收款证明
    val cancelOrOpenProof: String? = null, // 退款/开单证明
    val sideInfo: String? = null, // 申请说明
): Serializable
