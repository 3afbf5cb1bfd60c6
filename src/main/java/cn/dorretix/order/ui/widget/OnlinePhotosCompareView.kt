/*
 * A pager that compares order photos, showing neighboring pages shrunk and pulled in beside the
 * current one. setPhotos feeds the adapter, page changes are forwarded through onPageSelected, and
 * hiding the view rewinds it to the first page.
 */
package cn.dorretix.order.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2

import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.screenWidth
import cn.dorretix.order.R
import cn.dorretix.order.databinding.OrderViewOnlinePhotosCompareBinding
import cn.dorretix.order.model.OrderPhotos
import cn.dorretix.order.ui.adapter.OnlinePhotosCompareAdapter

import com.facebook.drawee.view.SimpleDraweeView

import kotlin.math.abs

class OnlinePhotosCompareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var dismiss: (() -> Unit)? = null
    var onPageSelected: ((Int) -> Unit)? = null

    private val onlinePhotosCompareAdapter = OnlinePhotosCompareAdapter()
    private val binding: OrderViewOnlinePhotosCompareBinding

    init {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        binding = OrderViewOnlinePhotosCompareBinding.inflate(LayoutInflater.from(context), this)
        binding.ibDismiss.setOnClickListener {
            dismiss?.invoke()
        }
        binding.pager.adapter = onlinePhotosCompareAdapter
        // Keeps up to three pages attached on each side, so neighbors exist to be transformed and
        // seen.
        binding.pager.offscreenPageLimit = 3
        binding.pager.setPageTransformer { page, position ->
            val ivPhoto = page.findViewById<SimpleDraweeView>(R.id.ivPhoto)
            val screenWidth = screenWidth(context)
            // Position 0 is the centered page. If the screen is 1080px, the photo is 800px and
            // 16dp is 48px, a page at position 1 moves left by 232px and scales to 0.75, and at
            // position 2 it scales to 0.5.
            val translateX = -(screenWidth - ivPhoto.measuredWidth - dp2px(context, 16F)) * position
            page.translationX = translateX
            val scale = 1 - abs(position) * 0.25f
            ivPhoto.scaleX = scale
            ivPhoto.scaleY = scale
        }
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onPageSelected?.invoke(position)
            }
        })
    }

    fun setPhotos(photos: List<OrderPhotos.Photo>) {
        onlinePhotosCompareAdapter.updateData(photos)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (visibility != View.VISIBLE) {
            // Rewinding while hidden means the next showing starts at the first photo, and if the
            // page actually changes, onPageSelected reports 0.
            binding.pager.currentItem = 0
        }
    }
}
