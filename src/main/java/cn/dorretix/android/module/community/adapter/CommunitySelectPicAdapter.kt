/*
 * Shows the picked photos in a list followed by an add tile, with no more than nine slots, and
 * reports taps to a listener. getItemCount and getItemViewType both work out the layout from the
 * size of dataLists: with fewer than nine photos the slot after the last photo is the add tile,
 * and with nine or more only photos show. The full bind loads each photo from a remote host plus
 * path or from a local content or file URI, and marks slot 0 as the cover. removeDragData removes
 * a photo with item-level notifications and a payload, which the payload bind answers with a light
 * refresh, and then sends a refresh event on BUS.
 */
package cn.dorretix.android.module.community.adapter

import android.content.ContentResolver
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.Photo
import cn.dorretix.android.module.community.databinding.CommunityItemAddPhotoBinding
import cn.dorretix.android.module.community.databinding.CommunityItemSelectPicBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The list passed in is kept as it is, not copied, so changes the caller makes to it reach the
 * adapter and need refreshData to show.
 */
class CommunitySelectPicAdapter(private val dataLists: MutableList<Photo> = ArrayList()) :
    RecyclerView.Adapter<ViewHolder>() {
    /**
     * Stays null until setOnItemClickListener is called; while it is null, taps are only tracked.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    companion object {
        /**
         * 添加
         */
        const val ITEM_TYPE_ADD = 2

        /**
         * 图片
         */
        const val ITEM_TYPE_PIC = 1

        /**
         * 可选中的最大图片数量
         */
        const val MAX_ITEM_COUNT = 9
    }

    interface OnItemClickListener {
        /**
         * 图片被点击预览
         *
         * [position] 图片的在列表中的位置
         */
        fun onImgPreview(position: Int)

        /**
         * item被点击，添加照片
         */
        fun onAddPhoto()
    }

    /**
     * Every view type other than ITEM_TYPE_ADD gets a photo holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ITEM_TYPE_ADD -> {
                AddViewHolder(
                    CommunityItemAddPhotoBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            else -> {
                PicViewHolder(
                    CommunityItemSelectPicBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }

    /**
     * 绑定图片item
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Add slots need no data; their click handling is set once in AddViewHolder.
        if (holder.itemViewType == ITEM_TYPE_PIC) {
            holder.itemView.visibility = View.VISIBLE
            if (holder is PicViewHolder) {
                // Slot 0 is the cover, so only the first photo shows the cover label; the else
                // branch clears it on recycled holders.
                if (holder.bindingAdapterPosition == 0) {
                    //显示封面标识
                    holder.binding.tvLabelCover.visibility = View.VISIBLE
                } else {
                    //不显示封面标识
                    holder.binding.tvLabelCover.visibility = View.GONE
                }
                // A photoId of zero or more loads from host and path joined as text, e.g. host "H"
                // and path "/p.jpg" give "H/p.jpg"; a negative id means a local path.
                if (dataLists[position].photoId >= 0)
                    holder.binding.sdvPhoto.setImageURI("${dataLists[position].host}${dataLists[position].path}")
                else {
                    // A path that starts with "content" is already a full content address and is
                    // parsed as it is. Every other path is treated as a file path, e.g.
                    // "/sdcard/a.jpg" becomes a file URI.
                    if (dataLists[position].path.startsWith(ContentResolver.SCHEME_CONTENT)) {
                        val uri = Uri.parse(dataLists[position].path)
                        holder.binding.sdvPhoto.setImageURI(uri, this)
                    } else {
                        val uri = Uri.Builder()
                            .scheme(ContentResolver.SCHEME_FILE)
                            .path(dataLists[position].path)
                            .build()
                        holder.binding.sdvPhoto.setImageURI(uri, this)
                    }
                }
            }
        }
    }

    /**
     * 绑定删除item带动画操作
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload a full bind runs.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // With a payload, photo slots are only made visible, so image and cover label keep
            // what was last bound; add slots go to the full bind.
            if (holder.itemViewType == ITEM_TYPE_PIC) {
                holder.itemView.visibility = View.VISIBLE
            } else if (holder.itemViewType == ITEM_TYPE_ADD) {
                onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Examples: 0 photos give 1 slot (add tile only), 3 give 4, 9 give 9, and 12 give 9, so photos
     * past the ninth are never shown.
     */
    override fun getItemCount(): Int {
        return if (dataLists.size > 0) {
            if (dataLists.size >= MAX_ITEM_COUNT) {
                MAX_ITEM_COUNT
            } else {
                dataLists.size + 1
            }
        } else 1
    }

    /**
     * Examples: an empty list makes slot 0 the add tile; with 3 photos, slots 0 to 2 are photos
     * and slot 3 is the add tile; with 9 photos every slot is a photo.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataLists.size <= 0) {
            ITEM_TYPE_ADD
        } else {
            if (dataLists.size >= MAX_ITEM_COUNT) {
                ITEM_TYPE_PIC
            } else if (position != dataLists.size) {
                ITEM_TYPE_PIC
            } else {
                ITEM_TYPE_ADD
            }
        }
    }

    /**
     * A read-only view of the same list, so it reflects later removals and additions.
     */
    val dataList: List<Photo>
        get() = dataLists

    /**
     * Indices outside the list are ignored. Worked case: with 9 photos, deleting slot 2 leaves 8,
     * removes slot 2, inserts the add tile at 8, and since itemCount is now 9, refreshes slots 2
     * to 8 (7 items) with the payload.
     */
    fun removeDragData(deletePosition: Int) {
        if (deletePosition < 0) return
        if (deletePosition >= dataLists.size) return

        Logger.d("删除的位置: ", "-》$deletePosition")

        dataLists.removeAt(deletePosition)
        notifyItemRemoved(deletePosition)
        // Dropping from nine photos to eight brings the add tile back at the end, so the count
        // stays nine.
        if (dataLists.size == MAX_ITEM_COUNT - 1) notifyItemInserted(dataLists.size)
        // itemCount is read after the removal, so this covers every slot from the removed one to
        // the end, including the add tile.
        notifyItemRangeChanged(
            deletePosition,
            itemCount - deletePosition,
            "payload"
        )

        if (dataLists.size > 0) {
            // Slot 0 is refreshed without a payload so the full bind runs and the new first photo
            // gets the cover label, e.g. after the old cover was deleted.
            notifyItemRangeChanged(0, 1)
        }

        // Sent on each successful removal, after all adapter notifications.
        BUS.send("event_community_refresh_tip_view", true)
    }

    /**
     * 刷新修改了的数据
     */
    fun refreshData() {
        // Rebinds every slot; used after the shared list is changed in place.
        notifyDataSetChanged()
    }

    /**
     * 添加数据
     *
     * [newData] 数据
     */
    fun addData(newData: List<Photo>?) {
        val currentSize = dataLists.size

        // A null list changes nothing. New photos are added at the end with no limit, so the list
        // can pass nine while getItemCount still caps the slots at nine.
        newData?.run {
            dataLists.addAll(this)
            notifyDataSetChanged()
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * An inner class so its click handler can read the adapter's listener.
     */
    inner class PicViewHolder(itemView: CommunityItemSelectPicBinding) : ViewHolder(itemView.root) {
        val binding = itemView

        init {
            binding.root.setOnClickListener { v ->
                if (mOnItemClickListener != null) {
                    // The position is read at tap time, so it reflects earlier removals;
                    // RecyclerView gives NO_POSITION (-1) while the holder is not bound.
                    mOnItemClickListener!!.onImgPreview(bindingAdapterPosition)
                }
                // Tracking runs on every tap, whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    inner class AddViewHolder(itemView: CommunityItemAddPhotoBinding) : ViewHolder(itemView.root) {
        val binding = itemView

        init {
            // Taps on the add tile ask the listener to add a photo; no position is passed.
            binding.root.setOnClickListener { v ->
                if (mOnItemClickListener != null) {
                    mOnItemClickListener!!.onAddPhoto()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
