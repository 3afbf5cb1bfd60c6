/*
 * Positioning modes, which GLocateClient maps onto the matching AMap location modes.
 */
package cn.dorretix.android.third.map.model

enum class LocateMode {
    HIGH_ACCURACY,
    BATTERY_SAVING,
    DEVICE_SENSORS
}
