/*
 * Shows a booking protocol web page in a full-screen dialog and lets the page report the user's
 * agreement through a JavaScript bridge named "android". When the page calls agree, the current
 * protocol version is sent to the server, saved on the local account and broadcast, and then the
 * dialog closes.
 */
package cn.dorretix.booking.ui.dialog

import android.content.Context
import android.webkit.JavascriptInterface
import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.RxBus
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.api.UserService
import cn.dorretix.booking.api.requestbody.ProtocolBody
import cn.dorretix.android.service.web.utils.setup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.smtt.sdk.WebView

class BookPrivacyDialog(context: Context) : FullScreenDialog(context) {

  private val web: WebView

  init {
    // Touching outside does not close the dialog, so it stays open until agree finishes or dismiss
    // is called in code.
    setCanceledOnTouchOutside(false)
    setContentView(R.layout.booking_dialog_book_privacy)
    web = findViewById(R.id.web)
    web.addJavascriptInterface(WebInterface(context), "android")
    web.setup()

    web.loadUrl(BookingConstants.BOOK_PRIVACY_URL)
    SensorsDataAutoTrackHelper.loadUrl2(web, BookingConstants.BOOK_PRIVACY_URL)
  }

  override fun dismiss() {
    super.dismiss()
    // The WebView is destroyed on dismiss, so this dialog instance should not be shown again.
    web.destroy()
  }

  inner class WebInterface(val context: Context) {

    @JavascriptInterface
    fun getUserInfo(): String {
      return "{\"x-stream-id\":\"${AccountManager.xStreamId}\"}"
    }

    @JavascriptInterface
    fun agree() {
      // If globalConfig is null, nothing is sent and the dialog stays open.
      AccountManager.globalConfig?.let { config ->
        UserService.INSTANCE.agreeProtocol(ProtocolBody(config.currentProtocol))
          .filter { it.success }
          .doOnNext {
            AccountManager.account?.tags?.protocolVersion = config.currentProtocol
            RxBus.Instance().send("event_update_account")
          }
          .doOnTerminate { this@BookPrivacyDialog.dismiss() }
          .subscribe({}, {})
      }
    }
  }
}
