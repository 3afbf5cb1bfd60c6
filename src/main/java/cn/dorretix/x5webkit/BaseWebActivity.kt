/*
 * Hosts an X5 WebView in an activity and lets pages call into the app through a JavaScript object
 * named "android". onCreate inflates the layout, sets up the web view, turns on soft-input
 * resizing and sets up an immersive status bar. Subclasses call addDefaultJSInterface only after
 * super.onCreate, because web is lateinit. Back presses walk the page history before leaving, and
 * onDestroy releases the view. Bridge methods can run off the main thread, so any UI work in them
 * is posted back to it.
 */
package cn.dorretix.x5webkit

import android.app.Activity
import android.content.res.AssetManager
import android.os.Bundle
import android.webkit.JavascriptInterface

import cn.dorretix.android.service.web.utils.release
import cn.dorretix.android.service.web.utils.setup
import cn.dorretix.base.BaseConsts
import cn.dorretix.base.event.SelectTabEvent
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.GsonInstance
import cn.dorretix.base.utils.RxBus
import cn.dorretix.base.utils.SoftInputResize
import cn.dorretix.base.utils.navActivity
import cn.dorretix.base.utils.navUrlScheme
import cn.dorretix.base.utils.px2dp
import cn.dorretix.base.utils.refColor

import com.gyf.immersionbar.ImmersionBar
import com.mainto.x5webkit.R
import com.tencent.smtt.sdk.WebView

open class BaseWebActivity : BaseActivity() {

    protected lateinit var web: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.web_base_layout)

        web = findViewById(R.id.web)

        web.setup()

        SoftInputResize(this, true)

        ImmersionBar.with(this)
            .autoStatusBarDarkModeEnable(true)
            .init()
    }

    /**
     * A null argument installs a plain BaseWebInterface, so the page always gets an "android"
     * object with the default methods.
     */
    protected fun <T : BaseWebInterface> addDefaultJSInterface(jsInterface: T?) {
        if (jsInterface == null) {
            web.addJavascriptInterface(BaseWebInterface(), "android")
        } else {
            web.addJavascriptInterface(jsInterface, "android")
        }
    }

    /**
     * Back first steps through the page history and only leaves the activity once there is nothing
     * left to go back to.
     */
    override fun onBackPressed() {
        if (web.canGoBack()) {
            web.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        web.release()
    }

    /**
     * An inner class, so bridge methods can reach the activity's finish, web and runOnUiThread. It
     * is open so subclasses can add their own methods.
     */
    open inner class BaseWebInterface {

        @JavascriptInterface
        fun close() {
            finish()
        }

        @JavascriptInterface
        fun getUserInfo(): String {
            // The JSON is built by string template: the stream id is placed inside quotes, and the
            // account is inserted as the object Gson produces.
            return """
                {
                    "x-stream-id" : "${AccountManager.xStreamId}",
                    "user": ${GsonInstance.instance().toJson(AccountManager.account)}
                }
            """.trimIndent()
        }

        @JavascriptInterface
        fun statusH():String{
            // Converts the stored pixel height to dp for the page's layout units, giving a string
            // such as {"statusH":24}.
            return """
                {"statusH":${px2dp(BaseConsts.statusHeight)}} 
            """.trimIndent()
        }

        @JavascriptInterface
        fun refreshUserInfo() {
            RxBus.Instance().send("event_update_account")
        }

        @JavascriptInterface
        fun setStatusColor(color: String) {
            // Only "white" and "black" are acted on, and any other value does nothing. The change
            // is posted to the web view so that it runs on the UI thread.
            when(color){
                "white" ->{
                    web.post { darkStatusBarText(false, refColor(android.R.color.transparent)) }
                }
                "black" ->{
                    web.post { darkStatusBarText(true, refColor(android.R.color.transparent)) }
                }
            }
        }

        @JavascriptInterface
        fun toLogin() {
            navUrlScheme("mainto://app/authCode")
        }

        // Takes the value after the last ':' of a JSON-like argument and strips quotes, colons and braces
        @JavascriptInterface
        fun gotoHome(type:String){
            // For example, {"type":"order"} splits to "order"}, which filters down to order.
            when(type.split(":").last().filter { it !in listOf<Char>('"',':','}') }){
                "index" ->  {
                    runOnUiThread {
                        // The main activity is loaded by name at runtime. The tab event is sent
                        // after navigation so it can switch the tab on that activity.
                        navActivity(Class.forName("cn.dorretix.maintoapp.ui.activity.MainActivity") as Class<out Activity>)
                        RxBus.Instance().send(SelectTabEvent("booking"))
                    }
                }
                "order" -> {
                    runOnUiThread {
                        navActivity(Class.forName("cn.dorretix.maintoapp.ui.activity.MainActivity") as Class<out Activity>)
                        RxBus.Instance().send(SelectTabEvent("order"))
                    }
                }
            }
        }

    }

    /**
     * Returns the assets of this activity's own resources.
     */
    override fun getAssets(): AssetManager {
        return resources.assets
    }

}
