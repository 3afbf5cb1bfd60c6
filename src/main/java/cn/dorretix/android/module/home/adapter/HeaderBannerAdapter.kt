/*
 * Shows each Banner as an image row and, on tap, navigates through the banner's jump extension
 * with the adapter's scene, then sends a statistics event if the banner opens a mini program.
 * createBind supplies the inflater for HomeItemHeaderBannerBinding, and bind casts the binding it
 * receives back to that type.
 */
package cn.dorretix.android.module.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.home.model.Banner
import cn.dorretix.android.bu.home.model.ext.cover
import cn.dorretix.android.module.home.databinding.HomeItemHeaderBannerBinding
import cn.dorretix.android.module.home.utils.ext.jump
import cn.dorretix.android.third.statistic.Statist

class HeaderBannerAdapter(private val scene: BaseScene, private val curSpm: String) :
    BriefAdapter<Banner>() {
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding =
        HomeItemHeaderBannerBinding::inflate

    override fun bind(binding: ViewBinding, item: Banner, position: Int) {
        // The cast holds because createBind returns the same inflater for every viewType; any
        // other binding type here would throw ClassCastException.
        binding as HomeItemHeaderBannerBinding
        binding.ivHeaderBanner.setImageURI(item.cover)
        binding.ivHeaderBanner.setOnClickListener {
            // Navigation runs first, and tracking then reads only fields of the same banner.
            item.jump(scene)
            trackGoToMiniProgramClick(item)
        }
    }

    private fun trackBannerClick(id:String,url:String,rank:Int){
        Statist.onEvent(
            "home_bannerClick",
            arrayMapOf(
                "banner_area_type" to "banner轮播",
                "banner_area_name" to "首焦banner轮播",
                "banner_id" to id,
                "page_url" to url,
                "banner_rank" to rank,
                "cur_spm" to "${curSpm}${rank+1}"
            )
        )
    }

    private fun trackGoToMiniProgramClick(banner: Banner){
        // The event fires only when both checks pass, a URL jump whose link type is mini program;
        // taps on any other banner send no event.
        if (banner.jumpType == Banner.JumpType.URL&&banner.jumpLinkType == Banner.JumpLinkType.MINI_PROGRAM){
            Statist.onEvent(
                "app_to_miniProgram",
                arrayMapOf(
                    "miniProgram_path" to banner.url,
                    "miniProgram_originId" to banner.jumpLinkMiniProgramOriginalAppid,
                    "jump_page_name" to "home"
                )
            )
        }
    }
}
