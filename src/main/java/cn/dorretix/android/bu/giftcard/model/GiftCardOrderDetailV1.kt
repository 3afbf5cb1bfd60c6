package cn.dorretix.android.bu.giftcard.model

/**
 * 礼品卡订单详情：订单购买的卡列表
 */
typealias GiftCardOrderDetailV1 = List<GiftCardBuyInfo>
