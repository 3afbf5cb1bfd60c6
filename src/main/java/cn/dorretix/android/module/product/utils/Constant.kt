/*
 * Gathers the product module's shared string keys and some process-wide state in one singleton.
 * Route strings, argument keys, source tags and event names are compile-time constants that code
 * on both sides of a screen change or a BUS message must share. The brand expand, collapse and
 * next-brand events are sent by CustomNestedScrollView. Two raw HTML strings and several URL
 * templates feed web views and image loads. The formatters and selectedDate are built when the
 * object is first initialized, which reads BaseApp.APP_CONTEXT, so that context must exist before
 * any non-const member is touched.
 */
package cn.dorretix.android.module.product.utils

import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.module.product.R

import java.time.LocalDate
import java.time.format.DateTimeFormatter

object Constant {
    /**
     * Every route shares one custom scheme and host and differs only in its path. Const values are
     * inlined into callers at compile time, so a changed value reaches other modules only after
     * they are rebuilt.
     */
    const val ROUTE_APP_MAIN = "mainto://app/main"
    const val ROUTE_APP_LOGIN = "mainto://app/login"
    const val ROUTE_APP_WEB = "mainto://app/web"
    const val ROUTE_APP_CAN_SHOOT_CITY = "mainto://app/can_shoot_city"
    const val ROUTE_APP_SHOP_DETAIL = "mainto://app/shop_detail"
    const val ROUTE_APP_SELECT_CITY = "mainto://app/select_city"
    const val ROUTE_APP_PACKAGE_DETAIL = "mainto://app/package_detail"
    const val ROUTE_APP_PRODUCT_DETAIL = "mainto://app/product_detail"
    const val ROUTE_APP_SELECT_PLANS = "mainto://app/appoint/select_plans"
    const val ROUTE_APP_GIFT_CARD_MAIN = "mainto://app/gift_card/main"
    const val ROUTE_APP_SELECT_SHOP_TIME = "mainto://app/select_shop_time"
    const val ROUTE_APP_SELECT_COUPON = "mainto://app/select_coupon"
    const val ROUTE_APP_APPOINT_LOOK_PHOTO_SUCCESS = "mainto://app/appointment_look_photo_success"

    /**
     * Values are stored and read back under these keys, so the writer and the reader must use the
     * same constant for a value to round-trip.
     */
    const val ARG_PACKAGE_ID = "package_id"
    const val ARG_CATEGORY_ID = "category_id"
    const val ARG_POSITION = "position"
    const val ARG_SAMPLE_INFO = "sample_info"
    const val ARG_SHARE_ORDER = "share_order"
    const val ARG_SERVICE_EXPLANATION = "service_explanation"
    const val ARG_ORDER_NO = "order_no"
    const val ARG_ORDER_NUM_LIST = "order_num_list"
    const val ARG_NEXT_BRAND_NAME = "next_brand_name"
    const val ARG_CITY_ID = "city_id"
    const val ARG_STORE_ID = "store_id"
    const val ARG_BRAND = "brand"
    const val ARG_SELECTED_COUPON_INFO = "selected_coupon_info"
    const val ARG_PHOTO_RATIO = "photo_ratio"
    const val ARG_SOURCE = "source"
    const val ARG_MODULE = "module"
    const val ARG_HOST = "host"
    const val ARG_IMG_LIST = "img_list"
    /**
     * The value is from_source, which is a different key from ARG_SOURCE, so a value stored under
     * one is not found under the other.
     */
    const val ARG_PROD_PKG_DETAIL_FROM_SOURCE = "from_source"

    const val SOURCE_LOOK_PHOTO = "look_photo"
    const val SOURCE_CHANGE_LOOK_PHOTO = "change_look_photo"
    const val SOURCE_APPOINT = "appoint"
    const val SOURCE_CHANGE_APPOINT = "change_appoint"

    /**
     * Built once from a localized pattern resource while the object initializes. An invalid
     * pattern there makes ofPattern throw, and that fails the whole object's initialization.
     * DateTimeFormatter is immutable, so one shared instance serves every reader.
     */
    val YEAR_SHOW_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern(BaseApp.APP_CONTEXT.resString(R.string.product_format_year))
    val MONTH_SHOW_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern(BaseApp.APP_CONTEXT.resString(R.string.product_format_month))
    const val ARG_CITY_LIST = "city_list"

    /**
     * Event names are the first argument to BUS.send, as the scroll view below shows, and senders
     * and receivers match on the string value.
     */
    const val EVENT_PRODUCT_DETAIL_BACK_TOP_TOP = "event_product_detail_back_to_top"
    const val EVENT_PRODUCT_DETAIL_HEADER_SCROLL = "event_product_detail_header_scroll"
    const val EVENT_SHOW_CONTACT_SHOPPING_CAR = "event_show_contact_shopping_car"
    const val EVENT_HIDE_CONTACT_SHOPPING_CAR = "event_hide_contact_shopping_car"

    //品牌处理相关
    const val EVENT_PRODUCT_COLLAPSE_BRAND = "event_product_collapse_brand"
    /**
     * CustomNestedScrollView sends expand and collapse with the triggering dy as payload, or 0
     * when a fling ends, and sends next-brand with the scroll type.
     */
    const val EVENT_PRODUCT_EXPAND_BRAND = "event_product_expand_brand"
    const val EVENT_PRODUCT_JUMP_TO_NEXT_BRAND = "event_product_jump_to_next_brand"

    const val EVENT_SUBMIT_ORDER_PAY_SUCCESS = "event_submit_order_pay_success"
    const val EVENT_SUBMIT_ORDER_PAY_FAIL = "event_submit_order_pay_fail"
    const val EVENT_SELECT_ALL_PRODS_TAB = "event_select_all_prods_tab"

    const val EVENT_REFRESH_INDEX_ORDER = "event_refresh_index_order"
    const val EVENT_ORDER_REFRESH = "event_order_refresh"
    const val EVENT_ORDER_UPDATE = "event_order_update"
    const val EVENT_ORDER_CHANGE_APPOINTMENT = "event_order_change_appointment"

    /**
     * Holds only a head element with styles and a non-scalable viewport and has no body, so body
     * content must be joined to it before anything shows. Because list-style is none, bullets are
     * drawn by li::before as 4px black dots. Heading sizes step down 1px per level, from 18px for
     * h1 to 13px for h6.
     */
    const val PRODUCT_SERVICE_WEB =
        """
  <head>
    <style>
      h1 {
        font-size: 18px;
        color: #000;
      }

      h2 {
        font-size: 17px;
        color: #000;
      }

      h3 {
        font-size: 16px;
        color: #000;
      }

      h4 {
        font-size: 15px;
        color: #000;
      }

      h5 {
        font-size: 14px;
        color: #000;
      }

      h6 {
        font-size: 13px;
        color: #000;
      }

      ul,
      li,
      p {
        position: relative;
        list-style: none;
        font-style: normal;
        font-weight: normal;
        font-size: 12px;
        line-height: 19px;
        color: #8c8c8c;
      }

      ul {
        padding: 0;
      }

      li {
        padding: 0 8px;
        margin-top: 8px;
      }

      li::before {
        position: absolute;
        top: 8px;
        left: 0px;
        content: '';
        display: block;
        width: 4px;
        height: 4px;
        border-radius: 50%;
        background-color: #000;
      }
      .green-link {  
         position: relative;
         top: 10px;
         color: #32A842;  
         border-bottom: 1px solid #32A842;
         line-height: 19px;
         font-size: 16px;
         font-weight: bold;
      }
    </style>
    <meta name='viewport' content='width=device-width, initial-scale=1, user-scalable=no'>
  </head>
  """

    const val APPOINT_AGREEMENT_URL = "https://m.photo-studio.example/index.html#/protocol"

    const val URL_MAN_TU = "https://m.partner-studio.example/#/home"

    /**
     * Needs one argument for %s, filled by String.format. An id of 12, for example, ends the path
     * with id=12.
     */
    const val WX_MINI_FAMILY_PATH = "/familyReserve/pages/newProductDetail/index?id=%s"

    /**
     * Takes an integer and then a string, in that order. A non-integer first argument makes
     * String.format throw IllegalFormatConversionException. The arguments 5 and abc fill the last
     * two segments as 5/abc.
     */
    const val WORKPLACE_CHARM_URL = "https://m.photo-studio.example/index.html#/workplaceCharm/%d/%s"

    //支付页面改期图
    const val ORDER_SUBMIT_TIP_DIALOG =
        "https://cdn.photo-studio.example//user-miniapp/assets/image/new/payment/reserve-tip.jpg"

    const val BRAND_IMG_URL_GOLD =
        "https://cdn.photo-studio.example//user-miniapp/assets/image/new/product/gold_service.jpg"
    const val BRAND_IMG_URL_BLUE =
        "https://cdn.photo-studio.example//user-miniapp/assets/image/new/product/blue_service.jpg"

    const val URL_IMG_CONFESSION_SEASON_ORDER =
        "https://cdn.photo-studio.example//user-miniapp/assets/image/new/payment/activityPopImg.png"

    //默认城市为杭州
    const val DEFAULT_CITY_ID = 330100000L

    /**
     * Unlike PRODUCT_SERVICE_WEB, this is a full standalone page with a charset, a title and a
     * body. Its text only states the rules, and nothing here computes the fees. By that text, a
     * 1000 order cancelled within 24 hours costs 150, while a 3000 order would cost 450 but is
     * capped at 300.
     */
    const val REFUND_RULES_WEB =
        """
    <!doctype html>
    <html lang="zh">
      <head>
        <meta charset="UTF-8">
        <meta name="viewport"
            content="width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0">
        <meta http-equiv="X-UA-Compatible" content="ie=edge">
        <style>
          body {
              padding-left:20px;
              padding-right:20px;
              background-color: #F6F6F6;
          }
          h5 {
              font-weight: 400;
              font-size:14px;
              color:#292929;
          }
          ul, li, p {
              position:relative;
              list-style:none;
              font-style:normal;
              font-weight:normal;
              font-size:12px;
              line-height:19px;
              color:#292929;
          }
          strong {
              font-size:14px;
          }
          ul {
              padding:0;
          }
          li {
              padding:0 14px;
              margin-top:8px;
          }
          li::before {
              position:absolute;
              top:7px;
              left:4px;
              content:'';
              display:block;
              width:4px;
              height:4px;
              border-radius:50%;
              background-color:#000;
          }
        </style>
        <title>取消和退款规则</title>
      </head>
      <body>
        <p>
          <h5>
            1. 因您预约的拍摄时间，我们已为您<strong>预留点位：</strong>
          </h5>
          <ul>
            <li>若您距离预约到店时间24小时之前取消订单，将全额退款；</li>
            <li>
              若您在距离预约到店时间已不足24小时取消订单或到店后，因您自身原因取消拍摄或拒绝接受服务的需收取订单金额15%的费用，费用最高不超过300元；
            </li>
            <li>若超过预约到店时间系统无法再为您取消订单，可联系门店改期拍摄；若改期后退款，将收取15%的费用。
            </li>
          </ul>
        </p>
        <p>
          <h5>
            2.若在服务过程中，您因特殊情况，<strong>已化妆未拍摄，将收取订单金额50%的服务费，</strong>费用最高不超过450元，剩余部分将予以退还；
          </h5>
        </p>
        <p>
          <h5>
            3.若您因特殊情况，<strong>已化妆需更改拍摄时间，</strong>可联系门店进行至多1次改期。若选片已完成，<strong>进入修图环节，可支持重新调整修图效果，不可退款。</strong>
          </h5>
        </p>
        <p>
          <h5>4. 若因品牌方原因取消订单，将退还所有费用。</h5>
        </p>
      </body>
    </html>
  """

    /**
     * Captured once as the current date when the object initializes, not on each read. It keeps
     * that value until a caller assigns a new date.
     */
    var selectedDate: LocalDate = LocalDate.now()
    /**
     * Both schedule holders start as null and nothing here resets them. Readers must therefore
     * handle null, and a stored value stays until it is overwritten.
     */
    var scheduleShopParams: ScheduleShopParams? = null
    var scheduleDateParams: ScheduleDateParams? = null
}
