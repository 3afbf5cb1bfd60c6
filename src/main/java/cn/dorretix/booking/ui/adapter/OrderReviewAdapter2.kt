/*
 * Renders a paged list of order reviews in three row layouts chosen by how many photos a review
 * has: one photo, two photos, or a grid for any other count. The photo count decides the view
 * type. The view type decides which binding onCreateDefViewHolder inflates, and convert casts the
 * holder back to that same binding, so those three places must agree. The review text's expand
 * state is written back onto each OrderReview, so a recycled row restores it. Tapping a photo
 * opens GalleryActivity with the review's full photo list, and delete taps are handed to
 * onDeleteClick.
 */
package cn.dorretix.booking.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Rows are the OrderReview items in the base adapter's data list, and LoadMoreModule adds its
 * load-more row after them.
 */
class OrderReviewAdapter2 : BaseDelegateMultiAdapter<OrderReview, BaseViewHolder>(), LoadMoreModule {
    companion object {
        /**
         * The same mapping from photo count to these values appears in the delegate and in
         * getDefItemViewType.
         */
        const val VIEW_TYPE_TWO_PHOTOS = 1
        const val VIEW_TYPE_ONE_PHOTO = 0
        const val VIEW_TYPE_MULTI_PHOTOS = 2
    }

    /**
     * Receives the review id and the index that getItemPosition returns for that review at click
     * time, which is the index form that deleteData takes.
     */
    var onDeleteClick: ((Long, Int) -> Unit)? = null

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<OrderReview>() {
            // Exactly 2 photos give the two-photo row and exactly 1 gives the single-photo row;
            // null, empty or three-plus photos all fall through to the grid row.
            override fun getItemType(data: List<OrderReview>, position: Int): Int {
                val review = data[position - 1]
                return when (review.photos?.size) {
                    2 -> VIEW_TYPE_TWO_PHOTOS
                    1 -> VIEW_TYPE_ONE_PHOTO
                    else -> VIEW_TYPE_MULTI_PHOTOS
                }
            }
        })
    }

    /**
     * Each known type inflates its own binding and wraps it in ViewBindingVH, which convert later
     * casts back; any other type, such as the footer value from getDefItemViewType, goes to the
     * base adapter.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_ONE_PHOTO -> {
                val binding = BookingItemOrderReviewOneBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                ViewBindingVH(binding)
            }
            VIEW_TYPE_TWO_PHOTOS -> {
                val binding = BookingItemOrderReviewTwoBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                ViewBindingVH(binding)
            }
            VIEW_TYPE_MULTI_PHOTOS -> {
                val binding = BookingItemOrderReviewMultiBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                ViewBindingVH(binding)
            }
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Only the row at itemCount - 1 gets the bottom-rounded background; every other row is set
        // back to plain white, because a recycled holder would otherwise keep the rounded drawable
        // from an earlier bind.
        if (position == itemCount - 1) {
            holder.itemView.setBackgroundResource(R.drawable.base_bg_white_bottom_radius_12)
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE)
        }
    }

    override fun convert(holder: BaseViewHolder, item: OrderReview) {
        when (holder.itemViewType) {
            VIEW_TYPE_ONE_PHOTO -> {
                // The cast holds only because onCreateDefViewHolder built this type's holder from
                // the one-photo binding.
                val binding = (holder as ViewBindingVH).binding as BookingItemOrderReviewOneBinding
                binding.tvUserName.text = item.userName
                binding.ivAvatar.setImageURI(item.userIcon)
                binding.tvProds.text = item.consProdName()
                binding.tvReview.expand = item.isCommentExpand
                binding.tvReview.originText = item.comment
                // Keeps the text before the first space, so "A B" shows "A"; a null createdAt
                // shows an empty string.
                binding.tvDate.text = item.createdAt?.split(" ")?.get(0) ?: ""
                // The !! relies on this type being chosen only when photos has exactly one entry.
                binding.incPhoto.root.setImageURI(item.domain + item.photos!![0])

                // A callback value of 0 marks the item expanded and any other value marks it
                // collapsed; the expand assignment above reads this back on the next bind.
                binding.tvReview.onStateChange = {
                    item.isCommentExpand = it == 0
                }

                binding.incPhoto.root.setOnClickListener { v ->
                    previewPhotos(v.context, item, 0)
                }

                // Delete is shown and wired only for reviews flagged isDelete; otherwise the
                // listener is also cleared, so a recycled holder cannot fire a previous review's
                // delete.
                if (item.isDelete) {
                    binding.btnDelete.isVisible = true
                    binding.btnDelete.setOnClickListener {
                        // The position is looked up when the button is tapped rather than captured
                        // at bind time, so it still matches data after earlier rows are removed.
                        onDeleteClick?.invoke(item.id, getItemPosition(item))
                    }
                } else {
                    binding.btnDelete.isVisible = false
                    binding.btnDelete.setOnClickListener(null)
                }
            }
            VIEW_TYPE_TWO_PHOTOS -> {
                val binding = (holder as ViewBindingVH).binding as BookingItemOrderReviewTwoBinding
                binding.tvUserName.text = item.userName
                binding.ivAvatar.setImageURI(item.userIcon)
                binding.tvProds.text = item.consProdName()
                binding.tvReview.expand = item.isCommentExpand
                binding.tvReview.originText = item.comment
                binding.tvDate.text = item.createdAt?.split(" ")?.get(0) ?: ""
                // Both indexes exist because this type is chosen only when there are exactly two
                // photos.
                binding.incPhoto1.root.setImageURI(item.domain + item.photos!![0])
                binding.incPhoto2.root.setImageURI(item.domain + item.photos!![1])

                binding.tvReview.onStateChange = {
                    item.isCommentExpand = it == 0
                }

                binding.incPhoto1.root.setOnClickListener { v ->
                    previewPhotos(v.context, item, 0)
                }
                // The second photo opens the gallery at index 1 of the full list.
                binding.incPhoto2.root.setOnClickListener { v ->
                    previewPhotos(v.context, item, 1)
                }

                if (item.isDelete) {
                    binding.btnDelete.isVisible = true
                    binding.btnDelete.setOnClickListener {
                        onDeleteClick?.invoke(item.id, getItemPosition(item))
                    }
                } else {
                    binding.btnDelete.isVisible = false
                    binding.btnDelete.setOnClickListener(null)
                }
            }
            VIEW_TYPE_MULTI_PHOTOS -> {
                val binding = (holder as ViewBindingVH).binding as BookingItemOrderReviewMultiBinding
                binding.tvUserName.text = item.userName
                binding.ivAvatar.setImageURI(item.userIcon)
                binding.tvProds.text = item.consProdName()
                binding.tvReview.expand = item.isCommentExpand
                binding.tvReview.originText = item.comment
                binding.tvDate.text = item.createdAt?.split(" ")?.get(0) ?: ""

                val ctx = binding.root.context
                // 复用的条目已带有间距装饰，避免重复叠加
                if (binding.rvPhotos.itemDecorationCount == 0) {
                    binding.rvPhotos.addItemDecoration(
                        GridItemDecor(
                            spaceX = dp2px(BaseApp.sAppContext, 6f),
                            spaceY = dp2px(BaseApp.sAppContext, 6f)
                        )
                    )
                }
                // A fresh three-column layout manager and a new MultiPhotoAdapter for this review
                // are attached on every bind, so the grid always reflects the item currently
                // bound.
                binding.rvPhotos.layoutManager = GridLayoutManager(ctx, 3)
                binding.rvPhotos.adapter = MultiPhotoAdapter(item)

                binding.tvReview.onStateChange = {
                    item.isCommentExpand = it == 0
                }

                if (item.isDelete) {
                    binding.btnDelete.isVisible = true
                    binding.btnDelete.setOnClickListener {
                        onDeleteClick?.invoke(item.id, getItemPosition(item))
                    }
                } else {
                    binding.btnDelete.isVisible = false
                    binding.btnDelete.setOnClickListener(null)
                }
            }
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // Any position past the last review, such as the load-more row, reports the footer type
        // instead of indexing data.
        if (position >= data.size) {
            // 超出数据范围的位置
            return BaseQuickAdapter.FOOTER_VIEW
        }
        // A null or empty photo list yields the grid type, and its inner adapter then shows zero
        // cells.
        return when (data[position].photos?.size) {
            1 -> VIEW_TYPE_ONE_PHOTO
            2 -> VIEW_TYPE_TWO_PHOTOS
            else -> VIEW_TYPE_MULTI_PHOTOS
        }
    }

    /**
     * The parameter shadows the adapter's data list, hence this.data; the whole list is refreshed,
     * not only the appended range.
     */
    fun addData(data: List<OrderReview>) {
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * poi indexes data directly, so a value outside 0 until data.size throws before any
     * notification is sent.
     */
    fun deleteData(poi: Int) {
        data.removeAt(poi)
        notifyItemRemoved(poi)
    }

    fun isEmpty(): Boolean {
        return data.isEmpty()
    }

    /**
     * vt == 2
     */
    inner class MultiPhotoAdapter(private val review: OrderReview) :
        RecyclerView.Adapter<ViewBindingVH>() {
        /**
         * Grid of up to nine cells for one review; the class is inner so that its cells can call
         * the outer previewPhotos.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewBindingVH {
            val vh =
                ViewBindingVH(
                    BookingItemReviewMulitPhotoBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                )
            val itemAttach = vh.binding.root
            val ctx = itemAttach.context

            // Each cell is a third of the screen width less 60dp; for example, a 1080 px screen
            // where 60dp is 180 px gives (1080 - 180) / 3 = 300 px per cell.
            val width = itemAttach.let {
                (screenWidth(ctx) - dp2px(it.context, 60f)) / 3
            }
            // The cast works because inflating with the RecyclerView as parent gives the root
            // RecyclerView.LayoutParams.
            itemAttach.layoutParams.let {
                (it as RecyclerView.LayoutParams).width = width
            }
            itemAttach.requestLayout()
            return vh
        }

        override fun getItemCount(): Int {
            // Caps the cell count at nine: 4 photos give 4 cells, 12 give 9, and null gives 0.
            return review.photos?.let {
                if (it.size <= 9) it.size else 9
            } ?: 0
        }

        override fun onBindViewHolder(
            holder: ViewBindingVH,
            position: Int
        ) {
            val binding = holder.binding as BookingItemReviewMulitPhotoBinding
            // Tapping a cell opens the gallery at that cell's index within the full, uncapped
            // photo list.
            binding.root.setOnClickListener { v ->
                previewPhotos(v.context, review, position)
            }
            binding.incPhoto.setImageURI(review.domain + review.photos!![position])

            // The ninth cell (index 8) always carries the overlay and the total count. With 12
            // photos it shows 12 over the ninth image, and with exactly 9 photos it still shows
            // the overlay with 9.
            if (position == 8) {
                binding.mask.isVisible = true
                binding.tvPhotoCount.isVisible = true
                binding.tvSeeAll.isVisible = true
                binding.tvPhotoCount.text = binding.root.context.getString(
                    R.string.booking_format_photos_count, review.photos!!.size
                )
            } else {
                // Other cells hide the overlay explicitly, because a recycled ninth cell would
                // otherwise keep it.
                binding.mask.isVisible = false
                binding.tvPhotoCount.isVisible = false
                binding.tvSeeAll.isVisible = false
            }
        }
    }

    /**
     * Sends every photo, not just the nine shown, so the gallery can page beyond the grid. Each
     * URL is domain plus path plus the BookingConstants watermark suffix. The !! requires non-null
     * photos, which holds for every caller because each caller is a bound photo cell.
     */
    private fun previewPhotos(ctx: Context, review: OrderReview, position: Int) {
        val intent = Intent(ctx, GalleryActivity::class.java)
        intent.putExtra(
            "extra_current_position",
            position
        )
        intent.putExtra(
            "extra_photo_urls",
            review.photos!!.map { p ->
                review.domain + p + BookingConstants.REVIEW_PHOTO_WATERMARK_SUFFIX
            }.toTypedArray()
        )
        ctx.startActivity(intent)
    }
}
