/*
 * Application entry point. After the base setup it stores a channel value in ConfigCask, then
 * initialises Moshi, then Fresco with a pipeline built over the shared OkHttp client, then the
 * pre-init stage of third-party services.
 */
package cn.dorretix.maintoapp

import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.cask.ConfigCask
import cn.dorretix.android.base.http.OK_HTTP_CLIENT
import cn.dorretix.android.base.ui.utils.FrescoUtils
import cn.dorretix.android.base.utils.MoshiUtils
import cn.dorretix.android.base.utils.ThirdServiceInit
import com.facebook.drawee.backends.pipeline.Fresco

class MaintoApp : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        ConfigCask.channel = "huawei"
        initComponents()
    }

    private fun initComponents() {
        MoshiUtils.init(null)
        // Fresco
        Fresco.initialize(this, FrescoUtils.configPipe(this, OK_HTTP_CLIENT))
        // 预初始化第三方服务
        ThirdServiceInit.preInit()
    }
}
