/*
 * Lists products with a title and main image. Items whose categoryStatus is "off" get a cover, a
 * greyed title and no shoot-same label; tapping the cover only toasts. For other items, a root
 * click opens a mini program, a native product page or a web page, chosen by jumpType. Both click
 * paths then report the item and position through onItemClick. The scene passed in is used for
 * routing and for building the Sharer.
 */
package cn.dorretix.android.module.community.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.getUrlAppendXStreamId
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.community.model.Product
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.databinding.CommunityItemDetailProductBinding
import cn.dorretix.android.third.share.Sharer
import cn.dorretix.android.third.statistic.Statist

class CommunityDetailProductAdapter(
    private val scene: BaseScene
) : BriefAdapter<Product>() {

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        CommunityItemDetailProductBinding::inflate

    /**
     * Called after jump on a root click, and on a cover click where no jump happens; left null,
     * nothing is reported.
     */
    var onItemClick: ((product: Product, position: Int) -> Unit)? = null

    override fun bind(binding: ViewBinding, item: Product, position: Int) {
        val bd = binding as CommunityItemDetailProductBinding
        bd.tvProductTitle.text = item.productFullName
        bd.ivProductPhoto.setImageURI(item.productHost + item.productMainImg)
        //已下架
        if (TextUtils.equals("off", item.categoryStatus)) {
            // Both branches set the same four properties, so a recycled row never keeps another
            // item's state.
            bd.viewCover.visibility = View.VISIBLE
            bd.tvRemoveFromShelves.visibility = View.VISIBLE
            bd.tvShootSame.visibility = View.GONE
            bd.tvProductTitle.setTextColor(
                ContextCompat.getColor(bd.context, R.color.base_text_disabled)
            )
        } else {
            bd.viewCover.visibility = View.GONE
            bd.tvRemoveFromShelves.visibility = View.GONE
            bd.tvShootSame.visibility = View.VISIBLE
            bd.tvProductTitle.setTextColor(
                ContextCompat.getColor(bd.context, R.color.base_text_primary)
            )
        }
        // The listener is reset on each bind, so it always captures the current item and position.
        bd.root.debounceClick {
            jump(item, scene)
            onItemClick?.invoke(item, position)
        }
        // Off-shelf items only toast here and never call jump.
        bd.viewCover.setOnClickListener {
            Toaster.toast(R.string.community_product_off_shelf)
            onItemClick?.invoke(item, position)
        }
    }

    private fun jump(product: Product, scene: BaseScene) {
        // Any jumpType other than these three does nothing.
        when (product.jumpType) {
            "mini_program" -> {
                // Requires the scene to be attached to an activity, otherwise this throws.
                Sharer(scene.activity!!, scene).gotoWxMini(
                    product.jumpProgramConfig.originAppid,
                    product.jumpProgramConfig.miniProgramPath.getUrlAppendXStreamId()
                )
                // Tracking runs after the mini program call returns.
                trackGoToMiniProgramClick(product)
            }
            "native" -> {
                // Native jumps route only for these two modules; any other module leaves the click
                // without navigation.
                if (product.productModule == ("himo_gold")
                    || product.productModule == ("himo_blue")
                ) {
                    // Builds the product detail route from the native config, with a fixed
                    // fromSource label.
                    scene.route("mainto://app/product_detail?id=${product.jumpNativeConfig.jumpNativeId}&module=${product.jumpNativeConfig.jumpModule}&fromSource=圈圈详情")
                }
            }
            "h5" -> {
                // The H5 URL is encoded so its own query characters stay inside the url parameter.
                scene.route("mainto://app/web?url=${product.jumpH5Url.urlEncode()}")
            }
        }
    }


    /**
     *  用户从APP页点击至小程序点击事件跟踪
     */
    private fun trackGoToMiniProgramClick(product: Product) {
        // Logs the raw mini program path, without the stream id that jump appends, together with
        // the origin app id and the fixed page name "community".
        Statist.onEvent(
            "app_to_miniProgram", arrayMapOf(
                "miniProgram_path" to product.jumpProgramConfig.miniProgramPath,
                "miniProgram_originId" to product.jumpProgramConfig.originAppid,
                "jump_page_name" to "community"
            )
        )
    }

}
