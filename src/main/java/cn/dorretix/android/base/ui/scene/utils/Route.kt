package cn.dorretix.android.base.ui.scene.utils

/**
 * 路由
 *
 * @property sceneClass 场景类名
 * @property params 入参
 * @constructor Create Route
 */
enum class Route(
    val sceneClass: String,
    val params: Array<RouteParam<*>> = arrayOf()
) {
    /**
     * 首页
     */
    APP_MAIN(
        "cn.dorretix.maintoapp.scene.MainScene",
        arrayOf(
            RouteParam("tab", String::class.java),
            RouteParam("brand", String::class.java),
            RouteParam("orderState", String::class.java, "order_state")
        )
    ),

    /**
     * 过渡页
     */
    APP_CHECK_ONE_LOGIN(
        "cn.dorretix.android.module.login.scene.CheckOneLoginScene",
        arrayOf(RouteParam("to_main", Boolean::class.java))
    ),

    /**
     * 登录页
     */
    APP_LOGIN(
        "cn.dorretix.android.module.login.scene.StartLoginScene",
        arrayOf(RouteParam("to_main", Boolean::class.java))
    ),

    /**
     * 礼品卡首页
     */
    APP_GIFT_CARD("cn.dorretix.android.module.giftcard.scene.GiftCardMainScene", arrayOf()),

    /**
     * Web页
     */
    APP_WEB(
        "cn.dorretix.android.service.web.scene.WebScene", arrayOf(
            RouteParam("url", String::class.java),
            RouteParam("app_inside_source", String::class.java, "source"),
            RouteParam("order_no", String::class.java, "orderNo"),
        )
    ),

    /**
     * 优惠券
     */
    APP_COUPON_TABS("cn.dorretix.android.module.coupon.scene.CouponTabsScene", arrayOf()),

    /**
     * 查看预约照片
     */
    APP_APPOINT_LOOK_PHOTO(
        "cn.dorretix.android.module.order.scene.AppointmentReviewPhotoScene", arrayOf(
            RouteParam("order_no", String::class.java, "orderNo")
        )
    ),

    /**
     * 预约照片提交成功
     */
    APP_APPOINT_LOOK_PHOTO_SUCCESS(
        "cn.dorretix.android.module.order.scene.AppointmentPhotoSuccessScene", arrayOf(
            RouteParam("order_no", String::class.java, "orderNo")
        )
    ),

    /**
     * 补充支付宝账号
     */
    APP_REPLENISH_ALIPAY_ACCOUNT(
        "cn.dorretix.android.module.order.scene.ReplenishAliAccountScene", arrayOf(
            RouteParam("order_no", String::class.java, "orderNo")
        )
    ),

    /**
     * 零售商品详情
     */
    APP_PRODUCT_DETAIL(
        "cn.dorretix.android.module.product.scene.ProductDetailScene", arrayOf(
            RouteParam("category_id", Long::class.java, "id"),
            RouteParam("module", String::class.java),
            RouteParam("store_id", Long::class.java, "storeId"),
            RouteParam("from_source", String::class.java, "fromSource"),
        )
    ),

    /**
     * 零售套餐详情
     */
    APP_PACKAGE_DETAIL(
        "cn.dorretix.android.module.product.scene.PackageDetailScene", arrayOf(
            RouteParam("package_id", Long::class.java, "id"),
            RouteParam("module", String::class.java),
            RouteParam("store_id", Long::class.java, "storeId"),
            RouteParam("from_source", String::class.java, "fromSource"),
        )
    ),

    /**
     * 选择城市
     */
    APP_SELECTED_CITY(
        "cn.dorretix.android.service.store.scene.SelectCityScene", arrayOf(
            RouteParam("source", String::class.java)
        )
    ),


    /**
     * 可拍城市列表
     */
    APP_CAN_SHOOT_CITY(
        "cn.dorretix.android.service.store.scene.CanShootCityScene", arrayOf(
            RouteParam("source", String::class.java)
        )
    ),

    /**
     * 选择时间与地址
     */
    APP_SELECTED_SHOP_TIME(
        "cn.dorretix.android.module.product.scene.SelectShopTimeScene", arrayOf(
            RouteParam("source", String::class.java), RouteParam(
                "order_no", String::class.java, "orderNo"
            )
        )
    ),

    /**
     * 选择摄影套餐
     */
    APP_SELECTED_APPOINT_PLANS("cn.dorretix.android.module.product.scene.SelectPlanScene", arrayOf()),

    /**
     * 零售取货码页
     */
    APP_PICK_UP_CODE(
        "cn.dorretix.android.module.order.scene.RetailPickUpScene", arrayOf(
            RouteParam("order_id", Long::class.java, "orderId"),
            RouteParam("retail_order_no", String::class.java, "retailOrderNo"),
            RouteParam("source", String::class.java),
        )
    ),

    /**
     * 门店详情
     */
    APP_SHOP_DETAIL(
        "cn.dorretix.android.service.store.scene.ShopDetailScene", arrayOf(
            RouteParam("shop_id", Long::class.java, "id")
        )
    ),

    /**
     * 选择优惠券
     */
    APP_SELECT_COUPON(
        "cn.dorretix.android.module.coupon.scene.SelectCouponTabsScene", arrayOf(
            RouteParam("just_show", Boolean::class.java)
        )
    ),

    /**
     * 订单主页
     */
    APP_ORDERS(
        "cn.dorretix.maintoapp.scene.MainScene", arrayOf(
            RouteParam("tab", String::class.java)
        )
    ),

    /**
     * 图片选择
     */
    APP_ALBUM(
        "cn.dorretix.android.module.mine.scene.AlbumScene", arrayOf(
            RouteParam("is_crop", Boolean::class.java)
        )
    ),


    /**
     * 礼品卡购买
     */
    APP_GIFT_CARD_BUY(
        "cn.dorretix.android.module.giftcard.scene.GiftCardBuyScene", arrayOf(
            RouteParam("gift_card_topic_id", Long::class.java, "id"),
            RouteParam("gift_card_cover_id", Long::class.java, "coverId")
        )
    ),

    /**
     * PDF预览
     */
    APP_VIEW_PDF(
        "cn.dorretix.android.service.photo.scene.PdfScene", arrayOf(
            RouteParam("url", String::class.java)
        )
    ),

    /**
     * 个人主页
     */
    APP_PROFILE("cn.dorretix.android.module.mine.scene.ProfileScene", arrayOf()),

    /**
     * 设置密码
     */
    APP_SET_PWD("cn.dorretix.android.module.login.scene.SetPwdScene", arrayOf()),

    /**
     * 某个城市门店列表
     */
    APP_SHOP_LIST("cn.dorretix.android.service.store.scene.ShopListOfCityScene", arrayOf()),

    /**
     * 门店列表
     */
    APP_SHOP_LIST_PAGER(
        "cn.dorretix.android.service.store.scene.ShopListPagerOfCityScene",
        arrayOf()
    ),

    /**
     * 零售退款详情
     */
    APP_REFUND_PRODUCT("cn.dorretix.android.module.order.scene.RefundDetailScene", arrayOf(
        RouteParam("order_no", String::class.java, "orderNo")
    )),

    /**
     * 零售退款申请
     */
    APP_REFUND_LIST("cn.dorretix.android.module.order.scene.RetailRefundListScene", arrayOf(
        RouteParam("order_no", String::class.java, "orderNo")
    )),

    /**
     * 零售订单提交成功
     */
    APP_SUBMIT_ORDER_SUCCESS("cn.dorretix.android.module.product.scene.SubmitOrderSuccessScene", arrayOf()),

    /**
     * 礼品卡列表
     */
    APP_MY_GIFT_CARD("cn.dorretix.android.module.giftcard.scene.GiftCardMainScene", arrayOf()),

    /**
     * 穿搭
     */
    APP_COMMUNITY("cn.dorretix.android.module.community.scene.CommunityScene", arrayOf(
        RouteParam("tagId", Long::class.java),
    )),

    /**
     * 隐私设置
     */
    APP_PRIVACY_SETTING("cn.dorretix.android.module.mine.scene.PrivacySettingScene", arrayOf()),

    /**
     * 穿搭个人主页
     */
    APP_COMMUNITY_HOMEPAGE("cn.dorretix.android.module.community.scene.CommunityHomePageScene", arrayOf()),

    /**
     * 帖子详情
     */
    APP_COMMUNITY_DETAIL("cn.dorretix.android.module.community.scene.CommunityDetailScene", arrayOf(
        RouteParam("community_id", Long::class.java, "id"),
    )),

    /**
     * 发布穿搭或者编辑
     */
    APP_COMMUNITY_PUBLISH("cn.dorretix.android.module.community.scene.CommunityPublishScene", arrayOf(
        RouteParam("community_id", Long::class.java, "id"),
        RouteParam("tagId", Long::class.java),
    )),

    /**
     * 预约拍摄前温馨提示
     */
    APP_SHOOTING_REMIND("cn.dorretix.android.module.home.scene.ShootingRemindScene", arrayOf(
        RouteParam("order_no", String::class.java, "orderNo"),
        RouteParam("from_source", String::class.java, "fromSource"),
    )),

    /**
     * 忘记密码
     */
    APP_FIND_PASSWORD("cn.dorretix.android.module.login.scene.FindPwdScene", arrayOf()),

    /**
     * 消息中心
     */
    APP_MESSAGE_CENTER("cn.dorretix.android.module.home.scene.MessageScene", arrayOf()),
}
