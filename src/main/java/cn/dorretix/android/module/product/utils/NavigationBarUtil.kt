/*
 * Reports the pixel height of the system navigation bar, or 0 when it is judged absent or hidden.
 * getNavHeight needs both the framework dimension resource and isNavigationBarShowing. That check
 * first asks checkDeviceHasNavigationBar and then reads a brand-dependent global setting. All
 * lookups go through the application context.
 */
package cn.dorretix.android.module.product.utils

import android.os.Build
import android.provider.Settings
import cn.dorretix.android.base.BaseApp

object NavigationBarUtil {

    /**
     * 检查是否有底部状态栏
     */
    private fun checkDeviceHasNavigationBar(): Boolean {
        // The framework config flag gives the starting answer; if that resource is missing, the
        // answer stays false.
        var hasNavigationBar = false
        val resources = BaseApp.APP_CONTEXT.resources
        val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id)
        }
        // A system property read by reflection can override it: "1" forces false and "0" forces
        // true. Any other value, or a failed lookup, keeps the resource answer.
        try {
            val c = Class.forName("android.os.SystemProperties")
            val m = c.getMethod("get", String::class.java)
            val navBarOverride = m.invoke(c, "qemu.hw.mainkeys") as String
            if ("1" == navBarOverride) {
                hasNavigationBar = false
            } else if ("0" == navBarOverride) {
                hasNavigationBar = true
            }
        } catch (e: Exception) {
        }
        return hasNavigationBar
    }


    /**
     * 底部状态栏是否显示出来了
     */
    private fun isNavigationBarShowing(): Boolean {
        if (checkDeviceHasNavigationBar()) {
            if (Build.VERSION.SDK_INT < 17) {
                return false
            } else {
                // Brands not matched below keep the same key as the first branch.
                var str = "navigationbar_is_min"
                if (Build.BRAND.equals("HUAWEI", true)) {
                    str = "navigationbar_is_min"
                } else if (Build.BRAND.equals("XIAOMI", true)) {
                    str = "force_fsg_nav_bar"
                } else if (Build.BRAND.equals("VIVO", true) || Build.BRAND.equals("OPPO", true)) {
                    str = "navigation_gesture_on"
                }
                val hideNavigationBar: Int =
                    Settings.Global.getInt(
                        BaseApp.APP_CONTEXT.getContentResolver(),
                        str,
                        0
                    )
                // A stored value of 0, or a missing setting (default 0), counts as showing; any
                // other value means hidden.
                if (hideNavigationBar == 0) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 获取底部栏的高度
     * 只针对有底部状态栏的机型有效
     * 额外只针对华为 小米 vivo OPPO做处理
     * 如果颠倒了竖向也未处理
     */
    fun getNavHeight(): Int {
        val resources = BaseApp.APP_CONTEXT.getResources()
        val resourceId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        //获取NavigationBar的高度
        var result = 0
        if (resourceId > 0 && isNavigationBarShowing()) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

}
