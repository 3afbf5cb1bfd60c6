/*
 * Keeps the onboarding guide flags in KV as booleans. Each flag is keyed by a module name prefixed
 * with a version string, so changing that prefix makes every flag read false again because the old
 * keys are no longer looked up. Each getter reads KV directly with a false default. Each setter
 * records the value in a volatile field and writes it through KV.edit. The bare prefix is also the
 * key for an integer guide version.
 */
package cn.dorretix.android.base.cask

import cn.dorretix.android.arch.utils.store.KV

/**
 * 首页的Guide流程，需要在版本变更时变化。
 */
object GuideCask {
    /**
     * This is the prefix for every key below and also the key of guideVersion; for example,
     * MODULE_HOME resolves to "2.0.0guide_module_home".
     */
    private const val APP_VERSION_CODE = "2.0.0"
    private const val MODULE_HOME = "${APP_VERSION_CODE}guide_module_home"
    private const val MODULE_MINE = "${APP_VERSION_CODE}guide_module_mine"
    /**
     * Unlike the other module keys, this suffix leaves out the "module_" part.
     */
    private const val MODULE_COMMUNITY = "${APP_VERSION_CODE}guide_community"

    //商品模块
    private const val MODULE_PRODUCT_ALL = "${APP_VERSION_CODE}guide_module_prod_all"
    private const val MODULE_PRODUCT_SELECT_STORE = "${APP_VERSION_CODE}guide_module_prod_select_store"
    private const val MODULE_PRODUCT_SELECT_DATE = "${APP_VERSION_CODE}guide_module_prod_select_date"
    private const val MODULE_PRODUCT_CHANGE_PRODUCT = "${APP_VERSION_CODE}guide_module_prod_change_product"

    @Volatile
    private var cachedGuideVersion = 0

    /**
     * It is stored under the bare prefix, which no boolean key equals because each of them adds a
     * suffix, and it defaults to 0.
     */
    var guideVersion: Int
        get() = KV.get(APP_VERSION_CODE, 0)
        set(value) {
            cachedGuideVersion = value
            KV.edit { putInt(APP_VERSION_CODE, cachedGuideVersion) }
        }

    @Volatile
    private var cachedGuideHome = false

    var guideHome: Boolean
        get() = KV.get(MODULE_HOME, false)
        set(value) {
            cachedGuideHome = value
            // The write uses value directly instead of the cached field, but both hold the same
            // value at this point.
            KV.edit { putBoolean(MODULE_HOME, value) }
        }

    @Volatile
    private var cachedGuideMine = false

    var guideMine: Boolean
        get() = KV.get(MODULE_MINE, false)
        set(value) {
            cachedGuideMine = value
            KV.edit { putBoolean(MODULE_MINE, cachedGuideMine) }
        }

    @Volatile
    private var cachedGuideAllProd = false

    var guideAllProd: Boolean
        get() = KV.get(MODULE_PRODUCT_ALL, false)
        set(value) {
            cachedGuideAllProd = value
            KV.edit { putBoolean(MODULE_PRODUCT_ALL, cachedGuideAllProd) }
        }

    @Volatile
    private var cacheServiceHome: Boolean = false

    var guideCommunity: Boolean
        get() = KV.get(MODULE_COMMUNITY, false)
        set(value) {
            // The community flag's value is stored in the field named cacheServiceHome.
            cacheServiceHome = value
            KV.edit { putBoolean(MODULE_COMMUNITY, cacheServiceHome) }
        }

    @Volatile
    private var cachedGuideProdSelectStore = false

    var guideProdSelectStore: Boolean
        get() = KV.get(MODULE_PRODUCT_SELECT_STORE, false)
        set(value) {
            cachedGuideProdSelectStore = value
            KV.edit { putBoolean(MODULE_PRODUCT_SELECT_STORE, cachedGuideProdSelectStore) }
        }

    @Volatile
    private var cachedGuideProdSelectDate = false

    var guideProdSelectDate: Boolean
        get() = KV.get(MODULE_PRODUCT_SELECT_DATE, false)
        set(value) {
            cachedGuideProdSelectDate = value
            KV.edit { putBoolean(MODULE_PRODUCT_SELECT_DATE, cachedGuideProdSelectDate) }
        }

    @Volatile
    private var cachedGuideProdChangeProduct = false

    var guideProdChangeProduct: Boolean
        get() = KV.get(MODULE_PRODUCT_CHANGE_PRODUCT, false)
        set(value) {
            cachedGuideProdChangeProduct = value
            KV.edit { putBoolean(MODULE_PRODUCT_CHANGE_PRODUCT, cachedGuideProdChangeProduct) }
        }
}
