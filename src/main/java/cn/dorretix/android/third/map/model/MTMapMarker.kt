/*
 * A map marker made of a position and a drawable resource id for its icon.
 */
package cn.dorretix.android.third.map.model

import androidx.annotation.DrawableRes
import java.io.Serializable

class MTMapMarker(val position: LatLng, @DrawableRes val icon: Int) : Serializable
