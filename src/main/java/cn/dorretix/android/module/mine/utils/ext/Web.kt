/*
 * Applies this module's WebView settings in a single call. It turns on JavaScript and DOM storage,
 * turns off the database and app cache, loads images automatically and tags the user agent.
 */
package cn.dorretix.android.module.mine.utils.ext

import com.tencent.smtt.sdk.WebView

/**
 * WebView 设置
 */
fun WebView.setup() {
    val webSettings = this.settings
    //设置支持JavaScript
    webSettings.javaScriptEnabled = true
    //自适应屏幕
    webSettings.useWideViewPort = true
    webSettings.allowFileAccess = false
    //设置是否支持DomainStorage
    webSettings.domStorageEnabled = true
    webSettings.databaseEnabled = false
    webSettings.setAppCacheEnabled(false)
    //页面适配
    webSettings.loadWithOverviewMode = true
    //加载图片
    webSettings.blockNetworkImage = false
    webSettings.loadsImagesAutomatically = true
    // Fixing textZoom at 100 stops page text from scaling with the system font size.
    webSettings.textZoom = 100
    webSettings.setAllowFileAccessFromFileURLs(true)
    //设置其它
    webSettings.userAgentString = "${webSettings.userAgentString}/himo-app-android"
}
