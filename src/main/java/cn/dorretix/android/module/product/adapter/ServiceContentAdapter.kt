/*
 * Shows a product's service explanation as a list of one or two rows: an optional content row,
 * which is either an HTML rich-text row or an image-list row, then a brand image row that is
 * always last. replace() filters the explanation's text sections or images by city into fields and
 * fills typePosition, the position-to-view-type map that getItemCount, getItemViewType and bind
 * all read, so replace must run before rows are bound. createBind inflates the binding for a view
 * type, and bind sends each row to its matching bind method. The rich row renders the HTML in a
 * web view, where the page's alert('jump') pushes the refund rule scene.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductServiceExplanation
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemServiceBrandBinding
import cn.dorretix.android.module.product.databinding.ProductItemServiceImgBinding
import cn.dorretix.android.module.product.databinding.ProductItemServiceRichBinding
import cn.dorretix.android.module.product.scene.RefundRuleScene
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * 服务说明Adapter
 */
class ServiceContentAdapter(val scene: BaseScene) : ViewBindingAdapter() {

    /**
     * Full HTML page built by replace. It stays null until some text section matches the city;
     * bindServiceRich then leaves the web view unconfigured and empty.
     */
    private var serviceRichContent: String? = null

    /**
     * Image URLs for the image row, cleared and refilled by replace only when at least one image
     * matches the city.
     */
    private val serviceImgList = mutableListOf<String>()

    private var cityId = 0L

    /**
     * Image host handed, together with serviceImgList, to the nested image adapter in
     * bindServiceImg.
     */
    private var host = ""

    /**
     * Picks the brand image. Any module other than HIMO_GOLD, including this default, gets the
     * blue image.
     */
    private var module = ProductModule.HIMO_BLUE

    /**
     * Adapter position mapped to view type, written by replace. Example: with matching text, {0:
     * RICH, 1: BRAND}; with nothing matching, {0: BRAND}.
     */
    private val typePosition = ArrayMap<Int, Int>()

    /**
     * Index of the last row, which is the brand row, so getItemCount returns sum + 1: two rows
     * when a content row exists, one otherwise.
     */
    private var sum = 0

    companion object {
        const val VIEW_TYPE_SERVICE_RICH = 1
        const val VIEW_TYPE_SERVICE_IMG = 2
        const val VIEW_TYPE_BRAND_IMG = 3
    }

    override fun getItemCount(): Int {
        return sum + 1
    }

    override fun getItemViewType(position: Int): Int {
        // A position missing from the map falls back to the base type, which createBind accepts
        // only if it equals one of the three constants.
        return typePosition[position] ?: super.getItemViewType(position)
    }

    /**
     * Any view type other than the three constants throws, so every position must be mapped by
     * replace.
     */
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
        return when (viewType) {
            VIEW_TYPE_SERVICE_RICH -> ProductItemServiceRichBinding::inflate
            VIEW_TYPE_SERVICE_IMG -> ProductItemServiceImgBinding::inflate
            VIEW_TYPE_BRAND_IMG -> ProductItemServiceBrandBinding::inflate
            else -> throw IllegalAccessException("No more view types.")
        }
    }

    override fun bind(binding: ViewBinding, position: Int) {
        // The casts rely on createBind having inflated the binding class that matches the same
        // view type.
        when (getItemViewType(position)) {
            VIEW_TYPE_SERVICE_RICH -> bindServiceRich(binding as ProductItemServiceRichBinding)
            VIEW_TYPE_SERVICE_IMG -> bindServiceImg(binding as ProductItemServiceImgBinding)
            VIEW_TYPE_BRAND_IMG -> bindBrandImg(binding as ProductItemServiceBrandBinding)
        }
    }

    private fun bindServiceRich(binding: ProductItemServiceRichBinding) {
        with(binding) {
            serviceTips.tvBuyerShowTipLabel.setText(R.string.product_service_tip)
            // Without content this row shows only its tip label.
            serviceRichContent?.let { content ->
                wvContent.settings.defaultTextEncodingName = "UTF-8"
                //自动加载图片
                wvContent.settings.loadsImagesAutomatically = true
                //不阻止加载网络图片
                wvContent.settings.blockNetworkImage = false
                //字号大小
                wvContent.settings.textZoom = 100
                // JavaScript must be on so the injected span's onclick can call alert and reach
                // onJsAlert below.
                wvContent.settings.javaScriptEnabled = true
                wvContent.setBackgroundColor(resColor(binding.getContext(), R.color.base_bg_accent))
                wvContent.webChromeClient = object : WebChromeClient() {
                    // alert serves as the page's only channel back to native code; the message
                    // "jump" is the single recognised command.
                    override fun onJsAlert(
                        view: WebView?,
                        url: String?,
                        message: String?,
                        result: JsResult?
                    ): Boolean {
                        // 页面中的退款规则链接通过 alert('jump') 触发跳转
                        if (message == "jump") {
                            scene.push(RefundRuleScene::class.java)
                        }
                        // Cancelling the result and returning true marks every alert as handled,
                        // so no native dialog appears, whatever the message.
                        result?.cancel()
                        return true
                    }
                }

                // The page comes from the in-memory string with no base URL, so it has no origin
                // to resolve relative links against.
                wvContent.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
            }
        }
    }

    private fun bindServiceImg(binding: ProductItemServiceImgBinding) {
        with(binding) {
            serviceTips.tvBuyerShowTipLabel.setText(R.string.product_service_tip)
            // A new layout manager and nested adapter are created on each bind, so a rebind
            // replaces the old ones and does not reuse them.
            rvService.layoutManager = LinearLayoutManager(binding.getContext())
            val adapter = ProductContentImgAdapter()
            rvService.adapter = adapter
            // The nested adapter receives the host and the city-filtered image list that replace
            // stored.
            adapter.replace(host, serviceImgList)
        }
    }

    private fun bindBrandImg(binding: ProductItemServiceBrandBinding) {
        with(binding) {
            brandTips.tvBuyerShowTipLabel.setText(R.string.product_brand_service_tip)
            // HIMO_GOLD selects the gold service image; every other module selects the blue one.
            val img = if (module == ProductModule.HIMO_GOLD) {
                "https://cdn.example//user-miniapp/assets/image/new/product/gold_service.jpg"
            } else {
                "https://cdn.example//user-miniapp/assets/image/new/product/blue_service.jpg"
            }
            svBrand.setImageURI(img)

            // The cast requires svBrand's parent to be a LinearLayout, otherwise it throws
            // ClassCastException; assigning the params back applies the 150 dp bottom margin.
            val lp = svBrand.layoutParams as LinearLayout.LayoutParams
            lp.bottomMargin = dp2px(binding.getContext(), 150f)
            svBrand.layoutParams = lp
        }
    }

    /**
     * Rebuilds the row state from the explanation for one city and module. The caller supplies the
     * image host used for the image row.
     */
    fun replace(
        serviceExplanation: ProductServiceExplanation,
        cityId: Long,
        module: ProductModule,
        imgHost: String
    ) {
        this.module = module
        this.cityId = cityId
        this.host = imgHost
        // Index of the last content row; -1 means no content row yet.
        var surplusType = -1
        // The branches exclude each other: if any text sections exist, images are never checked,
        // even when no section matches the city, and then only the brand row remains.
        when {
            serviceExplanation.serviceExplanationTexts.isNotEmpty() -> {
                val html = StringBuilder()
                val sectionList = serviceExplanation.serviceExplanationTexts
                for (section in sectionList) {
                    // A section counts only if its city list contains cityId; its title goes in as
                    // an h3 heading and its info is appended as raw HTML.
                    if (section.city.contains(cityId)) {
                        if (section.title.isNotEmpty()) {
                            html.append("<h3>${section.title}</h3>")
                        }
                        if (section.info.isNotEmpty()) {
                            html.append(section.info)
                        }
                    }
                }
                // When no section matched, no rich row is mapped and serviceRichContent is left as
                // it was.
                if (html.isNotEmpty()) {
                    // The body holds the matched sections followed by a refund-rule span whose
                    // onclick calls alert('jump'). html.append returns the builder itself, and the
                    // string concatenation turns it into text.
                    serviceRichContent = "<!DOCTYPE html><html>\n" +
                            "  <head>\n" +
                            "    <style>\n" +
                            "      h1 {\n" +
                            "        font-size: 18px;\n" +
                            "        color: #000;\n" +
                            "      }\n" +
                            "\n" +
                            "      h2 {\n" +
                            "        font-size: 17px;\n" +
                            "        color: #000;\n" +
                            "      }\n" +
                            "\n" +
                            "      h3 {\n" +
                            "        font-size: 16px;\n" +
                            "        color: #000;\n" +
                            "      }\n" +
                            "\n" +
                            "      h4 {\n" +
                            "        font-size: 15px;\n" +
                            "        color: #000;\n" +
                            "      }\n" +
                            "\n" +
                            "      h5 {\n" +
                            "        font-size: 14px;\n" +
                            "        color: #000;\n" +
                            "      }\n" +
                            "\n" +
                            "      h6 {\n" +
                            "        font-size: 13px;\n" +
                            "        color: #000;\n" +
                            "      }\n" +
                            "\n" +
                            "      ul,\n" +
                            "      li,\n" +
                            "      p {\n" +
                            "        position: relative;\n" +
                            "        list-style: none;\n" +
                            "        font-style: normal;\n" +
                            "        font-weight: normal;\n" +
                            "        font-size: 12px;\n" +
                            "        line-height: 19px;\n" +
                            "        color: #8c8c8c;\n" +
                            "      }\n" +
                            "\n" +
                            "      ul {\n" +
                            "        padding: 0;\n" +
                            "      }\n" +
                            "\n" +
                            "      li {\n" +
                            "        padding: 0 8px;\n" +
                            "        margin-top: 8px;\n" +
                            "      }\n" +
                            "\n" +
                            "      li::before {\n" +
                            "        position: absolute;\n" +
                            "        top: 8px;\n" +
                            "        left: 0px;\n" +
                            "        content: '';\n" +
                            "        display: block;\n" +
                            "        width: 4px;\n" +
                            "        height: 4px;\n" +
                            "        border-radius: 50%;\n" +
                            "        background-color: #000;\n" +
                            "      }\n" +
                            "      .green-link {  \n" +
                            "         position: relative;\n" +
                            "         top: 10px;\n" +
                            "         color: #32A842;  \n" +
                            "         border-bottom: 1px solid #32A842;\n" +
                            "         line-height: 19px;\n" +
                            "         font-size: 16px;\n" +
                            "         font-weight: bold;\n" +
                            "      }\n" +
                            "    </style>\n" +
                            "    <meta name='viewport' content='width=device-width, initial-scale=1, user-scalable=no'>\n" +
                            "  </head>\n" +
                            "  <body>" +
                            html.append("<span class=\"green-link\" onclick=\"alert('jump')\">取消和退款规则</span>") +
                            "</body></html>"
                    // Moves surplusType from -1 to 0, so the rich row is always the first row.
                    surplusType++
                    typePosition[surplusType] = VIEW_TYPE_SERVICE_RICH
                }
            }

            serviceExplanation.serviceExplanationImgs.isNotEmpty() -> {
                val images = mutableListOf<String>()
                val imgList = serviceExplanation.serviceExplanationImgs
                for (image in imgList) {
                    // Images are filtered by city the same way as text sections; only the image
                    // URLs are kept.
                    if (image.city.contains(cityId)) {
                        images.add(image.img)
                    }
                }
                // When no image matched, the previous list stays and no image row is mapped.
                if (images.isNotEmpty()) {
                    serviceImgList.clear()
                    serviceImgList.addAll(images)
                    surplusType++
                    typePosition[surplusType] = VIEW_TYPE_SERVICE_IMG
                }
            }
        }

        // The brand row goes directly after the last content row. Example: with a content row,
        // surplusType is 0 and brand is at 1; without one, surplusType is -1 and brand is at 0.
        typePosition[surplusType + 1] = VIEW_TYPE_BRAND_IMG
        // sum becomes the brand row's index, 1 or 0, so getItemCount returns 2 or 1.
        sum = surplusType + 1
    }

}
