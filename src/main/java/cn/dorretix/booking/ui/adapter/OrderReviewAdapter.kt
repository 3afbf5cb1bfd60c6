/*
 * Shows order reviews in a list whose first row is an empty header, so every review sits one
 * adapter position after its index in `reviews`. Each review picks one of three layouts from its
 * photo count. One or two photos use fixed image views. Null, empty or larger photo lists use a
 * nested three-column grid. Tapping any photo opens GalleryActivity at that photo. The delete
 * button passes the review id and the current adapter position to `onDeleteClick`, which matches
 * the position `deleteData` expects.
 */
package cn.dorretix.booking.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.dorretix.base.BaseApp
import cn.dorretix.base.ui.itemdecor.GridItemDecor
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.screenWidth
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingItemOrderReviewMultiBinding
import cn.dorretix.booking.databinding.BookingItemOrderReviewOneBinding
import cn.dorretix.booking.databinding.BookingItemOrderReviewTwoBinding
import cn.dorretix.booking.databinding.BookingItemReviewMulitPhotoBinding
import cn.dorretix.booking.model.OrderReview
import cn.dorretix.photo.ui.activity.GalleryActivity

class OrderReviewAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ONE_PHOTO = 1
        const val VIEW_TYPE_TWO_PHOTOS = 2
        const val VIEW_TYPE_MULTI_PHOTOS = 3
    }

    /**
     * Holds only real reviews. A review at index i is drawn at adapter position i + 1 because of
     * the header row.
     */
    private val reviews = mutableListOf<OrderReview>()

    /**
     * Receives the review id and the holder's adapter position as read at click time. While it is
     * null, taps on delete do nothing.
     */
    var onDeleteClick: ((Long, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        return when (viewType) {
            // The header is a bare View supplied through a ViewBinding lambda. It has no layout
            // and nothing is bound to it.
            VIEW_TYPE_HEADER -> ViewBindingVH(ViewBinding { View(parent.context) })

            VIEW_TYPE_ONE_PHOTO -> {
                ViewBindingVH(
                    BookingItemOrderReviewOneBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            VIEW_TYPE_TWO_PHOTOS -> {
                ViewBindingVH(
                    BookingItemOrderReviewTwoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                ViewBindingVH(
                    BookingItemOrderReviewMultiBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra one is the header, so an empty list still reports one item. Use `isEmpty()` to
        // test for real content.
        return reviews.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return VIEW_TYPE_HEADER
        }
        val photos = reviews[position - 1].photos
        // Sizes 1 and 2 get their own layouts. Everything else falls to the multi layout: a null
        // list, 0 photos, or 3 and more. For example, a review with 0 photos gets a multi row
        // whose grid has no cells.
        return when (photos?.size) {
            1 -> VIEW_TYPE_ONE_PHOTO
            2 -> VIEW_TYPE_TWO_PHOTOS
            else -> VIEW_TYPE_MULTI_PHOTOS
        }
    }

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        // Position 0 is the header and has no review to bind.
        if (position < 1) {
            return
        }

        val review = reviews[position - 1]
        // The type is recomputed with the same rule used at creation, so each cast below matches
        // the binding class the holder was inflated with.
        when (getItemViewType(position)) {
            VIEW_TYPE_ONE_PHOTO -> {
                val binding = holder.binding as BookingItemOrderReviewOneBinding
                binding.apply {
                    tvUserName.text = review.userName
                    ivAvatar.setImageURI(review.userIcon)
                    tvProds.text = review.consProdName()
                    tvReview.text = review.comment
                    // Keeps only the text before the first space, so a "date time" value shows
                    // just the date. A value with no space is shown whole, and a null value shows
                    // as empty text.
                    tvDate.text = review.createdAt?.split(" ")?.getOrNull(0) ?: ""

                    // This branch is reached only when `photos` has exactly one entry, so the
                    // non-null assertion and index 0 hold. Thumbnails use the plain domain + path
                    // URL.
                    incPhoto.root.setImageURI(review.domain + review.photos!![0])
                    incPhoto.root.setOnClickListener {
                        previewPhotos(it.context, review, 0)
                    }

                    btnDelete.apply {
                        // Both visibility and the listener are set in each branch. A recycled
                        // holder would otherwise keep a visible button or a listener left over
                        // from another review.
                        if (review.isDelete) {
                            visibility = View.VISIBLE
                            setOnClickListener {
                                // The holder's position is read at click time; deleteData
                                // expects this adapter position, not a review index.
                                onDeleteClick?.invoke(review.id, holder.bindingAdapterPosition)
                            }
                        } else {
                            visibility = View.GONE
                            setOnClickListener(null)
                        }
                    }
                }
            }

            VIEW_TYPE_TWO_PHOTOS -> {
                val binding = holder.binding as BookingItemOrderReviewTwoBinding
                binding.apply {
                    tvUserName.text = review.userName
                    ivAvatar.setImageURI(review.userIcon)
                    tvProds.text = review.consProdName()
                    tvReview.text = review.comment
                    tvDate.text = review.createdAt?.split(" ")?.getOrNull(0) ?: ""

                    // This branch needs exactly two photos, so indexes 0 and 1 exist. Each image
                    // opens the gallery at its own index.
                    incPhoto1.root.setImageURI(review.domain + review.photos!![0])
                    incPhoto2.root.setImageURI(review.domain + review.photos!![1])

                    incPhoto1.root.setOnClickListener {
                        previewPhotos(it.context, review, 0)
                    }
                    incPhoto2.root.setOnClickListener {
                        previewPhotos(it.context, review, 1)
                    }

                    btnDelete.apply {
                        if (review.isDelete) {
                            visibility = View.VISIBLE
                            setOnClickListener {
                                onDeleteClick?.invoke(review.id, holder.bindingAdapterPosition)
                            }
                        } else {
                            visibility = View.GONE
                            setOnClickListener(null)
                        }
                    }
                }
            }

            else -> {
                val binding = holder.binding as BookingItemOrderReviewMultiBinding
                binding.apply {
                    tvUserName.text = review.userName
                    ivAvatar.setImageURI(review.userIcon)
                    tvProds.text = review.consProdName()
                    tvReview.text = review.comment
                    tvDate.text = review.createdAt?.split(" ")?.getOrNull(0) ?: ""

                    val context = root.context

                    // Recycled holders already carry the spacing decoration
                    if (rvPhotos.itemDecorationCount == 0) {
                        rvPhotos.addItemDecoration(
                            GridItemDecor(
                                spaceX = dp2px(BaseApp.sAppContext, 6f),
                                spaceY = dp2px(BaseApp.sAppContext, 6f)
                            )
                        )
                    }
                    // A new layout manager and a new grid adapter are set on each bind, so the
                    // nested grid always reflects the review just bound.
                    rvPhotos.layoutManager = GridLayoutManager(context, 3)
                    rvPhotos.adapter = MultiPhotoAdapter(review)

                    btnDelete.apply {
                        if (review.isDelete) {
                            visibility = View.VISIBLE
                            setOnClickListener {
                                onDeleteClick?.invoke(review.id, holder.bindingAdapterPosition)
                            }
                        } else {
                            visibility = View.GONE
                            setOnClickListener(null)
                        }
                    }
                }
            }
        }
    }

    /**
     * `poi` is the index of the photo to show first. The full-size URLs add the watermark suffix
     * to domain + path, unlike the thumbnails. `photos` must be non-null here.
     */
    private fun previewPhotos(context: Context, review: OrderReview, poi: Int) {
        val intent = Intent(context, GalleryActivity::class.java)
        intent.putExtra("extra_current_position", poi)
        intent.putExtra("extra_photo_urls", review.photos!!.map {
            review.domain + it + BookingConstants.REVIEW_PHOTO_WATERMARK_SUFFIX
        }.toTypedArray())
        context.startActivity(intent)
    }

    /**
     * Replaces the whole list and redraws every row, header included.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<OrderReview>) {
        reviews.clear()
        reviews.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * `poi` is an adapter position, so it must lie between 1 and `reviews.size`. Position 3, for
     * example, removes `reviews[2]`, and the row removed from view is also position 3.
     */
    fun deleteData(poi: Int) {
        reviews.removeAt(poi - 1)
        notifyItemRemoved(poi)
    }

    /**
     * Ignores the header, so this is true whenever there are no reviews.
     */
    fun isEmpty() = reviews.isEmpty()

    /**
     * Declared inner so its cells can call the outer `previewPhotos`. It is bound to one review's
     * photos.
     */
    private inner class MultiPhotoAdapter(
        private val review: OrderReview
    ) : RecyclerView.Adapter<ViewBindingVH>() {

        // Shows at most nine cells. A review with 12 photos fills nine cells, and a null list
        // shows none.
        override fun getItemCount(): Int =
            if (review.photos != null) {
                if (review.photos!!.size <= 9) {
                    review.photos!!.size
                } else {
                    9
                }
            } else {
                0
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
            return ViewBindingVH(
                BookingItemReviewMulitPhotoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
            val binding = holder.binding as BookingItemReviewMulitPhotoBinding
            binding.apply {
                val context = root.context
                val screenWidth = screenWidth(context)
                // Splits the screen width, minus 60dp of margins and spacing, into three columns.
                // If 60dp converts to 180px on a 1080px screen, each cell is (1080 − 180) / 3 =
                // 300px wide.
                val width: Int = (screenWidth - dp2px(context, 60f)) / 3
                val layoutParams =
                    root.layoutParams as RecyclerView.LayoutParams
                layoutParams.width = width
                root.requestLayout()

                root.setOnClickListener {
                    // The grid position is also the index into the full photo list, so the gallery
                    // opens on the tapped photo.
                    previewPhotos(it.context, review, position)
                }

                incPhoto.setImageURI(
                    review.domain + review.photos!![position]
                )

                // The last visible cell shows the total photo count
                if (position == 8) {
                    mask.visibility = View.VISIBLE
                    tvPhotoCount.text =
                        context.getString(R.string.booking_format_photos_count, review.photos!!.size)
                    tvPhotoCount.visibility = View.VISIBLE
                    tvSeeAll.visibility = View.VISIBLE
                } else {
                    // Hidden again on every other cell, because a recycled ninth cell would
                    // otherwise keep showing the overlay.
                    mask.visibility = View.GONE
                    tvPhotoCount.visibility = View.GONE
                    tvSeeAll.visibility = View.GONE
                }
            }
        }
    }

}
