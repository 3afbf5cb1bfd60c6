/*
 * Shows the cancellation and refund rules as fixed HTML inside a WebView on a scene. `initView`
 * configures the WebView's settings and loads the embedded `RULE_CONTENT` page, then returns the
 * binding. `onDestroyView` passes the same WebView to `release` before the base scene's own
 * teardown.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductSceneRefundRuleBinding
import cn.dorretix.android.service.web.utils.release

/**
 * 取消和退款规则
 */
class RefundRuleScene : BaseScene() {

    /**
     * One binding instance serves both `initView` and `onDestroyView`, so both reach the same
     * WebView.
     */
    private val binding: ProductSceneRefundRuleBinding by viewBind(ProductSceneRefundRuleBinding::inflate)

    override val titleRes: Int = R.string.product_title_refund_rule

    override fun initView(): ProductSceneRefundRuleBinding {
        with(binding.webView) {
            // `textZoom` is fixed at 100 percent so the page's CSS pixel font sizes render as
            // written.
            settings.apply {
                defaultTextEncodingName = "UTF-8"
                loadsImagesAutomatically = true // 支持自动加载图片
                blockNetworkImage = false
                textZoom = 100
            }
            // The page is inline with a null base URL and no history URL, so nothing relative is
            // resolved. The UTF-8 encoding matches the page's meta charset and the default
            // encoding set above.
            loadDataWithBaseURL(null, RULE_CONTENT, "text/html", "UTF-8", null)
        }
        return binding
    }

    override fun onDestroyView() {
        // This runs before `super.onDestroyView()`, while the binding still points at the live
        // WebView.
        binding.webView.release()
        super.onDestroyView()
    }

    private companion object {
        /**
         * The fees are computed by the reader, not in code. For example, 15 percent of a 1000
         * order is 150, but on a 3000 order the 450 result is capped at 300. List bullets are
         * drawn as 4px dots by `li::before`, because `list-style` is none.
         */
        private const val RULE_CONTENT = """
    <!doctype html>
    <html lang="zh">
      <head>
        <meta charset="UTF-8">
        <meta name="viewport"
            content="width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0">
        <meta http-equiv="X-UA-Compatible" content="ie=edge">
        <style>
          body {
              padding-left:20px;
              padding-right:20px;
              background-color: #F6F6F6;
          }
          h5 {
              font-weight: 400;
              font-size:14px;
              color:#292929;
          }
          ul, li, p {
              position:relative;
              list-style:none;
              font-style:normal;
              font-weight:normal;
              font-size:12px;
              line-height:19px;
              color:#292929;
          }
          strong {
              font-size:14px;
          }
          ul {
              padding:0;
          }
          li {
              padding:0 14px;
              margin-top:8px;
          }
          li::before {
              position:absolute;
              top:7px;
              left:4px;
              content:'';
              display:block;
              width:4px;
              height:4px;
              border-radius:50%;
              background-color:#000;
          }
        </style>
        <title>取消和退款规则</title>
      </head>
      <body>
        <p>
          <h5>
            1. 因您预约的拍摄时间，我们已为您<strong>预留点位：</strong>
          </h5>
          <ul>
            <li>若您距离预约到店时间24小时之前取消订单，将全额退款；</li>
            <li>
              若您在距离预约到店时间已不足24小时取消订单或到店后，因您自身原因取消拍摄或拒绝接受服务的需收取订单金额15%的费用，费用最高不超过300元；
            </li>
            <li>若超过预约到店时间系统无法再为您取消订单，可联系门店改期拍摄；若改期后退款，将收取15%的费用。
            </li>
          </ul>
        </p>
        <p>
          <h5>
            2.若在服务过程中，您因特殊情况，<strong>已化妆未拍摄，将收取订单金额50%的服务费，</strong>费用最高不超过450元，剩余部分将予以退还；
          </h5>
        </p>
        <p>
          <h5>
            3.若您因特殊情况，<strong>已化妆需更改拍摄时间，</strong>可联系门店进行至多1次改期。若选片已完成，<strong>进入修图环节，可支持重新调整修图效果，不可退款。</strong>
          </h5>
        </p>
        <p>
          <h5>4. 若因品牌方原因取消订单，将退还所有费用。</h5>
        </p>
      </body>
    </html>
  """
    }
}
