/*
 * Builds a review screen with one row per order category: a cover, product text, a star rating, a
 * review field and a grid of the category's photos. Edits are written straight back into the
 * ReviewCategory objects, so the caller reads ratings, reviews and photo choices from the same
 * objects it passed to updateData. Each row creates a nested ReviewOrderPhotoAdapter. This nested
 * adapter is an inner class so that it can build photo URLs from the shared photoHost and open the
 * gallery through previewPhotos. Listeners from a previous bind are detached before values are
 * set, so a recycled row does not write into the category it showed before.
 */
package cn.dorretix.order.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.order.R
import cn.dorretix.order.databinding.OrderItemReviewOrderBinding
import cn.dorretix.order.databinding.OrderItemReviewOrderPhotoBinding
import cn.dorretix.order.model.ReviewOrder
import cn.dorretix.photo.ui.activity.GalleryActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ReviewOrderAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    private val categories = mutableListOf<ReviewOrder.ReviewCategory>()
    /**
     * Prefix joined to each photo path to form its URL; set from the order's domain in updateData.
     */
    private var photoHost: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        return ViewBindingVH(
            OrderItemReviewOrderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        val category = categories[position]
        val binding = holder.binding as OrderItemReviewOrderBinding
        binding.ivCover.setImageURI(category.categoryHost + category.categoryImage)
        binding.tvCategory.text = category.categoryName
        binding.tvProducts.text = category.productsInfoString()
        // Cleared before the rating is set so the listener from an earlier bind cannot write this
        // value into another category.
        binding.rating.setOnRatingBarChangeListener(null)
        binding.rating.rating = category.rating.toFloat()
        binding.rvPhotos.apply {
            // A fresh three-column grid and photo adapter are made on every bind.
            layoutManager = GridLayoutManager(binding.root.context, 3)
            adapter = ReviewOrderPhotoAdapter(category.photos ?: emptyList())
        }
        // The watcher from an earlier bind is removed first, so a recycled field writes only into
        // the category it is bound to.
        (binding.etReview.tag as? TextWatcher)?.let { binding.etReview.removeTextChangedListener(it) }
        binding.rating.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            category.rating = rating.toInt()
            SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar)
        }
        // The watcher is kept in the field's tag so the next bind can remove it; setText below
        // also fires it.
        val reviewWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                category.review = s?.toString()?.trim()
                // Under 15 characters, the hint string is shown; otherwise a counter appears, for
                // example 20 characters gives "20/500". The length used here is the untrimmed one,
                // while the stored review is trimmed.
                if (s == null || s.length < 15) {
                    binding.tvReviewTip.setText(R.string.order_review_order_tip)
                } else {
                    binding.tvReviewTip.text = s.length.toString() + "/500"
                }
            }

        }
        binding.etReview.tag = reviewWatcher
        binding.etReview.addTextChangedListener(reviewWatcher)
        // A null review clears the field; the cursor is put at the end of the text.
        binding.etReview.setText(category.review.orEmpty())
        binding.etReview.setSelection(binding.etReview.length())
        // Keep the list from stealing the gesture while the review field is being touched
        binding.etReview.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the field still handle the touch itself for focus, cursor and
            // scrolling.
            false
        }
    }

    fun updateData(reviewOrder: ReviewOrder) {
        val categories = reviewOrder.categories
        // With null categories, the current rows and photo host stay as they were.
        if (categories != null) {
            photoHost = reviewOrder.domain
            this.categories.clear()
            this.categories.addAll(categories)
            notifyDataSetChanged()
        }
    }

    /**
     * Opens the gallery with full URLs built from photoHost plus each path, starting at index poi.
     */
    fun previewPhotos(
        context: Context,
        photos: List<ReviewOrder.ReviewCategory.ReviewPhoto>,
        poi: Int
    ) {
        context.startActivity(Intent(context, GalleryActivity::class.java).apply {
            putExtra("extra_current_position", poi)
            putExtra("extra_photo_urls", photos.map { photoHost + it.path }.toTypedArray())
        })
    }

    inner class ReviewOrderPhotoAdapter(val photos: List<ReviewOrder.ReviewCategory.ReviewPhoto>) :
        RecyclerView.Adapter<ViewBindingVH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
            return ViewBindingVH(
                OrderItemReviewOrderPhotoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return photos.size
        }

        override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
            val photo = photos[position]
            val binding = holder.binding as OrderItemReviewOrderPhotoBinding
            binding.ivPhoto.setImageURI(photoHost + photo.path)
            // The checked state is written back into the photo object, so the selection lives in
            // the model and not in the view.
            binding.cbSelected.isChecked = photo.isSelected
            binding.cbSelected.setOnCheckedChangeListener { buttonView, isChecked ->
                photo.isSelected = isChecked
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
            binding.root.setOnClickListener {
                // The whole photo list and this photo's position are passed, so the gallery opens
                // on the tapped photo.
                previewPhotos(binding.root.context, photos, position)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

    }
}
