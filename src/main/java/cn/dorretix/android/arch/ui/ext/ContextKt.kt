/*
 * Extension helpers on Context and View that read resources, convert between px, dp and sp, read
 * the default display size, override display density, and open a map app or the dialer. The View
 * versions go through the view's context or its resources. The plain functions at the end pass the
 * context in as an argument and forward to the Context extensions. The unit conversions read
 * display metrics each time they are called, so calls made after setCustomDensity use the new
 * density.
 */
package cn.dorretix.android.arch.ui.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.ContextCompat

/** @brief 获取字符串. */
fun Context.resString(redId: Int, vararg obj: Any): String = getString(redId, *obj)

/** @brief 获取颜色. */
fun Context.resColor(redId: Int): Int = ContextCompat.getColor(this, redId)

/** @brief 获取颜色列表. */
fun Context.resColorStateList(redId: Int): ColorStateList? = ContextCompat.getColorStateList(this, redId)

/** @brief 获取drawable. */
fun Context.resDrawable(redId: Int): Drawable? = ContextCompat.getDrawable(this, redId)

/** @brief 获取大小. */
fun Context.resDimen(redId: Int): Float = resources.getDimension(redId)

/** @brief 获取大小. */
fun Context.resPixelSize(redId: Int): Int = resources.getDimensionPixelSize(redId)

/**
 * The array lookups read Resources directly, while the color, color list and drawable helpers go
 * through ContextCompat.
 */
fun Context.resStringArray(redId: Int): Array<String> = resources.getStringArray(redId)

fun Context.resIntArray(redId: Int): IntArray = resources.getIntArray(redId)

fun Context.resTextArray(redId: Int): Array<CharSequence> = resources.getTextArray(redId)

/** @brief 设置屏幕为密度. */
fun Activity.setCustomDensity(targetDpi: Float) {
  // Both the application context's metrics and the activity's own metrics are written, so that
  // either context reports the new density.
  val displayMetrics = applicationContext.resources.displayMetrics
  // Example: widthPixels 1080 and targetDpi 360 give density 3.0 and densityDpi 480, so the screen
  // width becomes 360 dp.
  val targetDensity = displayMetrics.widthPixels / targetDpi
  val targetDensityDpi = (160 * targetDensity).toInt()

  displayMetrics.density = targetDensity
  // scaledDensity is set equal to density, which drops any user font scale, so sp converts the
  // same as dp afterwards.
  displayMetrics.scaledDensity = targetDensity
  displayMetrics.densityDpi = targetDensityDpi

  resources.displayMetrics.let {
    it.density = targetDensity
    it.scaledDensity = targetDensity
    it.densityDpi = targetDensityDpi
  }
}

/** @brief 获取字符串. */
fun View.resString(redId: Int, vararg obj: Any): String = context.getString(redId, *obj)

/** @brief 获取颜色. */
fun View.resColor(redId: Int): Int = ContextCompat.getColor(context, redId)

/** @brief 获取颜色列表. */
fun View.resColorStateList(redId: Int): ColorStateList? = ContextCompat.getColorStateList(context, redId)

/** @brief 获取drawable. */
fun View.resDrawable(redId: Int): Drawable? = ContextCompat.getDrawable(context, redId)

/** @brief 获取大小. */
fun View.resDimen(redId: Int): Float = resources.getDimension(redId)

/** @brief 获取大小. */
fun View.resPixelSize(redId: Int): Int = resources.getDimensionPixelSize(redId)

fun View.resStringArray(redId: Int): Array<String> = resources.getStringArray(redId)

fun View.resIntArray(redId: Int): IntArray = resources.getIntArray(redId)

fun View.resTextArray(redId: Int): Array<CharSequence> = resources.getTextArray(redId)

/** @brief px转dp. */
fun Context.px2dp(pxValue: Float): Int {
  val scale = resources.displayMetrics.density
  // Adding 0.5 before toInt rounds positive results half up, e.g. 100 px at density 3.0 gives
  // 33.83 and then 34. toInt truncates toward zero, so -100 px gives -32.83 and then -32.
  return (pxValue / scale + 0.5f).toInt()
}

/** @brief dp转px. */
fun Context.dp2px(dipValue: Float): Int {
  val scale = resources.displayMetrics.density
  // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28 px.
  return (dipValue * scale + 0.5f).toInt()
}

/** @brief px转sp. */
fun Context.px2sp(pxValue: Float): Int {
  // scaledDensity includes the user's font scale, so the same px value can give a different sp
  // than dp when that scale is not 1.
  val fontScale = resources.displayMetrics.scaledDensity
  return (pxValue / fontScale + 0.5f).toInt()
}

/** @brief sp转px. */
fun Context.sp2px(spValue: Float): Int {
  val fontScale = resources.displayMetrics.scaledDensity
  return (spValue * fontScale + 0.5f).toInt()
}

/**
 * An empty name returns false without a lookup. Any other name is looked up with
 * GET_UNINSTALLED_PACKAGES. Only NameNotFoundException maps to false, and other exceptions
 * propagate.
 */
fun Context.checkApkExist(packageName: String): Boolean {
  return if (packageName.isEmpty()) {
    false
  } else {
    try {
      packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
      true
    } catch (e: PackageManager.NameNotFoundException) {
      false
    }
  }
}

/** Navigate to the store using an installed map app. */
fun Context.nav2Store(latLng: Pair<Double, Double>, storeName: String) {
  // The packages are checked in this order and the first one installed is used. If none is found,
  // only a toast is shown.
  val pkgGaoDe = "com.autonavi.minimap"
  val pkgBaiDu = "com.baidu.BaiduMap"
  val pkgTencent = "com.tencent.map"

  if (checkApkExist(pkgGaoDe)) {
    // In all three URIs latLng.first is placed as latitude and latLng.second as longitude.
    var uri =
      Uri.parse(
        "androidamap://viewMap?sourceApplication=${applicationContext.packageName}&poiname=$storeName&lat=${latLng.first}&lon=${latLng.second}&dev=0",
      )
    startActivity(Intent(Intent.ACTION_VIEW, uri))
  } else if (checkApkExist(pkgBaiDu)) {
    var uri =
      Uri.parse("baidumap://map/marker?location=${latLng.first},${latLng.second}&title=$storeName")
    startActivity(Intent(Intent.ACTION_VIEW, uri))
  } else if (checkApkExist(pkgTencent)) {
    var uri =
      Uri.parse("qqmap://map/marker?marker=coord${latLng.first},${latLng.second};title=$storeName")
    startActivity(Intent(Intent.ACTION_VIEW, uri))
  } else {
    Toast.makeText(this, "请先安装地图客户端", Toast.LENGTH_SHORT).show()
  }
}

/** Open the system dialer with the given number. */
fun Context.call(phone: String?) {
  // ACTION_DIAL only opens the dialer with the number filled in and places no call. A null phone
  // is interpolated as the text "null".
  startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}

/** @brief 获取屏幕宽度. */
val Context.screenWidth: Int
  get() {
    // Display.getSize fills the point in pixels and can leave out system decoration areas, so the
    // result may be smaller than the physical resolution.
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outSize = Point()
    wm.defaultDisplay.getSize(outSize)
    return outSize.x
  }

/** @brief 获取屏幕高度. */
val Context.screenHeight: Int
  get() {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outSize = Point()
    wm.defaultDisplay.getSize(outSize)
    return outSize.y
  }

/** @brief px转dp. */
fun View.px2dp(pxValue: Float): Int {
  // These use the view's resources with the same half-up rounding as the Context versions.
  val scale = resources.displayMetrics.density
  return (pxValue / scale + 0.5f).toInt()
}

/** @brief dp转px. */
fun View.dp2px(dipValue: Float): Int {
  val scale = resources.displayMetrics.density
  return (dipValue * scale + 0.5f).toInt()
}

/** @brief px转sp. */
fun View.px2sp(pxValue: Float): Int {
  val fontScale = resources.displayMetrics.scaledDensity
  return (pxValue / fontScale + 0.5f).toInt()
}

/** @brief sp转px. */
fun View.sp2px(spValue: Float): Int {
  val fontScale = resources.displayMetrics.scaledDensity
  return (spValue * fontScale + 0.5f).toInt()
}

/** @brief 获取屏幕宽度. */
val View.screenWidth: Int
  get() {
    // Same lookup as Context.screenWidth, reached through the view's context.
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outSize = Point()
    wm.defaultDisplay.getSize(outSize)
    return outSize.x
  }

/** @brief 获取屏幕高度. */
val View.screenHeight: Int
  get() {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outSize = Point()
    wm.defaultDisplay.getSize(outSize)
    return outSize.y
  }

// The same helpers with the context as first argument.
@JvmName("resStringOf")
fun resString(context: Context, redId: Int, vararg obj: Any): String = context.resString(redId, *obj)

/**
 * An extension compiles to a static method that takes the receiver as its first parameter, which
 * is the same JVM signature as this function. The JvmName keeps the two apart, so Java callers use
 * resColorOf.
 */
@JvmName("resColorOf")
fun resColor(context: Context, redId: Int): Int = context.resColor(redId)

@JvmName("resDrawableOf")
fun resDrawable(context: Context, redId: Int): Drawable? = context.resDrawable(redId)

@JvmName("resPixelSizeOf")
fun resPixelSize(context: Context, redId: Int): Int = context.resPixelSize(redId)

@JvmName("dp2pxOf")
fun dp2px(context: Context, dipValue: Float): Int = context.dp2px(dipValue)

/**
 * This forwards to Context.sp2px, so the result follows scaledDensity, including any value set by
 * setCustomDensity.
 */
@JvmName("sp2pxOf")
fun sp2px(context: Context, spValue: Float): Int = context.sp2px(spValue)
