/*
 * Web screen for the order flows. It adds the default JavaScript bridge first and only then loads
 * the URL found under "extra_url" in the "extra_bundle" extra. With no bundle or no URL, nothing
 * is loaded or tracked.
 */
package cn.dorretix.order.ui.activity

import android.os.Bundle
import cn.dorretix.x5webkit.BaseWebActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * The order pages on the web (clothes choice and review, photo download and type, invoices,
 * holiday events): loads the "extra_url" of its "extra_bundle", with the default page bridge.
 */
class OrderWebActivity : BaseWebActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addDefaultJSInterface(BaseWebInterface())
        intent.getBundleExtra("extra_bundle")?.getString("extra_url")?.let {
            web.loadUrl(it)
            // Sensors Data is told of the same URL right after the load starts.
            SensorsDataAutoTrackHelper.loadUrl2(web, it)
        }
    }
}
