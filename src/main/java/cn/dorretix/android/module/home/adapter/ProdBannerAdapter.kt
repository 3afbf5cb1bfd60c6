/*
 * Shows brand Banner items as image rows; a tap navigates via the jump extension and then logs a
 * home_bannerClick event with the banner id, its route URL and its list position. curSpm is the
 * prefix that each event extends with a one-based rank.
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
import cn.dorretix.android.module.home.databinding.HomeItemProdBannerBinding
import cn.dorretix.android.module.home.utils.ext.getRouteUrl
import cn.dorretix.android.module.home.utils.ext.jump
import cn.dorretix.android.third.statistic.Statist

class ProdBannerAdapter(private val scene: BaseScene, private val curSpm: String) :
    BriefAdapter<Banner>() {

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding =
        HomeItemProdBannerBinding::inflate

    override fun bind(binding: ViewBinding, item: Banner, position: Int) {
        // The cast holds because createBind always returns the HomeItemProdBannerBinding inflater.
        binding as HomeItemProdBannerBinding
        binding.ivHeaderBanner.setImageURI(item.cover)
        binding.ivHeaderBanner.setOnClickListener {
            item.jump(scene)
            // position is captured when the row is bound and is passed on unchanged as the
            // zero-based rank.
            trackBannerClick(item.bannerId,item.getRouteUrl(), position)
        }
    }

    /**
     * cur_spm appends rank+1 to curSpm, so curSpm "a.b." with rank 2 yields "a.b.3", while
     * banner_rank stays 2.
     */
    private fun trackBannerClick(id:String,url:String,rank:Int){
        Statist.onEvent(
            "home_bannerClick",
            arrayMapOf(
                "banner_area_type" to "banner轮播",
                "banner_area_name" to "品牌banner轮播",
                "banner_id" to id,
                "page_url" to url,
                "banner_rank" to rank,
                "cur_spm" to "${curSpm}${rank+1}"
            )
        )
    }
}
