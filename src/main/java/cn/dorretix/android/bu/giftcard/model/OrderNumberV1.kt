package cn.dorretix.android.bu.giftcard.model

/**
 * 购买礼品卡返回的订单号
 */
typealias OrderNumberV1 = GiftCardOrderNum
