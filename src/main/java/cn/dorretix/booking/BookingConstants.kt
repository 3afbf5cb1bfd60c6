/*
 * A process-wide singleton for the booking screens. It holds two kinds of values. The first is
 * fixed keys: event-bus message names, activity request codes, intent extra names and a preference
 * key. The second is mutable global state that every screen reads and writes: lists loaded from
 * outside, the user's city and location, and the current booking choices of store, city, date and
 * time slot. Nothing here loads or checks these values, so code elsewhere must assign them before
 * they are read. The URL values are built once, when the object is first used, from the base URL
 * constants.
 */
package cn.dorretix.booking

import android.app.Activity

import cn.dorretix.base.BaseConsts
import cn.dorretix.base.utils.Urls
import cn.dorretix.booking.model.City
import cn.dorretix.booking.model.Coupon
import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.model.OrderCountLimit
import cn.dorretix.booking.model.ProdTip
import cn.dorretix.booking.model.Reservation
import cn.dorretix.booking.model.Store
import cn.dorretix.booking.model.TimeLimit

import com.amap.api.location.AMapLocation

import java.lang.ref.WeakReference
import java.time.LocalDate

object BookingConstants {

    const val EVENT_CHANGE_CITY = "bus_msg_change_city"
    const val EVENT_PROD_DETAIL_BACK_TOP = "event_prod_detail_back_top"
    const val EVENT_CHANGE_STORE = "bus_msg_change_store"

    /**
     * These request codes are distinct, so a result handler can tell which screen returned.
     */
    const val REQUEST_CODE_STORE = 1000
    const val REQUEST_CODE_CITY = 1001
    const val REQUEST_CODE_SEARCH_CITY = 1002
    const val REQUEST_CODE_COUPON = 1003
    const val REQUEST_CODE_DAY_OF_MONTH = 1004
    const val REQUEST_CODE_CHANGE_STORE = 1005

    const val EXTRA_STORE = "extra_store"
    const val EXTRA_CITY = "extra_city"
    const val EXTRA_CITY_ID = "extra_city_id"
    const val EXTRA_PRODUCT_CATEGORY_ID = "extra_product_category_id"
    const val EXTRA_PRODUCT_BODIES = "extra_product_bodies"
    const val EXTRA_USER_LOCATION = "extra_user_location"
    const val EXTRA_CHANGE_STORE_TITLE = "extra_change_store_title"
    const val EXTRA_JUST_SEARCH = "extra_just_search"
    const val EXTRA_STORE_ID = "extra_store_id"
    const val EXTRA_ORDER_SHOW = "extra_order_show"
    const val EXTRA_ORDER_NO = "extra_order_no"
    const val EXTRA_ORDER_COUPON_INFO = "extra_order_coupon_info"
    const val EXTRA_COUPON = "extra_coupon"
    const val EXTRA_COUPON_ID = "extra_coupon_id"
    const val EXTRA_NOT_USE_COUPON = "extra_not_use_coupon"
    const val EXTRA_TIP = "extra_tip"
    const val EXTRA_DATE_START = "extra_date_start"
    const val EXTRA_DATE_END = "extra_date_end"
    const val EXTRA_NEED_SELECT_CLOTHES = "extra_need_select_clothes"
    const val EXTRA_URL = "extra_url"
    const val EXTRA_IMG = "extra_img"
    const val EXTRA_IS_FROM_PRODUCT = "extra_is_from_product"
    const val EXTRA_STORE_TYPE = "extra_store_type"
    const val EXTRA_CHRISTMAS_LIMITED_STORE_ID = "extra_christmas_limited_store_id"
    const val SP_KEY_INTRO_CHANGE_STORE_KNOWN = "sp_key_intro_change_store_known"

    /**
     * Each list starts empty and is only replaced by a whole new assignment.
     */
    var CITIES = emptyList<City>()
    var DISCOUNTS = emptyList<Discount>()
    var COUPONS = emptyList<Coupon>()
        get() = field.filter { it.dateEnable() }
    var STORES_OF_CUR_CITY = emptyList<Store>()
    var PROD_TIPS = emptyList<ProdTip>()    // 商品标签类型
    var PREG_PRODS = emptyList<Long>()  // 孕妇可做商品
    var TIME_LIMITS = emptyList<TimeLimit>()  // 限制时间
    var ORDER_COUNT_LIMITS = emptyList<OrderCountLimit>()  // 预约次数限制
    var USER_CONSUMED_STORES = emptyList<Long>()  // 已经消费过的门店
    var CHRISTMAS_PROD_IDS = emptyList<Long>()
    /**
     * This stays null until something assigns it, so readers must handle the null case.
     */
    var CHRISTMAS_TOTAL_COUNT_LIMIT: OrderCountLimit? = null
    var CHRISTMAS_STORE_DAILY_LIMIT = emptyMap<Long, Int>()   // 圣诞节门店每日预约限制
    var REVIEW_PHOTO_WATERMARK_SUFFIX  = ""  //评论配图的水印尾缀
    var SELECT_DATE_RANGE = 90L

    var USER_CITY: City? = null //用户所在的城市
    var USER_LOCATION: AMapLocation? = null //用户当前位置

    var CUR_STORE: Store? = null //当前预约门店
    var CUR_CITY: City? = null //当前预约门店所在的城市
    var SELECTED_DATE: LocalDate? = null //选择的日期
    var SELECTED_SCHEDULE: Reservation.Schedule? = null //选择的时间
    var IS_GOLDEN: Boolean = false
    var PRODUCT_DETAIL_FRACTION = 0f
    /**
     * Holding these through a WeakReference lets the date and schedule be garbage collected, so
     * get() can return null even after a value was set.
     */
    var need_ANIM_DATE: WeakReference<LocalDate>? = null
    var NEED_ANIM_SCHEDULE: WeakReference<Reservation.Schedule>? = null

    var USER_NEAREST_STORE: Store? = null  //用户距离最近的门店

    /**
     * The template is evaluated once when the object initialises, so later changes to BASE_CDN_URL
     * are not seen here.
     */
    val TIP_BLUE = "${Urls.BASE_CDN_URL}himo-user-miniapp/assets/image/bgImage/common/tip-green.png"   //绿色标签
    val TIP_GOLDEN = "${Urls.BASE_CDN_URL}himo-user-miniapp/assets/image/bgImage/common/tip-gold.png"   //黄金标签

    val COUPONS_URL = BaseConsts.WEB_URL + "/index.html#/coupon"
    val BOOK_PRIVACY_URL = BaseConsts.WEB_URL + "/index.html#/dialogAgreement"
    val GIFT_CARD_RECHARGE_URL = BaseConsts.WEB_URL + "/index.html#/buyList"
    /**
     * This is a format pattern with two %s slots. The first fills the x_stream_id query value and
     * the second fills the last path segment, in that order.
     */
    val SELECT_CLOTHES_URL = BaseConsts.WEB_URL + "/index.html?x_stream_id=%s&channel=app#/clothes/select/%s"

    /**
     * The list holds strong references, so each activity stays reachable until it is removed from
     * the list.
     */
    val bookStepActivities = mutableListOf<Activity>()
}
