/*
 * Sets up app-wide singletons when the process starts, storing the Application in sAppContext
 * before the utility initialisers run.
 */
package cn.dorretix.base

import android.app.Application
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.AppInfoUtils
import cn.dorretix.base.utils.DefaultKV
import cn.dorretix.base.utils.FrescoUtils
import cn.dorretix.android.arch.utils.Toaster
import com.facebook.drawee.backends.pipeline.Fresco

open class BaseApp : Application() {
    companion object {
        /**
         * Holds the running Application; reading it before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sAppContext: Application
    }

    override fun onCreate() {
        super.onCreate()
        sAppContext = this
        AppInfoUtils.init(this)
        Toaster.init(this)
        Fresco.initialize(this, FrescoUtils.configPipe(this))
        DefaultKV.init(this)
        AccountManager.init()
    }
}
