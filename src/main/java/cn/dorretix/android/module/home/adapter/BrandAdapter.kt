/*
 * Lists brands as selectable cards with single selection. The adapter keeps selectedBrand, marks
 * the matching card as selected on bind, and on a tap stores the new brand, calls onBrandClick and
 * rebinds every row so the old card loses its selected state. replace picks the first brand when
 * nothing is selected yet. Each card's name, slogan and logo come from fixed per-brand resource
 * tables.
 */
package cn.dorretix.android.module.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.home.model.Brand
import cn.dorretix.android.module.home.R
import cn.dorretix.android.module.home.databinding.HomeItemBrandBinding
import cn.dorretix.android.third.statistic.Statist
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class BrandAdapter(scene: BaseScene, private val curSpm: String) : BriefAdapter<Brand>() {
    /**
     * Compared with == against each bound item, and null means no card is highlighted. It is kept
     * across replace calls, so if new data no longer contains it, no card is selected.
     */
    var selectedBrand: Brand? = null
    var onBrandClick: ((item: Brand, position: Int) -> Unit)? = null
    override fun bind(
        binding: ViewBinding,
        item: Brand,
        position: Int
    ) {
        (binding as HomeItemBrandBinding).apply {
            tvBrandName.setText(getBrandNameRes(item))
            tvSlogan.setText(getBrandSloganRes(item))
            ivBrandLogo.setImageResource(getBrandLogoRes(item))
            // The background is reset on every bind so a recycled view gets the same background
            // before isSelected is applied.
            flBrand.setBackgroundResource(R.drawable.home_bg_item_brand)
            flBrand.isSelected = selectedBrand == item
            flBrand.setOnClickListener {
                // Selection is stored before the callback, so onBrandClick already sees the new
                // selectedBrand. notifyDataSetChanged then rebinds all rows, which clears the old
                // highlight. Tapping the card that is already selected still fires the callback
                // and a full refresh.
                selectedBrand = item
                onBrandClick?.invoke(item, position)
                notifyDataSetChanged()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * This is an exhaustive when with no else branch, as are the two tables below it. Adding a
     * Brand constant fails compilation until all three tables gain a case.
     */
    private fun getBrandNameRes(brand: Brand) = when (brand) {
        Brand.BLUE -> R.string.home_brand_himo_name
        Brand.GOLD -> R.string.home_brand_himo_master_name
        Brand.KIDS -> R.string.home_brand_himo_kids_name
        Brand.FAMILY -> R.string.home_brand_himo_family_name
        Brand.SHOP_LAB -> R.string.home_brand_himo_lab_name
        Brand.MAN_TU -> R.string.home_brand_himo_man_tu_name
        Brand.GUO_FENG -> R.string.home_brand_himo_guo_feng_name
        Brand.XIE_ZHEN -> R.string.home_brand_himo_xie_zhen_name
    }

    private fun getBrandSloganRes(brand: Brand) = when (brand) {
        Brand.BLUE -> R.string.home_brand_himo_slogan
        Brand.GOLD -> R.string.home_brand_himo_master_slogan
        Brand.KIDS -> R.string.home_brand_himo_kids_slogan
        Brand.FAMILY -> R.string.home_brand_himo_family_slogan
        Brand.SHOP_LAB -> R.string.home_brand_himo_lab_slogan
        Brand.MAN_TU -> R.string.home_brand_himo_man_tu_slogan
        Brand.GUO_FENG -> R.string.home_brand_himo_guo_feng_slogan
        Brand.XIE_ZHEN -> R.string.home_brand_himo_xie_zhen_slogan
    }

    private fun getBrandLogoRes(brand: Brand) = when (brand) {
        Brand.BLUE -> R.drawable.home_ic_brand_himo
        Brand.GOLD -> R.drawable.home_ic_brand_himo_master
        Brand.KIDS -> R.drawable.home_ic_brand_kids
        Brand.FAMILY -> R.drawable.home_ic_brand_family
        Brand.SHOP_LAB -> R.drawable.home_ic_brand_lab
        Brand.MAN_TU -> R.drawable.home_ic_brand_man_tu
        Brand.GUO_FENG -> R.drawable.home_ic_brand_guo_feng
        Brand.XIE_ZHEN -> R.drawable.home_ic_brand_xie_zhen
    }

    private fun trackBannerClick(id: String, rank: Int) {
        Statist.onEvent(
            "home_bannerClick",
            arrayMapOf(
                "banner_area_type" to "icon",
                "banner_area_name" to "品牌icon",
                "banner_id" to id,
                "banner_rank" to rank,
                "cur_spm" to (curSpm + (rank + 1))
            )
        )
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = HomeItemBrandBinding::inflate

    /**
     * A default is filled in only when none exists. For example, replacing with [BLUE, GOLD]
     * selects BLUE on the first load, while a later replace keeps the earlier choice; an empty
     * collection leaves the selection null.
     */
    override fun replace(data: Collection<Brand>) {
        if (selectedBrand == null) {
            selectedBrand = data.firstOrNull()
        }
        // selectedBrand is already set at this point, so any binding that follows sees the
        // default.
        super.replace(data)
    }
}
