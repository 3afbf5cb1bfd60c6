/*
 * Supplies the ViewPager2 pages for one ProductCategory. Page 0 shows the sample images, and page
 * 1 shows the service images filtered by the current store's area. Page 2 shows order reviews for
 * the category id and exists only when isShareOrderShow is true. Image URLs are built with
 * category.actualImageUrl, and a missing extend or list gives an empty image page.
 */
package cn.dorretix.booking.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.model.ProductCategory
import cn.dorretix.booking.ui.fragment.OrderReviewFragment
import cn.dorretix.booking.ui.fragment.ProductContentFragment

class ProductContentFragmentAdapter(
    fragmentActivity: FragmentActivity,
    private val category: ProductCategory
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        // Position 2 is reachable only when this returns 3.
        return if (category.isShareOrderShow) 3 else 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                ProductContentFragment().apply {
                    setImageUrls(
                        category.extend?.samples?.map {
                            // Blank sample entries stay as empty strings instead of being dropped,
                            // so there is still one entry per sample.
                            if (it.isNullOrEmpty()) "" else category.actualImageUrl(it)
                        } ?: emptyList()
                    )
                }
            }
            1 -> {
                ProductContentFragment().apply {
                    setImageUrls(
                        category.extend?.imgForService
                            // Services without a city list apply to every city
                            ?.filter {
                                // An entry that has a city list is kept only if that list contains
                                // the current store's areaId.
                                it.city?.contains(BookingConstants.CUR_STORE?.areaId) ?: true
                            }
                            ?.map {
                                category.actualImageUrl(it.img)
                            } ?: emptyList()
                    )
                }
            }
            2 -> {
                OrderReviewFragment().apply {
                    categoryId = category.id
                }
            }
            else -> {
                // Fallback for any position outside the counts above; it returns a plain empty
                // Fragment.
                Fragment()
            }
        }
    }
}
