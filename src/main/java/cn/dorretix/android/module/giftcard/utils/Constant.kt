/*
 * Holds the shared argument keys, event names, record-tab values and route and web targets that
 * the gift card module passes between screens. isExistGiftCardMainScene is the only mutable
 * member: a process-wide flag that any caller can read or change.
 */
package cn.dorretix.android.module.giftcard.utils

object Constant {

    const val ARG_GIFT_CARD_COVER_ID = "gift_card_cover_id"

    const val ARG_GIFT_CARD_LIST = "gift_card_list"

    const val ARG_GIFT_CARD_MONEY = "gift_card_money"

    const val ARG_GIFT_CARD_NUM = "gift_card_num"

    const val ARG_GIFT_CARD_TOPIC_ID = "gift_card_topic_id"

    const val ARG_RECORD_STATUS = "record_status"

    /**
     * Senders and listeners must use these same constants so the event names match exactly.
     */
    const val EVENT_REFRESH_GIFT_CARD_LIST = "event_refresh_gift_card_list"

    const val EVENT_CHANGE_RECORD_TAB = "event_change_record_tab"

    // 礼品卡主会话页面是否存在
    var isExistGiftCardMainScene = false

    /**
     * Several values differ from their constant names ("receive", "expire"), so compare against
     * the constants rather than retyped words.
     */
    const val TAB_RECORD_ALL = "all"
    const val TAB_RECORD_PURCHASED = "purchased"
    const val TAB_RECORD_RECEIVED = "receive"
    const val TAB_RECORD_GIVEN = "given"
    const val TAB_RECORD_GIVING = "giving"
    const val TAB_RECORD_EXPIRED = "expire"
    const val TAB_RECORD_USED = "used"

    const val GIFT_CARD_DEFAULT_IMG_URL = "https://cdn.photo-studio.example/user-miniapp/assets/image/new/giftCard/default-bg.png"

    // 跳转网页
    const val ROUTE_APP_WEB = "mainto://app/web"
    const val APP_ROUTE_LOGIN = "mainto://app/login"
    const val URL_USE_CONSTITUTION = "https://m.photo-studio.example/index.html#/giftCard/rule"
    /**
     * Contains one %s placeholder, so it must be filled, for example with String.format, before it
     * can be used as a URL.
     */
    const val URL_GIFT_CARD_GIVING = "https://m.photo-studio.example/index.html#/giftCard/given/%s"
}
