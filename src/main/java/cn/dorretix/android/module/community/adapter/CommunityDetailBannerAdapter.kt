/*
 * Shows each Photo as a banner image whose URL is host plus path, using one aspect ratio shared by
 * every item. The ratio comes from replace(data, ratio). Once laid out, any image taller than
 * 562dp is capped at that height. Every touch on the image goes to the GestureDetector passed in
 * by the owner.
 */
package cn.dorretix.android.module.community.adapter

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.px2dp
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.community.model.Photo
import cn.dorretix.android.module.community.databinding.CommunityItemDetailHeadBannerBinding

class CommunityDetailBannerAdapter(
    private val gestureDetector: GestureDetector
) : BriefAdapter<Photo>() {

    /**
     * Shared by all items; it stays 1 until replace(data, ratio) sets it.
     */
    private var photoRadio: Float = 1F

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        CommunityItemDetailHeadBannerBinding::inflate

    override fun bind(binding: ViewBinding, item: Photo, position: Int) {
        val bd = binding as CommunityItemDetailHeadBannerBinding
        bd.sdvHeaderBanner.setImageURI(item.host + item.path)
        bd.sdvHeaderBanner.setAspectRatio(photoRadio)
        //图片为长图时直接采取固定高度
        bd.sdvHeaderBanner.post {
            val height = bd.sdvHeaderBanner.height
            if (bd.context.px2dp(height.toFloat()) > 562) {
                val params = bd.sdvHeaderBanner.layoutParams
                params.height = bd.context.dp2px(562F)
                bd.sdvHeaderBanner.layoutParams = params
            }
        }
        bd.sdvHeaderBanner.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            // Returning true consumes every event, so the image's own touch handling never runs.
            true
        }
    }

    fun replace(data: Collection<Photo>, ratio: Float) {
        // Set before replace(data) so rows bound after the new data use the new ratio.
        this.photoRadio = ratio
        replace(data)
    }

}
