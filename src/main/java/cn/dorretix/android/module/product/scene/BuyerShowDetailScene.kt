/*
 * Shows one buyer-show entry in detail: a swipeable photo pager with a progress indicator, the
 * author's avatar, name and member level, publish date, category and comment. initView creates the
 * photo adapter and ties the indicator to the pager. onViewCreated reads the bundle and calls
 * renderView, which depends on that adapter. Everything displayed comes from the ShareOrder passed
 * as "share_order".
 */
package cn.dorretix.android.module.product.scene

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.product.model.ShareOrder
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.adapter.ShareOrderImgAdapter
import cn.dorretix.android.module.product.databinding.ProductSceneBuyerShowDetailBinding

class BuyerShowDetailScene: BaseScene() {

    private val binding: ProductSceneBuyerShowDetailBinding by BuyerShowDetailSceneViewBind(this)

    private var shareOrderPoi: Int = 0

    private var shareOrder: ShareOrder? = null

    /**
     * Height-to-width hint handed to the photo adapter along with module.
     */
    private var photoRatio: Float = 1f

    private lateinit var adapter: ShareOrderImgAdapter

    private var module: String = "blue"

    override val titleRes: Int = R.string.product_title_buyer_show_detail

    /**
     * Must create the adapter before renderView runs, since renderView calls replace on this
     * lateinit field.
     */
    override fun initView(): ProductSceneBuyerShowDetailBinding = binding.apply {
        adapter = ShareOrderImgAdapter()
        vpShareImg.adapter = adapter
        pbIndicator.bindPager(vpShareImg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle getters return 0 for a missing int or float key, so the 0 and 1f fallbacks here
        // apply only when arguments itself is null.
        shareOrderPoi = arguments?.getInt("position") ?: 0
        val shareOrderData = arguments?.getSerializable("share_order")
        module = arguments?.getString("module") ?: "blue"
        photoRatio = arguments?.getFloat("photo_ratio") ?: 1f
        // share_order is required: absence throws IllegalArgumentException, and a value of another
        // type fails the cast.
        shareOrderData?.let {
            shareOrder = shareOrderData as ShareOrder
            renderView()
        } ?: throw IllegalArgumentException("You Must pass arguments to BuyerShowDetailScene.")
    }

    private fun renderView() {
        binding.apply {
            shareOrder?.let { shareOrderData ->
                adapter.replace(shareOrderData.photos, shareOrderData.domain, photoRatio, module)
                // The indicator appears only for two or more photos, e.g. three photos set its sum
                // to 3; one photo hides it.
                if (shareOrderData.photos.size > 1) {
                    pbIndicator.setSum(shareOrderData.photos.size)
                    pbIndicator.isVisible = true
                } else {
                    pbIndicator.isVisible = false
                }
                svAvatar.setImageURI(shareOrderData.userIcon)
                tvUserName.text = shareOrderData.userName
                // A null level shows the v1 name; below, null and any level besides V2 to V4 get
                // the v1 background.
                tvUserLevel.text = shareOrderData.userLevel?.chineseName ?: resString(R.string.product_member_level_v1)
                when (shareOrderData.userLevel) {
                    ShareOrder.UserLevel.V2 -> {
                        tvUserLevel.setBackgroundResource(R.drawable.product_bg_user_level_v2)
                    }
                    ShareOrder.UserLevel.V3 -> {
                        tvUserLevel.setBackgroundResource(R.drawable.product_bg_user_level_v3)
                    }
                    ShareOrder.UserLevel.V4 -> {
                        tvUserLevel.setBackgroundResource(R.drawable.product_bg_user_level_v4)
                    }
                    else -> {
                        tvUserLevel.setBackgroundResource(R.drawable.product_bg_user_level_v1)
                    }
                }
                tvPublishTime.text = shareOrderData.createdAt?.toLocalDate().toString()
                tvProductType.text = resString(R.string.product_buyer_show_product_type, shareOrderData.categoryName)
                tvComment.text = shareOrderData.comment
            }
        }
    }
}
