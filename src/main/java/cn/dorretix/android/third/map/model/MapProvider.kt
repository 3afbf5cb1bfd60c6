/*
 * Lists the supported map providers; GAO_DE is currently the only entry.
 */
package cn.dorretix.android.third.map.model

/**
 * @title   ：地图提供商，目前就高德
 */
enum class MapProvider {
    GAO_DE
}
