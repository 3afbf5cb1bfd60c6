/*
 * Holds compile-time constants for the community module: argument keys, content and search type
 * values, app route URIs, user level codes, the list page size, spm field and event names, and
 * event identifiers. Because each is a const val in an object, its value is inlined where it is
 * used, so changing one means recompiling every caller; the object keeps no state.
 */
package cn.dorretix.android.module.community.utils

object Constant {

    /**
     * Each ARG_ value serves as a key, so two constants sharing the same string would read and
     * overwrite each other's value.
     */
    const val ARG_URL = "url"

    /**
     * The string here differs from the constant's name, so a search by value must use the string,
     * not the name.
     */
    const val ARG_PHOTO_IDS = "order_photo_ids"

    const val ARG_ALBUM_PHOTO = "album_photo"

    const val ARG_COMMUNITY_DETAIL = "community_detail"

    /**
     * The three allowed values for a content type; they are compared as plain strings, so case
     * must match exactly.
     */
    const val TYPE_NATIVE = "native"
    const val TYPE_MINI_PROGRAM = "mini_program"
    const val TYPE_H5 = "h5"

    const val ARG_IS_MODIFY_COMMUNITY = "is_modify_community"

    const val COMMUNITY_IS_EDIT = "is_circle_edit"

    const val COMMUNITY_CONTENT_ID = "community_id"

    const val COMMUNITY_ITEM_DETAIL_INFO = "item_detail_info"
    const val ARG_URL_IMG_LIST = "img_list"
    const val ARG_POSITION = "position"
    const val ARG_ALLOW_CHOOSE_COUNT = "allow_choose_photo_count"

    const val ROUTE_APP_PACKAGE_DETAIL = "mainto://app/package_detail"
    const val ROUTE_APP_PRODUCT_DETAIL = "mainto://app/product_detail"
    const val ROUTE_APP_WEB = "mainto://app/web"

    /**
     * Unlike the other routes, this one carries a fixed query parameter inside the constant
     * itself.
     */
    const val ROUTE_APP_LOGIN = "mainto://app/login?to_main=false"

    const val ROUTE_APP_PROFILE = "mainto://app/profile"

    /**
     * Level codes are lowercase strings; a value outside these four matches none of them.
     */
    const val USER_LEVEL_V1 = "v1"
    const val USER_LEVEL_V2 = "v2"
    const val USER_LEVEL_V3 = "v3"
    const val USER_LEVEL_V4 = "v4"

    /**
     * Number of items per page, so a list of 25 needs three requests: 10, 10 and 5.
     */
    const val COMMON_PAGE_SIZE = 10

    const val BRAND_HIMO_APP = "himo_app"

    const val COMMUNITY_TYPE_OFFICIAL = "official"

    const val ARG_SEARCH_TYPE = "search_type"
    /**
     * Values stored under ARG_SEARCH_TYPE; one is picked per search.
     */
    const val SEARCH_TYPE_SELECT = "search_type_select"
    const val SEARCH_TYPE_RECOMMEND = "search_type_recommend"
    const val SEARCH_TYPE_HOT = "search_type_hot"
    const val SEARCH_TYPE_NEW = "search_type_new"

    const val SEARCH_KEY_WORD = "search_key_word"

    const val ARG_PHOTO_RATIO = "photo_ratio"

    //spm
    const val SPM_PAGE_NAME ="page_name"
    const val SPM_CONTENT_TYPE ="content_type"
    const val SPM_CONTENT_ID ="content_id"
    const val SPM_TAGS = "tags"
    const val SPM_TITLE = "title"
    const val SPM_PRODUCT_ID = "product_id"
    const val SPM_PRODUCT_NAME = "product_name"
    const val SPM_BRAND = "brand"
    const val SPM_IS_HIMO = "is_himo"
    const val SPM_CUR_SPM = "cur_spm"
    const val SPM_PRE_SPM = "pre_spm"
    const val SPM_DURATION = "duration"
    const val SPM_PHOTO_CNT = "photo_cnt"

    const val SPM_IS_LIKE = "is_like"

    const val SPM_HAS_LOCAL_PHOTO ="is_has_local_photo"

    const val SPM_FROM_PAGE_NAME = "from_page_name"

    /**
     * SPM_EVENT_ values are event names, while the other SPM_ values above are field keys sent
     * with them.
     */
    const val SPM_EVENT_DELETE_CLICK = "delete_click"

    const val SPM_EVENT_EDIT_CLICK = "edit_click"
    const val SPM_EVENT_PUBLISH_CLICK = "publish_click"

    const val SPM_EVENT_LIKE_CLICK = "like_click"

    const val SPM_EVENT_SHARE_CLICK = "share_click"


    const val SPM_EVENT_POPUP_VIEW = "popup_view"
    const val SPM_EVENT_CONTENT_SHOW_UP = "content_show_up"

    const val SPM_EVENT_CONTENT_CLICK = "content_click"

    const val SPM_POPUP_TITLE = "popup_title"

    /**
     * EVENT_ values all begin with "event_", which keeps them apart from the SPM_EVENT_ names.
     */
    const val EVENT_REFRESH_TIP_VIEW = "event_community_refresh_tip_view"

    const val EVENT_COMMUNITY_PAGE_VIEW = "event_community_page_view"

    const val EVENT_COMMUNITY_LIKE = "event_community_like"

    const val EVENT_COMMUNITY_UNLIKE = "event_community_unlike"

    const val EVENT_COMMUNITY_DELETE = "event_community_delete"
    const val EVENT_COMMUNITY_EDIT = "event_community_edit"

    const val EVENT_COMMUNITY_REFRESH_LIST = "event_community_refresh_list"

    const val EVENT_COMMUNITY_NEW_PUBLISH = "event_community_new_publish"

    const val EVENT_POP_PUBLISH_SCENE = "event_pop_publish_scene"

    const val EVENT_AUTH_COMMUNITY_AGREEMENT = "event_auth_community_agreement"
}
