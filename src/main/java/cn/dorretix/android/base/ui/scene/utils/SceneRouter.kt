/*
 * Resolves in-app link strings to scene classes and opens them. parse looks a link up in ROUTE_MAP
 * by its full text, then by scheme, host and path alone, and only when both miss, through
 * uriAlias, whose target link supplies the route and extra query parameters. Query parameters
 * matching a route's declared params are converted to that param's type and packed into a Bundle
 * under the param's name. route then either pops to the root and posts the parameters as an event
 * for the main scene, or pushes the target scene with the parsed and caller-given arguments.
 */
package cn.dorretix.android.base.ui.scene.utils

import android.net.Uri
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.urlDecode
import com.bytedance.scene.Scene
import com.bytedance.scene.interfaces.PushOptions
import com.facebook.common.util.UriUtil

object SceneRouter {

    /**
     * Maps an alias link, matched without its query, to the full link it stands for; the alias
     * resolves only if the target's path is itself a ROUTE_MAP key, otherwise parse returns null.
     */
    private val uriAlias = ArrayMap<String, String>()
    /**
     * Maps a link string, bare or with a fixed query, to the Route giving its scene class name and
     * accepted params.
     */
    private val ROUTE_MAP: ArrayMap<String, Route>
    private const val URI_APP_MAIN = "mainto://app/main"
    private const val URI_APP_LOGIN = "mainto://app/login"
    private const val URI_APP_ORDERS = "mainto://app/main?tab=orders"
    private const val URI_APP_COMMUNITY = "mainto://app/main?tab=community"
    private const val URI_APP_COMMUNITY_BETA = "mainto://app/community_index"
    private const val URI_APP_GIFT_CARD = "mainto://app/gift_card/main"
    private const val URI_APP_WEB = "mainto://app/web"
    private const val URI_APP_COUPON_TABS = "mainto://app/coupon_tabs"
    private const val URI_APP_COUPON_LIST = "mainto://app/coupon_list"

    /**
     * 预约看图
     */
    private const val URI_APP_APPOINT_LOOK_PHOTO = "mainto://app/appointment_look_photo"

    /**
     * 预约看图成功页
     */
    private const val URI_APP_APPOINT_LOOK_PHOTO_SUCCESS = "mainto://app/appointment_look_photo_success"
    private const val URI_APP_REPLENISH_ALIPAY_ACCOUNT = "mainto://app/replenish_alipay_account"
    private const val URI_APP_PRODUCT_DETAIL = "mainto://app/product_detail"
    private const val URI_APP_PACKAGE_DETAIL = "mainto://app/package_detail"
    private const val URI_APP_SELECT_CITY = "mainto://app/select_city"
    private const val URI_APP_CAN_SHOOT_CITY = "mainto://app/can_shoot_city"
    private const val URI_APP_SELECT_SHOP_TIME = "mainto://app/select_shop_time"
    private const val URI_APP_SELECT_APPOINT_PLANS = "mainto://app/appoint/select_plans"
    private const val URI_SHOP_DETAIL = "mainto://app/shop_detail"
    private const val URI_APP_PICK_UP_CODE = "mainto://app/retail_pick_code"
    private const val URI_APP_SELECT_COUPON = "mainto://app/select_coupon"
    private const val URI_APP_ALBUM = "mainto://app/album"
    private const val URI_APP_GIFT_CARD_BUY = "mainto://app/buy_gift_card"
    private const val URI_APP_MY_GIFT_CARD = "mainto://app/my_gift_card"
    private const val URI_APP_VIEW_PDF = "mainto://app/preview_pdf"
    private const val URI_APP_PROFILE = "mainto://app/profile"
    private const val URI_APP_SHOP_LIST = "mainto://app/store_list"
    private const val URI_APP_SHOP_LIST_PAGER = "mainto://app/store_list_pager"
    private const val URI_APP_SET_PWD = "mainto://app/set_pwd"
    private const val URI_APP_REFUND_PRODUCT = "mainto://app/refund_shot"
    private const val URI_APP_SUBMIT_ORDER_SUCCESS = "mainto://app/submit_order_success"
    private const val URI_APP_REFUND_LIST = "mainto://app/refund_list"
    private const val URI_APP_PRIVACY_SETTING = "mainto://app/privacy_setting"
    private const val URI_APP_SHOOTING_REMIND = "mainto://app/shooting_remind"
    private const val URI_APP_COMMUNITY_HOMEPAGE = "mainto://app/community_homepage"
    private const val URI_APP_COMMUNITY_DETAIL = "mainto://app/community_detail"
    private const val URI_APP_COMMUNITY_PUBLISH = "mainto://app/community_publish"
    private const val URI_APP_SHARE_ORDER = "mainto://app/share_order"
    private const val URI_APP_FIND_PASSWORD = "mainto://app/find_password"
    private const val URI_APP_MESSAGE_CENTER = "mainto://app/message_center"

    /**
     * None of these paths is a ROUTE_MAP key, so parse reaches them only through uriAlias.
     */
    private const val URI_ALIAS_HOME = "mainto://app/main_home"
    private const val URI_ALIAS_ALL_PRODS = "mainto://app/main_all_products"
    private const val URI_ALIAS_ORDERS = "mainto://app/main_orders"
    private const val URI_ALIAS_MINE = "mainto://app/main_mine"
    private const val URI_ALIAS_COMMUNITY = "mainto://app/main_community"
    private const val URI_ALIAS_CHANGE_RESERVATION = "mainto://app/change_reservation"
    private const val URI_ALIAS_CROP_IMAGE = "mainto://app/album_crop"
    private const val URI_ALIAS_CHANGE_APPOINT_LOOK_PHOTO = "mainto://app/change_look_photo_reservation"

    init {
        uriAlias[URI_ALIAS_HOME] = "$URI_APP_MAIN?tab=home"
        uriAlias[URI_ALIAS_ALL_PRODS] = "$URI_APP_MAIN?tab=all_products"
        uriAlias[URI_ALIAS_ORDERS] = "$URI_APP_MAIN?tab=orders"
        uriAlias[URI_ALIAS_MINE] = "$URI_APP_MAIN?tab=mine"
        uriAlias[URI_ALIAS_COMMUNITY] = "$URI_APP_MAIN?tab=community"
        // These two aliases share one target path and differ only in the source parameter they
        // add.
        uriAlias[URI_ALIAS_CHANGE_RESERVATION] = "$URI_APP_SELECT_SHOP_TIME?source=change_appoint"
        uriAlias[URI_ALIAS_CHANGE_APPOINT_LOOK_PHOTO] = "$URI_APP_SELECT_SHOP_TIME?source=change_look_photo"
        uriAlias[URI_ALIAS_CROP_IMAGE] = "$URI_APP_ALBUM?is_crop=true"

        // Several keys share one Route: both community links, both coupon links, and the
        // share-order and community-publish links.
        ROUTE_MAP = arrayMapOf(
            URI_APP_MAIN to Route.APP_MAIN,
            URI_APP_LOGIN to Route.APP_CHECK_ONE_LOGIN,
            URI_APP_ORDERS to Route.APP_ORDERS,
            URI_APP_COMMUNITY to Route.APP_COMMUNITY,
            URI_APP_COMMUNITY_BETA to Route.APP_COMMUNITY,
            URI_APP_GIFT_CARD to Route.APP_GIFT_CARD,
            URI_APP_WEB to Route.APP_WEB,
            URI_APP_COUPON_TABS to Route.APP_COUPON_TABS,
            URI_APP_COUPON_LIST to Route.APP_COUPON_TABS,
            URI_APP_APPOINT_LOOK_PHOTO to Route.APP_APPOINT_LOOK_PHOTO,
            URI_APP_APPOINT_LOOK_PHOTO_SUCCESS to Route.APP_APPOINT_LOOK_PHOTO_SUCCESS,
            URI_APP_REPLENISH_ALIPAY_ACCOUNT to Route.APP_REPLENISH_ALIPAY_ACCOUNT,
            URI_APP_PRODUCT_DETAIL to Route.APP_PRODUCT_DETAIL,
            URI_APP_PACKAGE_DETAIL to Route.APP_PACKAGE_DETAIL,
            URI_APP_SELECT_CITY to Route.APP_SELECTED_CITY,
            URI_APP_CAN_SHOOT_CITY to Route.APP_CAN_SHOOT_CITY,
            URI_APP_SELECT_SHOP_TIME to Route.APP_SELECTED_SHOP_TIME,
            URI_APP_SELECT_APPOINT_PLANS to Route.APP_SELECTED_APPOINT_PLANS,
            URI_SHOP_DETAIL to Route.APP_SHOP_DETAIL,
            URI_APP_PICK_UP_CODE to Route.APP_PICK_UP_CODE,
            URI_APP_SELECT_COUPON to Route.APP_SELECT_COUPON,
            URI_APP_ALBUM to Route.APP_ALBUM,
            URI_APP_GIFT_CARD_BUY to Route.APP_GIFT_CARD_BUY,
            URI_APP_MY_GIFT_CARD to Route.APP_MY_GIFT_CARD,
            URI_APP_VIEW_PDF to Route.APP_VIEW_PDF,
            URI_APP_PROFILE to Route.APP_PROFILE,
            URI_APP_SHOP_LIST to Route.APP_SHOP_LIST,
            URI_APP_SHOP_LIST_PAGER to Route.APP_SHOP_LIST_PAGER,
            URI_APP_SET_PWD to Route.APP_SET_PWD,
            URI_APP_REFUND_PRODUCT to Route.APP_REFUND_PRODUCT,
            URI_APP_SUBMIT_ORDER_SUCCESS to Route.APP_SUBMIT_ORDER_SUCCESS,
            URI_APP_REFUND_LIST to Route.APP_REFUND_LIST,
            URI_APP_PRIVACY_SETTING to Route.APP_PRIVACY_SETTING,
            URI_APP_SHOOTING_REMIND to Route.APP_SHOOTING_REMIND,
            URI_APP_COMMUNITY_HOMEPAGE to Route.APP_COMMUNITY_HOMEPAGE,
            URI_APP_COMMUNITY_DETAIL to Route.APP_COMMUNITY_DETAIL,
            URI_APP_COMMUNITY_PUBLISH to Route.APP_COMMUNITY_PUBLISH,
            URI_APP_SHARE_ORDER to Route.APP_COMMUNITY_PUBLISH,
            URI_APP_FIND_PASSWORD to Route.APP_FIND_PASSWORD,
            URI_APP_MESSAGE_CENTER to Route.APP_MESSAGE_CENTER
        )
    }

    private fun parse(uriString: String): Pair<String, Bundle?>? {
        val uri = UriUtil.parseUriOrNull(uriString) ?: return null
        // getQueryParameter gives the decoded first value, so a repeated key keeps only its first
        // occurrence.
        val uriParams = mutableMapOf<String, String?>().apply {
            uri.queryParameterNames.forEach { key ->
                put(key, uri.getQueryParameter(key))
            }
        }

        val uriNoParams = uri.uriOnlyPath()
        var pageInfo = ROUTE_MAP[uriString] ?: ROUTE_MAP[uriNoParams]
        // an alias is only used when the path has no route of its own
        val uriAlias = SceneRouter.uriAlias[uriNoParams]?.takeIf { it.isNotEmpty() && pageInfo == null } ?: ""

        if (uriAlias.isNotEmpty()) {
            val aliasUri = Uri.parse(uriAlias) ?: return null
            pageInfo = ROUTE_MAP[aliasUri.uriOnlyPath()]
            // Alias parameters are written after the link's own, so on a shared key the alias
            // value replaces the link's.
            aliasUri.queryParameterNames.forEach { key ->
                uriParams[key] = if (key == "url") {
                    aliasUri.getQueryParameter(key)?.urlDecode()
                } else {
                    aliasUri.getQueryParameter(key)
                }
            }
        }

        if (pageInfo == null) return null

        val sceneClass = pageInfo.sceneClass
        // Only query keys matching a declared param by name or alias are kept, each stored under
        // the param's name; if a link carries both the name and an alias of one param, two pairs
        // are added and bundleOf keeps the later one.
        val sceneParams = buildList<Pair<String, Any?>> {
            uriParams.forEach { (key, value) ->
                pageInfo.params.forEach {
                    if (it.name == key || it.alias == key) {
                        val castValue: Any? = when (it.type) {
                            String::class.java -> value
                            // Only the exact text "true" gives true; "1", "TRUE" or a missing
                            // value give false.
                            Boolean::class.java -> value == "true"
                            // A present but non-numeric value makes the whole link unparseable
                            // (null); only an absent value falls back to zero.
                            Int::class.java -> value?.run { toIntOrNull() ?: return null } ?: 0
                            Long::class.java -> value?.run { toLongOrNull() ?: return null } ?: 0L
                            Float::class.java -> value?.run { toFloatOrNull() ?: return null } ?: 0F
                            Double::class.java -> value?.run { toDoubleOrNull() ?: return null } ?: 0.0
                            else -> it.type.cast(value)
                        }
                        add(it.name to castValue)
                    }
                }
            }
        }
        // An empty parameter list yields a null Bundle rather than an empty one.
        return sceneClass to sceneParams.takeIf { it.isNotEmpty() }?.toTypedArray()?.let(::bundleOf)
    }

    private fun Uri.uriOnlyPath(): String {
        return "$scheme://$host$path"
    }

    /**
     * Same as the four-argument route with no extra arguments.
     */
    fun route(
        scene: BaseScene,
        uriString: String,
        pushOptions: PushOptions
    ) {
        route(scene, uriString, null, pushOptions)
    }

    /**
     * A link that parse rejects is only logged; nothing is popped or pushed.
     */
    fun route(
        scene: BaseScene,
        uriString: String,
        bundle: Bundle?,
        pushOptions: PushOptions
    ) {
        val pageData = parse(uriString)

        if (pageData == null) {
            Logger.e("parse uri; $uriString fail.")
            return
        }

        @Suppress("UNCHECKED_CAST")
        if (pageData.first == Route.APP_MAIN.sceneClass) {
            scene.popToRoot()
            BUS.send(
                "event_main_params",
                pageData.second?.keySet()?.joinToString("&") { "$it=${pageData.second?.get(it)}" }
            )
        } else {
            // Parsed arguments go in first and the caller's bundle second, so a caller value
            // overrides a link value under the same key.
            val args = Bundle().also { args ->
                pageData.second?.let { args.putAll(it) }
                bundle?.let { args.putAll(it) }
            }
            // The class is loaded by name, so a sceneClass naming no class throws
            // ClassNotFoundException; the cast to a Scene subclass is unchecked.
            scene.push(Class.forName(pageData.first) as Class<out Scene>, args, pushOptions)

        }
    }
}
