package cn.dorretix.android.third.map.model

import java.io.Serializable

/**
 * A point on the map, in degrees.
 */
class LatLng(val latitude: Double, val longitude: Double) : Serializable
