/*
 * Shows recommended items as image tiles in a search list and turns a tap into navigation plus an
 * analytics event. bind loads each image and attaches a click listener that, when the jump type,
 * brand and numeric jump value allow it, pushes ProductDetailScene or PackageDetailScene on the
 * scene passed to the constructor. Each tap, whether it navigates or not, then logs one
 * searchColumClick event.
 */
package cn.dorretix.android.module.product.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.RecommendDetail
import cn.dorretix.android.module.product.databinding.ProductItemGuessYouLikeBinding
import cn.dorretix.android.module.product.scene.PackageDetailScene
import cn.dorretix.android.module.product.scene.ProductDetailScene
import cn.dorretix.android.third.statistic.Statist

/**
 * The scene is kept only so click handlers can push detail scenes onto it.
 */
class SearchGuessYouLikeAdapter(private val scene: BaseScene) : BriefAdapter<RecommendDetail>() {

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = ProductItemGuessYouLikeBinding::inflate

    override fun bind(binding: ViewBinding, item: RecommendDetail, position: Int) {
        binding as ProductItemGuessYouLikeBinding
        // Host and path are joined by plain concatenation, so no separator is added between them.
        binding.svImg.setImageURI(item.imgHost+item.imgPath)
        binding.root.setOnClickListener {
            // Only numeric jump values can be turned into an id for the detail scenes
            if (item.jumpValue.isNotEmpty() && TextUtils.isDigitsOnly(item.jumpValue)){
                // Both branches also require the brand to equal the himoType of HIMO_GOLD or
                // HIMO_BLUE; any other jump type or brand leaves the tap without navigation.
                when(item.jumpType) {
                    "product" -> {
                        if (item.brand == ProductModule.HIMO_GOLD.himoType || item.brand == ProductModule.HIMO_BLUE.himoType){
                            // The id is parsed from jumpValue, which the check above has limited
                            // to a non-empty string of digits.
                            scene.push(ProductDetailScene::class.java,
                                bundleOf("category_id" to item.jumpValue.toLong(),"from_source" to "搜索"))
                        }
                    }
                    "package" -> {
                        if (item.brand == ProductModule.HIMO_GOLD.himoType || item.brand == ProductModule.HIMO_BLUE.himoType){
                            // Packages pass the brand on as "module" as well, which the product
                            // branch does not.
                            scene.push(PackageDetailScene::class.java,
                                bundleOf("package_id" to item.jumpValue.toLong(),"module" to item.brand,"from_source" to "搜索"))
                        }
                    }
                    else -> null
                }
            }
            // Runs after the jump check, so taps that navigate nowhere are still counted.
            trackSearchColumnClick()
        }
    }

    private fun trackSearchColumnClick(){
        Statist.onEvent(
            "searchColumClick", arrayMapOf(
                "banner_area_type" to "banner广告位",
                "banner_area_name" to "猜你喜欢",
            )
        )
    }
}
