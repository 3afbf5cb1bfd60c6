/*
 * Application subclass that, in onCreate, publishes itself through the companion, sets AutoSize
 * scaling, then initializes the app-info, toast, KV and logger helpers. The companion also keeps
 * status-bar and navigation-bar heights, default 0, behind read-only aliases, plus an isApi401
 * flag.
 */
package cn.dorretix.android.base

import android.app.Application

import cn.dorretix.android.arch.utils.AppInfo
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.arch.utils.store.KV

import me.jessyan.autosize.AutoSizeConfig

open class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // Set first, because APP_CONTEXT reads a lateinit field and throws
        // UninitializedPropertyAccessException if it is read before this assignment.
        appContext = this
        // Layouts scale to a 375 dp design width and ignore the system font scale.
        AutoSizeConfig.getInstance()
            .setBaseOnWidth(true)
            .setDesignWidthInDp(375)
            .setExcludeFontScale(true)
        initComponents()
    }

    private fun initComponents() {
        AppInfo.init(this)
        Toaster.init(this)
        KV.init(this)
        val appName = applicationInfo.loadLabel(packageManager).toString()
        Logger.init(appName, true)
    }

    companion object {
        private lateinit var appContext: Application
        var statusHeight: Int = 0
        var navigationHeight: Int = 0

        val APP_CONTEXT: Application
            get() = appContext
        val STATUS_HEIGHT: Int
            get() = statusHeight
        val NAVIGATION_HEIGHT: Int
            get() = navigationHeight
        var isApi401: Boolean = false
    }
}
