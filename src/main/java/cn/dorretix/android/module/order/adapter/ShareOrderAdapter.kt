/*
 * Binds each share-order category row: product image, names, a rating bar, a feedback box and,
 * when the category has photos, a nested three-column grid of photos the user can select. User
 * edits go out through three nullable callbacks, each keyed by the row's categoryId. Because rows
 * are recycled, each bind replaces the rating listener and removes the text watcher left in the
 * EditText tag by the previous bind. Call replace(list, host) instead of the inherited replace so
 * the nested grids get the photo URL prefix.
 */
package cn.dorretix.android.module.order.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.order.model.ShareOrderCategory
import cn.dorretix.android.bu.order.model.ext.productName
import cn.dorretix.android.module.order.databinding.OrderItemShareOrderBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

@Deprecated(message = "not used")
class ShareOrderAdapter : BriefAdapter<ShareOrderCategory>() {

    /**
     * Receives the categoryId and the current feedback text, or an empty string when the box is
     * empty.
     */
    var doFeedbackTextChange: ((Long, String) -> Unit)? = null

    /**
     * Fires only for rating changes made by the user, with the categoryId and the new rating.
     */
    var onRatingBarChangeCallback: ((Long, Float) -> Unit)? = null

    var onPhotoSelectedClick: ((Long, List<String>) -> Unit)? = null

    /**
     * URL prefix passed to the nested photo adapters; the product image uses the item's own
     * categoryHost instead.
     */
    private var host: String = ""

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return OrderItemShareOrderBinding::inflate
    }

    override fun bind(binding: ViewBinding, item: ShareOrderCategory, position: Int) {
        val vb = binding as OrderItemShareOrderBinding
        vb.ivProduct.setImageURI(item.categoryHost + item.categoryImgUrl)
        vb.tvCategoryName.text = item.categoryName
        vb.tvProductName.text = item.productName()
        vb.ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (fromUser) {
                onRatingBarChangeCallback?.invoke(item.categoryId, rating)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar)
        }

        // 监听输入
        (vb.etFeedback.tag as? TextWatcher)?.let { vb.etFeedback.removeTextChangedListener(it) }
        // The watcher is stored in the tag so the next bind of this recycled view can remove it
        // first; otherwise old watchers would keep reporting edits under an earlier item's
        // categoryId.
        val feedbackWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Tips show below 15 characters: 14 typed shows them, 15 hides them, and null
                // counts as 0.
                vb.tvTips.visibility = if ((s?.length ?: 0) < 15) View.VISIBLE else View.GONE
                if (s.isNullOrEmpty()) {
                    doFeedbackTextChange?.invoke(item.categoryId, "")
                } else {
                    doFeedbackTextChange?.invoke(item.categoryId, s.toString())
                }
            }
        }
        vb.etFeedback.addTextChangedListener(feedbackWatcher)
        vb.etFeedback.tag = feedbackWatcher

        vb.etFeedback.filters = arrayOf(
            InputFilter.LengthFilter(500)
        )

        // 照片
        if (item.photos.isNotEmpty()) {
            val picAdapter = ShareOrderChildAdapter().apply {
                onPhotoSelected = { list ->
                    onPhotoSelectedClick?.invoke(item.categoryId, list)
                }
            }

            vb.recycler.layoutManager = GridLayoutManager(vb.context, 3)
            vb.recycler.adapter = picAdapter
            // Uses the host stored by replace(list, host).
            picAdapter.replace(item.photos, host)
            vb.tvSelectPhoto.visibility = View.VISIBLE
            vb.recycler.visibility = View.VISIBLE
        } else {
            vb.tvSelectPhoto.visibility = View.GONE
            vb.recycler.visibility = View.GONE
        }
    }

    fun replace(list: List<ShareOrderCategory>, host: String) {
        this.host = host
        replace(list)
    }
}
