/*
 * Shows a list of album entries, each with a shoot date, a share status and a two-column staggered
 * grid of its photos, and lets the user check photos from one order at a time. Every row gets its
 * own AlbumPhotoAdapter, but all of them read and change the same selection state: the chosen
 * order number, the selected photo list, the selection limit and the modify flag. A check click
 * updates that state and reports it through onPhotoSelectedClick. The replace methods reset the
 * state before rebinding. updateSelect rebinds every row so that disabled colours and check marks
 * follow a new selection.
 */
package cn.dorretix.android.module.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.arch.ui.list.adapter.BriefLoadAdapter
import cn.dorretix.android.base.utils.YMD_FORMATTER
import cn.dorretix.android.bu.community.model.AlbumPhoto
import cn.dorretix.android.bu.community.model.Photo
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.databinding.CommunityItemSelectOrderPhotoBinding

class SelectOrderPhotoAdapter : BriefLoadAdapter<AlbumPhoto>() {
    /**
     * When true, no row is disabled, and any check click sets mOrderNum to that row's order.
     */
    private var mIsModify = false

    var onAnyPhotoClick: ((position: Int, photo: Photo) -> Unit)? = null
    var onPhotoSelectedClick: ((position: Int, orderNum: String, photos: MutableList<Photo>) -> Unit)? = null

    /**
     * Passed to every inner adapter as the selection limit. Only the two replace methods set it.
     */
    private var mAllowSelectCount = 1
    /**
     * Blank means no order is chosen yet. A non-blank value disables rows whose orderNum differs,
     * outside modify mode.
     */
    private var mOrderNum: String = ""
    private val mSelectedPhotoList = mutableListOf<Photo>()
    //Position Adapter
    private val innerAdapterMap = mutableMapOf<Int, BriefAdapter<Photo>>()

    override fun createDataBind(viewType: Int) = { layoutInflater: LayoutInflater, viewGroup: ViewGroup, attachToParent: Boolean ->
        CommunityItemSelectOrderPhotoBinding.inflate(layoutInflater, viewGroup, attachToParent)
    }

    override fun bindData(binding: ViewBinding, item: AlbumPhoto, position: Int) {
        with((binding as CommunityItemSelectOrderPhotoBinding)) {
            rvPhotos.apply {
                (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // Change animations are turned off so that rebinding after a check redraws the
                // cell in place.
                itemAnimator?.changeDuration = 0
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                // Any adapter stored for this position is replaced by the new one at the end of
                // binding.
                if (innerAdapterMap[position] != null) {
                    innerAdapterMap.remove(position)
                }

                //是否禁用选择
                //不可分享或已选择其他订单的图片 不可选
                val disableSelect =
                    if (mIsModify.not() && (item.isCouldShare.not() || (mOrderNum.isNotBlank() && mOrderNum != item.orderNum))) {
                        // Example: mOrderNum "A", row order "B", not modifying, so the row is
                        // disabled even if it is shareable.
                        true
                    } else {
                        false
                    }

                val adapter = AlbumPhotoAdapter().apply {
                    onPhotoClick = { index, photo ->
                        onAnyPhotoClick?.invoke(index, photo)

                    }
                    // A check or uncheck is applied only while nothing is selected or while the
                    // row belongs to the chosen order. Other clicks leave the list unchanged.
                    onPhotoCheckClick = { isCheck, photo ->
                        when {
                            mSelectedPhotoList.isEmpty() -> {
                                if (isCheck) {
                                    mSelectedPhotoList.add(photo)
                                } else {
                                    mSelectedPhotoList.remove(photo)
                                }
                            }

                            mOrderNum == item.orderNum -> {
                                if (isCheck) {
                                    mSelectedPhotoList.add(photo)
                                } else {
                                    mSelectedPhotoList.remove(photo)
                                }
                            }

                            else -> {}
                        }
                        mOrderNum = when {
                            mIsModify -> {
                                item.orderNum
                            }

                            // Example: the list is empty and a photo in order "B" is checked, so
                            // mOrderNum becomes "B". Unchecking that last photo empties the list
                            // and resets mOrderNum to "" unless in modify mode.
                            mSelectedPhotoList.isNotEmpty() -> {
                                item.orderNum
                            }

                            else -> {
                                ""
                            }
                        }

                        onPhotoSelectedClick?.invoke(position, mOrderNum, mSelectedPhotoList)
                    }
                }
                if (disableSelect) {
                    tvDate.setTextColor(rvPhotos.context.resColor(R.color.base_btn_disabled))
                    tvOrderStatus.setTextColor(rvPhotos.context.resColor(R.color.base_btn_disabled))
                } else {
                    tvDate.setTextColor(rvPhotos.context.resColor(R.color.base_text_primary))
                    tvOrderStatus.setTextColor(rvPhotos.context.resColor(R.color.base_text_primary))
                }
                // The shared list object itself is passed, so each inner adapter sees the same
                // list that check clicks change.
                adapter.replace(item.photos, mSelectedPhotoList, mAllowSelectCount, disableSelect)
                this.adapter = adapter
                innerAdapterMap[position] = adapter
            }

            tvOrderStatus.text = if (item.isCouldShare) {
                binding.getContext().resString(R.string.community_choose_photo_wait_publish)
            } else {
                binding.getContext().resString(R.string.community_choose_photo_published)
            }
            // A null reserveTime leaves tvDate's text as it was.
            item.reserveTime?.apply {
                tvDate.text =
                    binding.getContext().resString(R.string.community_shoot_time, YMD_FORMATTER.format(this))
            }
        }
    }

    fun replaceOfModify(
        albumPhoto: AlbumPhoto, allowSelectCount: Int,
        selectedPhotos: Collection<Photo>,
        orderNum: String
    ) {
        innerAdapterMap.clear()
        mAllowSelectCount = allowSelectCount
        mIsModify = true
        mOrderNum = orderNum

        // Selected photos are matched by productId against this album's own photos, so the list
        // holds the album's Photo instances.
        val selectIds = selectedPhotos.map { it.productId }.toMutableList()
        // An empty selectedPhotos keeps the previous selection list instead of clearing it.
        if (selectIds.isNotEmpty()) {
            val seleteds = albumPhoto.photos.filter { it.productId in selectIds }
            mSelectedPhotoList.clear()
            mSelectedPhotoList.addAll(seleteds)
        }

        // Shows only this one album and turns modify mode on.
        super.replace(listOf(albumPhoto), true)
    }

    fun replace(
        data: Collection<AlbumPhoto>, allowSelectCount: Int, isModify: Boolean, orderNum: String,
        selectedPhotos: Collection<Photo>
    ) {
        innerAdapterMap.clear()
        mAllowSelectCount = allowSelectCount
        mIsModify = isModify
        mOrderNum = orderNum
        // A snapshot copy, so later changes to the caller's collection do not affect the
        // selection.
        val photos = selectedPhotos.toList()
        mSelectedPhotoList.clear()
        mSelectedPhotoList.addAll(photos)

        super.replace(data, true)
    }

    /**
     * Refreshes the selection without new data. Rebinding every row recomputes the disabled states
     * against the new order number.
     */
    fun updateSelect(orderNum: String, selectedPhotos: Collection<Photo>) {
        mOrderNum = orderNum
        val photos = selectedPhotos.toList()
        mSelectedPhotoList.clear()
        mSelectedPhotoList.addAll(photos)
        notifyDataSetChanged()
    }
}
