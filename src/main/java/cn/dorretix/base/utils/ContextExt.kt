/*
 * Context extensions for converting between px, dp and sp, reading the screen size, checking
 * whether an app is installed, and starting map or dialer activities. Top-level wrappers expose
 * the same helpers with the context passed as the first argument. The conversions multiply or
 * divide by the display density or scaledDensity, then add 0.5 before truncating, so positive
 * results round to the nearest pixel. nav2Store checks three map packages in a fixed order and
 * opens the first installed one with an app-specific URI.
 */
package cn.dorretix.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import cn.dorretix.android.arch.utils.Toaster

import kotlin.Pair

fun Context.px2dp(pxValue: Number): Int {
    val scale: Float = resources.displayMetrics.density
    // Example: 90 px at density 3.0 gives 90 / 3 + 0.5 = 30.5, which truncates to 30.
    return (pxValue.toFloat() / scale + 0.5f).toInt()
}

fun Context.dp2px(dipValue: Number): Int {
    val scale: Float = resources.displayMetrics.density
    // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which is 28.
    return (dipValue.toFloat() * scale + 0.5f).toInt()
}

fun Context.px2sp(pxValue: Float): Int {
    // scaledDensity includes the user's font size setting, so sp results change when that setting
    // changes.
    val fontScale: Float = resources.displayMetrics.scaledDensity
    return (pxValue / fontScale + 0.5f).toInt()
}

fun Context.sp2px(spValue: Number): Int {
    val fontScale: Float = resources.displayMetrics.scaledDensity
    return (spValue.toFloat() * fontScale + 0.5f).toInt()
}

fun Context.screenWidth(): Int {
    val manager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val point = Point()
    // getSize reports the size in pixels and may leave out areas taken by system decorations.
    manager.defaultDisplay.getSize(point)
    return point.x
}

fun Context.screenHeight(): Int {
    val manager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val point = Point()
    manager.defaultDisplay.getSize(point)
    return point.y
}

fun Context.checkApkExist(packageName: String): Boolean {
    // An empty name returns false without asking the package manager.
    if (packageName.isEmpty()) {
        return false
    }
    return try {
        this.packageManager.getApplicationInfo(
            packageName,
            PackageManager.GET_UNINSTALLED_PACKAGES
        )
        true
    } catch (exception: PackageManager.NameNotFoundException) {
        false
    }
}

fun Context.nav2Store(latLng: Pair<Double, Double>, storeName: String) {
    // If several map apps are installed, the first match in this order wins. latLng.first is
    // passed as lat and latLng.second as lon.
    if (this.checkApkExist("com.autonavi.minimap")) {
        //存在高德，启动高德
        val uri =
            Uri.parse("androidamap://viewMap?sourceApplication=${AppInfoUtils.pkgName()}&poiname=$storeName&lat=${latLng.first}&lon=${latLng.second}&dev=0")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    } else if (this.checkApkExist("com.baidu.BaiduMap")) {
        //存在百度，启动百度
        val uri =
            Uri.parse("baidumap://map/marker?location=${latLng.first},${latLng.second}&title=$storeName")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    } else if (this.checkApkExist("com.tencent.map")) {
        val uri =
            Uri.parse("qqmap://map/marker?marker=coord${latLng.first},${latLng.second};title=$storeName")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    } else {
        // If none of the three map apps is installed, only a toast is shown and no activity is
        // started.
        Toaster.toast("请先安装高德地图客户端")
    }
}

fun Context.call(phone: String?) {
    this.startActivity(Intent().apply {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        action = Intent.ACTION_DIAL
        data = Uri.parse("tel:${phone}")
    })
}

// The same helpers called with the context as first argument.
@JvmName("dp2pxOf")
fun dp2px(context: Context, dipValue: Number) = context.dp2px(dipValue)

/**
 * JvmName keeps each wrapper from clashing with its extension. Context.sp2px compiles to a static
 * sp2px(Context, Number) in the same file class, which has this wrapper's signature.
 */
@JvmName("sp2pxOf")
fun sp2px(context: Context, spValue: Number) = context.sp2px(spValue)

@JvmName("screenWidthOf")
fun screenWidth(context: Context) = context.screenWidth()

@JvmName("screenHeightOf")
fun screenHeight(context: Context) = context.screenHeight()

/**
 * The vararg is re-spread with * so that each argument is passed on separately rather than as one
 * array.
 */
fun refString(context: Context, id: Int, vararg obj: Any?) = context.refString(id, *obj)

fun refColor(context: Context, id: Int) = context.refColor(id)

fun refDrawable(context: Context, id: Int) = context.refDrawable(id)

fun refColorStateList(context: Context, id: Int) = context.refColorStateList(id)

fun navActivity(context: Context, activityClass: Class<out Activity>, bundle: Bundle? = null) =
    context.navActivity(activityClass, bundle)

fun navUrlScheme(context: Context, url: String, bundle: Bundle? = null) = context.navUrlScheme(url, bundle)
