/*
 * Binds Banner items to image rows. The cover extension supplies the image, and a tap calls the
 * jump extension with the hosting scene before the click is reported to the Sensors Data
 * auto-track helper.
 */
package cn.dorretix.android.module.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.home.model.Banner
import cn.dorretix.android.bu.home.model.ext.cover
import cn.dorretix.android.module.home.databinding.HomeItemBannerBinding
import cn.dorretix.android.module.home.utils.ext.jump
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class BannerAdapter(private val scene: BaseScene) : BriefAdapter<Banner>() {
    override fun bind(
        binding: ViewBinding,
        item: Banner,
        position: Int
    ) {
        (binding as HomeItemBannerBinding).apply {
            ivHeaderBanner.setImageURI(item.cover)
            // The listener sits on the image view rather than the row root, so only taps on the
            // image itself navigate.
            ivHeaderBanner.setOnClickListener {
                item.jump(scene)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = HomeItemBannerBinding::inflate
}
