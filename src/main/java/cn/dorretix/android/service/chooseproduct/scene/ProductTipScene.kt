/*
 * Shows a product tip screen built from three bundle arguments: an image from "img_url", optional
 * text from "tip_content", and a style chosen by "module". onViewCreated reads these arguments and
 * stores the text and module in fields. It then calls shadowCardView and renderModuleStyle, which
 * read those fields and the shared view binding. initView wires both bottom controls to the same
 * store_list route. Tapping the image pushes PreviewImageScene with a one-item list. Each of these
 * clicks is also reported through SensorsDataAutoTrackHelper.
 */
package cn.dorretix.android.service.chooseproduct.scene

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.ext.shadowed
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.service.chooseproduct.R
import cn.dorretix.android.service.chooseproduct.databinding.ChooseProductSceneProductTipBinding
import cn.dorretix.android.service.photo.model.PreviewImage
import cn.dorretix.android.service.photo.scene.PreviewImageScene
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ProductTipScene : BaseScene() {

    private val binding by viewBind(ChooseProductSceneProductTipBinding::inflate)

    /**
     * These are kept as fields so renderModuleStyle and the visibility step can read what
     * onViewCreated parsed. module stays HIMO_BLUE until the arguments are read.
     */
    private var tipContent: String = ""
    private var module: ProductModule = ProductModule.HIMO_BLUE

    override val titleRes: Int = R.string.choose_product_product_tip_title

    override fun initView(): ChooseProductSceneProductTipBinding {
        // Both handlers route to the same address, so which control the user sees is decided only
        // by renderModuleStyle.
        binding.btnBlueViewStore.setOnClickListener {
            route("mainto://app/store_list")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.flGoldBottom.setOnClickListener {
            route("mainto://app/store_list")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imgUrl = arguments?.getString("img_url") ?: ""
        tipContent = arguments?.getString("tip_content") ?: ""
        val moduleName = arguments?.getString("module") ?: ""

        // An image URL is required, and a missing or empty one aborts view creation. Missing text
        // or module fall back to empty and HIMO_BLUE instead.
        if (imgUrl.isEmpty()) {
            throw IllegalArgumentException("You Must pass arguments to ProductTipScene.")
        }

        // Any name that ProductModule.get does not resolve gives HIMO_BLUE, including the empty
        // default. For example, module "x" renders the blue bottom bar.
        module = ProductModule.get(moduleName) ?: ProductModule.HIMO_BLUE

        binding.svTip.setImageURI(imgUrl)
        shadowCardView()

        binding.svTip.setOnClickListener {
            // The preview receives an ArrayList holding only the current image, under the key
            // "img_list".
            push(
                PreviewImageScene::class.java,
                bundleOf("img_list" to arrayListOf(PreviewImage(imgUrl)))
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Module styling runs with or without text, so exactly one bottom bar shows either way.
        renderModuleStyle()
        if (tipContent.isNotEmpty()) {
            binding.tvTipContent.text = tipContent
        }
        // Empty text hides the view entirely, so the colours set in renderModuleStyle show only
        // when there is text.
        binding.tvTipContent.isGone = tipContent.isEmpty()
    }

    private fun shadowCardView() {
        // The radius, dy and corner are converted from dp, while dx is passed as 2f without
        // conversion.
        binding.flSvTip.shadowed(
            bgColor = Color.WHITE,
            shadowColor = binding.context.resColor(R.color.base_shadow_grey),
            radius = binding.context.dp2px(3f).toFloat(),
            dx = 2f,
            dy = binding.context.dp2px(3f).toFloat(),
            corner = binding.context.dp2px(4f).toFloat(),
        )
    }

    private fun renderModuleStyle() {
        // Only HIMO_GOLD gets the gold scheme. Every other module, including the HIMO_BLUE
        // fallback, gets green text and the blue bottom bar.
        if (module == ProductModule.HIMO_GOLD) {
            binding.tvTipContent.setTextColor(binding.context.resColor(R.color.base_theme_black))
            binding.tvTipContent.setBackgroundColor(binding.context.resColor(R.color.base_gold_100))
            binding.flBlueBottom.isVisible = false
            binding.flGoldBottom.isVisible = true
        } else {
            binding.tvTipContent.setTextColor(binding.context.resColor(R.color.base_green_600))
            binding.tvTipContent.setBackgroundColor(binding.context.resColor(R.color.base_green_100))
            binding.flBlueBottom.isVisible = true
            binding.flGoldBottom.isVisible = false
        }
    }
}
