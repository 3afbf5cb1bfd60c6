/*
 * Kotlin extensions for ByteDance Scene pages and Context. They read resources and convert units
 * through the scene's Resources, check permissions and location state, measure the screen, and
 * route between scenes. Most of them use sceneContext!! or activity!!, so they are meant to be
 * called while the scene is attached, or they throw NullPointerException. Both route overloads
 * pass the arguments through BaseScene.combinationSpmBundle before SceneRouter gets them. Small
 * builder helpers build PushOptions and PopOptions.
 */
package cn.dorretix.android.base.ui.ext

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.SceneRouter

import com.bytedance.scene.Scene
import com.bytedance.scene.interfaces.PopOptions
import com.bytedance.scene.interfaces.PushOptions

/**
 * format resource string.
 */
inline fun Scene.resString(@StringRes redId: Int, vararg obj: Any) =
    resources.getString(redId, *obj)

/**
 * get color with [androidx.core.content.ContextCompat]
 */
inline fun Scene.resColor(@ColorRes redId: Int) =
    ContextCompat.getColor(sceneContext!!, redId)

/**
 * get color state list with [androidx.core.content.ContextCompat]
 */
inline fun Scene.resColorStateList(@ColorRes redId: Int) =
    ContextCompat.getColorStateList(sceneContext!!, redId)

/**
 * get drawable with [androidx.core.content.ContextCompat]
 */
inline fun Scene.resDrawable(@DrawableRes redId: Int) =
    ContextCompat.getDrawable(sceneContext!!, redId)

/**
 * Returns the dimension as an unrounded float in pixels. Use resPixelSize for an integer size.
 */
inline fun Scene.resDimen(@DimenRes redId: Int) =
    resources.getDimension(redId)

/**
 * Rounds to whole pixels, and a nonzero dimension never rounds down to 0 px.
 */
inline fun Scene.resPixelSize(@DimenRes redId: Int) =
    resources.getDimensionPixelSize(redId)

/**
 * get string-array with [getResources]StringArray()
 */
inline fun Scene.resStringArray(@ArrayRes redId: Int) =
    resources.getStringArray(redId)

/**
 * get int-array with [getResources]IntArray()
 */
inline fun Scene.resIntArray(@ArrayRes redId: Int) =
    resources.getIntArray(redId)

/**
 * get text-array with [getResources]TextArray()
 */
inline fun Scene.resTextArray(@ArrayRes redId: Int) =
    resources.getTextArray(redId)

/**
 * px to dp.
 */
fun Scene.px2dp(pxValue: Float): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 before toInt rounds positive values to the nearest integer. For example, 100 px
    // at density 3 gives 33.33 + 0.5 = 33.83, which becomes 33 dp.
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * dp to px.
 */
fun Scene.dp2px(dipValue: Float): Int {
    val scale = resources.displayMetrics.density
    // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
    return (dipValue * scale + 0.5f).toInt()
}

/**
 * px to sp.
 */
fun Scene.px2sp(pxValue: Float): Int {
    // scaledDensity includes the user's font-size setting, so the result changes when that setting
    // changes, not only with screen density.
    val fontScale = resources.displayMetrics.scaledDensity
    return (pxValue / fontScale + 0.5f).toInt()
}

/**
 * sp to px.
 */
fun Scene.sp2px(spValue: Float): Int {
    val fontScale = resources.displayMetrics.scaledDensity
    return (spValue * fontScale + 0.5f).toInt()
}

/**
 * Works with any Context, unlike Scene.checkPermission, which needs an attached scene.
 */
fun Context.permitted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Context.isLocationEnabled(): Boolean {
    // A missing LocationManager service is reported as location disabled instead of throwing.
    val locationManager = ContextCompat.getSystemService(this, LocationManager::class.java)
        ?: return false
    return LocationManagerCompat.isLocationEnabled(locationManager)
}

val Scene.screenWidth: Int
    get() {
        val point = Point()
        val manager = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Display.getSize gives the size of the area apps can use, which may leave out system
        // decorations such as the navigation bar.
        manager.defaultDisplay.getSize(point)
        return point.x
    }

val Scene.screenHeight: Int
    get() {
        val point = Point()
        val manager = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        manager.defaultDisplay.getSize(point)
        return point.y
    }

fun Scene.checkPermission(permission: String) =
    ContextCompat.checkSelfPermission(sceneContext!!, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Pushes the scene for uriString with no extra arguments. combinationSpmBundle(null) still
 * supplies the bundle that goes to SceneRouter.
 */
fun BaseScene.route(
    uriString: String,
    pushOptions: PushOptions = PushOptions.Builder().build()
) {
    SceneRouter.route(
        this,
        uriString,
        combinationSpmBundle(null),
        pushOptions
    )
}

/**
 * Same as the overload above, but the caller's args go through combinationSpmBundle before
 * routing.
 */
fun BaseScene.route(
    uriString: String,
    args: Bundle,
    pushOptions: PushOptions = PushOptions.Builder().build()
) {
    SceneRouter.route(
        this,
        uriString,
        combinationSpmBundle(args),
        pushOptions
    )
}

fun BaseScene.openAppSetting() {
    val intent = Intent()
    // The flag starts the settings screen as a new task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // The package-scheme Uri points the settings screen at this app's own details page.
    intent.data = Uri.fromParts("package", activity?.packageName, null)
    activity!!.startActivity(intent)
}

/**
 * Lets callers configure a PushOptions.Builder in a lambda and get the built options. popOption
 * does the same for PopOptions.
 */
fun pushOption(block: PushOptions.Builder.() -> Unit): PushOptions {
    return PushOptions.Builder().apply(block).build()
}

fun popOption(block: PopOptions.Builder.() -> Unit): PopOptions {
    return PopOptions.Builder().apply(block).build()
}
