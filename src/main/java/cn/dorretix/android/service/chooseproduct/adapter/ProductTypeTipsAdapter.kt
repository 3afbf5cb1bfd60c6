/*
 * Renders each config tip as one line of text. If the tip has an image jump or a URL, a tappable,
 * underlined button text is appended to it; if it has an icon URL, a small icon is appended too.
 * The button opens ProductTipScene when the tip has an image and otherwise routes to the web page.
 * The icon is downloaded on the IO dispatcher and applied on the main thread. The view's tag holds
 * the current builder, so an icon that arrives after the row was rebound is dropped.
 */
package cn.dorretix.android.service.chooseproduct.adapter

import android.graphics.Bitmap
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.ImageUtils
import cn.dorretix.android.bu.config.model.ConfigTipResp
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.service.chooseproduct.R
import cn.dorretix.android.service.chooseproduct.databinding.ChooseProductItemProductTypeTipsBinding
import cn.dorretix.android.service.chooseproduct.scene.ProductTipScene
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProductTypeTipsAdapter(val scene: BaseScene) : BriefAdapter<ConfigTipResp>() {

    /**
     * Selects the link colour and is passed to ProductTipScene. It is changed only through
     * replaceTips.
     */
    private var module: ProductModule = ProductModule.HIMO_BLUE

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        ChooseProductItemProductTypeTipsBinding::inflate

    override fun bind(binding: ViewBinding, item: ConfigTipResp, position: Int) {
        (binding as ChooseProductItemProductTypeTipsBinding).apply {
            // HIMO_GOLD gets the gold theme colour; every other module gets green.
            val linkColor = when (module) {
                ProductModule.HIMO_GOLD -> R.color.base_theme_gold
                else -> R.color.base_theme_green
            }
            val tip = SpannableStringBuilder(item.resourceName)
            // Stamps the view with this bind's builder, so the async icon load can detect that the
            // row was reused.
            tvTip.tag = tip
            if (item.jumpContent.img.isNotBlank() || item.jump.url.isNotBlank()) {
                val color = getContext().resColor(linkColor)
                // The span covers only the appended button text, e.g. name "Tips: " (6) plus
                // button "More" (4) gives range 6..10.
                tip.append(item.resourceButton).setSpan(object : ClickableSpan() {

                    // Each bind creates a new span, so the click debounce is per tip text rather
                    // than shared across rows.
                    private var lastClickTime = 0L

                    override fun onClick(widget: View) {
                        // Ignore repeated clicks within one second
                        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                            when {
                                // When both an image and a URL are present, the image scene wins
                                // and the URL is ignored.
                                item.jumpContent.img.isNotBlank() -> {
                                    scene.push(
                                        ProductTipScene::class.java, bundleOf(
                                            "img_url" to item.jumpContent.img,
                                            "tip_content" to item.jumpContent.content,
                                            "module" to module.himoType
                                        )
                                    )
                                }
                                item.jump.url.isNotBlank() -> {
                                    // The tip URL is placed as-is into the url parameter of an
                                    // in-app web route.
                                    scene.route("mainto://app/web?url=${item.jump.url}")
                                }
                            }
                        }
                        // This is updated on every click, including ignored ones, so a steady
                        // stream of fast taps keeps being suppressed.
                        lastClickTime = SystemClock.elapsedRealtime()
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = color ?: ds.linkColor
                        ds.isUnderlineText = true
                    }

                }, item.resourceName.length, item.resourceName.length + item.resourceButton.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            if (item.resourceImg.isNotBlank()) {
                // Adds a one-character placeholder that the ImageSpan later replaces with the
                // icon.
                tip.append(" ")
                scene.asyncScope.launch(Dispatchers.IO) {
                    val imgBitmap = ImageUtils.urlToBitmap(item.resourceImg)
                    withContext(Dispatchers.Main) {
                        // If another bind has replaced the tag, this result belongs to a stale row
                        // and must not overwrite its text.
                        if (tvTip.tag !== tip) return@withContext
                        if (imgBitmap != null) {
                            // Scales the icon to an 11dp square so it sits inline with the text.
                            val resizeBitmap = Bitmap.createScaledBitmap(imgBitmap, scene.dp2px(11f), scene.dp2px(11f), true)
                            tvTip.text =
                                tip.apply {
                                    setSpan(
                                        ImageSpan(scene.sceneContext!!, resizeBitmap, ImageSpan.ALIGN_BOTTOM),
                                        length - 1,
                                        length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                        } else {
                            // If the download fails, the text is shown without an icon, with the
                            // trailing placeholder space still there.
                            tvTip.text = tip
                        }
                    }
                }
            } else {
                tvTip.text = tip
            }
            // ClickableSpan only receives taps when the TextView has a link movement method.
            tvTip.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The module is set before replace so that rebinding rows use the new colour; a null module
     * falls back to HIMO_BLUE.
     */
    fun replaceTips(data: List<ConfigTipResp>, module: ProductModule?) {
        this.module = module ?: ProductModule.HIMO_BLUE
        replace(data)
    }
}
