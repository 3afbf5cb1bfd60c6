/*
 * Extension functions that prepare a Tencent smtt WebView and then tear it down. setup enables
 * JavaScript and DOM storage, turns off the database and app cache, fixes text zoom at 100, tags
 * the user agent and sends tel: links out through an intent. release comes last, because it ends
 * with destroy.
 */
@file:JvmName("ExtKt")

package cn.dorretix.android.service.web.utils

import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

fun WebView.setup(){
    settings.javaScriptEnabled = true
    settings.useWideViewPort = true
    settings.allowFileAccess = false
    settings.domStorageEnabled = true
    settings.databaseEnabled = false
    settings.setAppCacheEnabled(false)
    settings.loadWithOverviewMode = true
    settings.blockNetworkImage = false
    settings.loadsImagesAutomatically = true
    settings.textZoom = 100
    settings.setAllowFileAccessFromFileURLs(true)
    // The suffix is added to the current agent, so calling setup twice on one view adds it twice.
    settings.userAgentString = settings.userAgentString + "/himo-app-android"
    webViewClient = object : WebViewClient() {
        // Returning true stops the view from loading a tel: URL itself; any other URL returns
        // false and loads in the view.
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            if (url.startsWith("tel:")) {
                ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
                return true
            }
            return false
        }
    }
}

fun WebView.release(){
    // Loading is stopped and JavaScript turned off before destroy, and the view must not be used
    // after this.
    stopLoading()
    settings.javaScriptEnabled = false
    clearHistory()
    clearCache(true)
    destroy()
}
