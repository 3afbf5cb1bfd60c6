/*
 * Bottom sheet that shows service and delivery standards, either as styled HTML in a WebView or as
 * a list of images. Set scene and module (newInstance does both) before the content view is
 * created, because the close icon and navigation read them. setContent needs the binding made in
 * onCreateContentView. A JavaScript alert with the message "jump" pushes RefundRuleScene on the
 * host scene, and the close icon calls pop on the host scene and then logs a click event.
 */
package cn.dorretix.android.module.product.dialog

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.adapter.ProductContentImgAdapter
import cn.dorretix.android.module.product.databinding.ProductDialogServiceDeliveryStandardBinding
import cn.dorretix.android.module.product.scene.RefundRuleScene
import cn.dorretix.android.third.statistic.Statist
import com.bytedance.scene.dialog.BottomSheetDialogScene
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * 服务 & 配送标准 dialog
 */
class ServiceDeliveryStandardDialog : BottomSheetDialogScene() {
    companion object {

        fun newInstance(
            hostScene: BaseScene,
            module: ProductModule
        ): ServiceDeliveryStandardDialog =
            ServiceDeliveryStandardDialog().apply {
                this.scene = hostScene
                this.module = module
            }

    }

    /**
     * Assigned in onCreateContentView; calling setContent before then throws because this is still
     * uninitialized.
     */
    private lateinit var binding: ProductDialogServiceDeliveryStandardBinding
    private var imgAdapter: ProductContentImgAdapter? = null
    lateinit var module: ProductModule
    lateinit var scene: BaseScene

    override fun onCreateContentView(
        p0: LayoutInflater,
        container: ViewGroup,
        p2: Bundle?
    ): View {
        binding = ProductDialogServiceDeliveryStandardBinding.inflate(layoutInflater, container, false)

        val width = Point().also {
            (binding.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getSize(it)
        }.x
        // Height is two-thirds of the display height plus the status bar height, using Int math
        // that divides first. For example, a 2340 px display gives 2340/3 = 780, then 780 × 2 =
        // 1560, then STATUS_HEIGHT is added.
        val height = Point().also {
            (binding.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getSize(it)
        }.y / 3 * 2 + BaseApp.STATUS_HEIGHT
        // Full display width, the height above, and anchored to the bottom of the parent.
        binding.root.layoutParams = FrameLayout.LayoutParams(width, height).also {
            it.gravity = Gravity.BOTTOM
        }

        binding.wvContent.settings.loadsImagesAutomatically = true
        binding.wvContent.settings.blockNetworkImage = false
        // A fixed 100 percent text zoom keeps the page's px font sizes from following the system
        // text-size setting.
        binding.wvContent.settings.textZoom = 100
        binding.wvContent.settings.javaScriptEnabled = true
        binding.wvContent.setBackgroundColor(
            binding.context.resColor(
                R.color.base_bg_white
            )
        )
        // JavaScript alerts serve as the page's channel back to native navigation.
        binding.wvContent.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                if ("jump" == message) {
                    scene.push(RefundRuleScene::class.java)
                }
                // Cancelling the result and returning true marks the alert as handled, so no alert
                // dialog is shown. Messages other than "jump" are simply swallowed.
                result?.cancel()
                return true
            }
        }

        val layoutManager = LinearLayoutManager(binding.context)
        binding.recycler.layoutManager = layoutManager

        imgAdapter = ProductContentImgAdapter()
        binding.recycler.adapter = imgAdapter

        if (module == ProductModule.HIMO_GOLD) {
            binding.ivClose.setImageResource(R.drawable.base_ic_close_gold)
        } else {
            binding.ivClose.setImageResource(R.drawable.base_ic_close_black)
        }
        binding.ivClose.debounceClick {
            scene.pop()
            trackServiceClick()
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Dragging is turned off and the sheet fits its content, so it stays at the height set in
        // onCreateContentView.
        behavior.apply {
            isDraggable = false
            isFitToContents = true
        }
    }

    /**
     * Non-empty content wins: it is wrapped in a styled HTML page and shown in the WebView, and
     * the image list is hidden. Otherwise a non-empty imgList fills the recycler and the WebView
     * is hidden. If both are null or empty, nothing changes and the earlier visibility stays.
     */
    fun setContent(content: String? = null, imgList: List<String>? = listOf()) {
        if (!content.isNullOrEmpty()) {
            // The style sheet sizes h1 to h6 from 18px down to 13px and gives list items a small
            // round black bullet in place of default markers. It also defines a green-link class.
            // The viewport meta fits the page to the device width and disables user zoom.
            binding.wvContent.loadDataWithBaseURL(
                null, """<!DOCTYPE html><html>
  <head>
    <style>
      h1 {
        font-size: 18px;
        color: #000;
      }

      h2 {
        font-size: 17px;
        color: #000;
      }

      h3 {
        font-size: 16px;
        color: #000;
      }

      h4 {
        font-size: 15px;
        color: #000;
      }

      h5 {
        font-size: 14px;
        color: #000;
      }

      h6 {
        font-size: 13px;
        color: #000;
      }

      ul,
      li,
      p {
        position: relative;
        list-style: none;
        font-style: normal;
        font-weight: normal;
        font-size: 12px;
        line-height: 19px;
        color: #8c8c8c;
      }

      ul {
        padding: 0;
      }

      li {
        padding: 0 8px;
        margin-top: 8px;
      }

      li::before {
        position: absolute;
        top: 8px;
        left: 0px;
        content: '';
        display: block;
        width: 4px;
        height: 4px;
        border-radius: 50%;
        background-color: #000;
      }
      .green-link {  
         position: relative;
         top: 10px;
         color: #32A842;  
         border-bottom: 1px solid #32A842;
         line-height: 19px;
         font-size: 16px;
         font-weight: bold;
      }
    </style>
    <meta name='viewport' content='width=device-width, initial-scale=1, user-scalable=no'>
  </head>
  <body>$content</body></html>""", "text/html",
                "UTF-8", null
            )
            binding.wvContent.visibility = View.VISIBLE
            binding.recycler.visibility = View.GONE

        } else if (!imgList.isNullOrEmpty()) {

            imgAdapter?.replace(imgList)

            binding.recycler.visibility = View.VISIBLE
            binding.wvContent.visibility = View.GONE
        }
    }

    /**
     * Logs a click event with the page name and button text as parameters; it runs right after pop
     * when the close icon is tapped.
     */
    private fun trackServiceClick() {
        Statist.onEvent(
            "click",
            arrayMapOf("page_name" to "产品详情", "text" to "收起")
        )
    }
}
