/*
 * Extension helpers for Android code. Resource lookups on Fragment and View funnel into the
 * Context versions. Activity and URL navigation put an optional Bundle under the "extra_bundle"
 * intent extra. A GPS-setting check and a JSON-syntax test round out the file.
 */
@file:JvmName("ResourceKt")

package cn.dorretix.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// 资源相关
fun Context.refColor(id: Int): Int = ContextCompat.getColor(this, id)

fun Context.refColorStateList(id: Int): ColorStateList? = ContextCompat.getColorStateList(this, id)

fun Context.refString(id: Int, vararg obj: Any?): String = resources.getString(id, *obj)

fun Context.refDrawable(id: Int): Drawable = ContextCompat.getDrawable(this, id)!!

fun Context.refPixelSize(id: Int) = resources.getDimensionPixelSize(id)

/**
 * context!! throws when the fragment is not attached, so call these only between attach and
 * detach.
 */
fun Fragment.refColor(id: Int) = context!!.refColor(id)

/**
 * Passes no format arguments, unlike the Context version.
 */
fun Fragment.refString(id: Int) = context!!.refString(id)

fun Fragment.refDrawable(id: Int) = context!!.refDrawable(id)

fun Fragment.refPixelSize(dimen: Int) = context!!.refPixelSize(dimen)

fun View.refColor(id: Int) = context.refColor(id)

fun View.refString(id: Int) = context.refString(id)

fun View.refDrawable(id: Int) = context.refDrawable(id)

fun View.refPixelSize(id: Int) = context.refPixelSize(id)

// 页面跳转
fun Context.navActivity(activityClass: Class<out Activity>, bundle: Bundle?=null) {
    val intent = Intent(this, activityClass)
    // The bundle travels as one extra under "extra_bundle", the same key the other nav helpers
    // use.
    intent.putExtra("extra_bundle", bundle)
    startActivity(intent)
}

/**
 * Starts T with the given extras in its "extra_bundle".
 */
inline fun <reified T : Activity> Context.navActivity(vararg extras: Pair<String, Any?>) =
    navActivity(T::class.java, bundleOf(*extras))

fun Fragment.navActivity(activityClass: Class<out Activity>, bundle: Bundle?=null) {
    val intent = Intent(context, activityClass)
    intent.putExtra("extra_bundle", bundle)
    // Fragment.startActivity throws IllegalStateException if the fragment is not attached to an
    // activity.
    startActivity(intent)
}

fun Context.navUrlScheme(url: String, bundle: Bundle?=null) {
    // If no installed app handles the URI, startActivity throws ActivityNotFoundException.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    intent.putExtra("extra_bundle", bundle)
    startActivity(intent)
}

fun Fragment.navUrlScheme(url: String, bundle: Bundle?=null) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    intent.putExtra("extra_bundle", bundle)
    startActivity(intent)
}

// 手机服务相关
fun Context.isGPSOn(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Reports only whether the GPS provider is enabled in settings, not whether a location fix is
    // available.
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

fun String.isValidJson(): Boolean {
    // Tries an object first, then an array: "[1]" fails JSONObject but passes JSONArray, giving
    // true, while "abc" fails both, giving false.
    try {
        JSONObject(this)
    } catch (e: JSONException) {
        try {
            JSONArray(this)
        } catch (e1: JSONException) {
            return false
        }
    }
    return true
}
