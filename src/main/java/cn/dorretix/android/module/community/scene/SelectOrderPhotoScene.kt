/*
 * Lets the user pick photos from order albums and returns the choice to the caller as an
 * AlbumPhoto through navigator.setResult. Pages of albums come from CommunityStore and arrive
 * through one collector started in initFlow before any request is made. The chosen order is kept
 * in mSelectedOrderNum and its photos in selectedPhotoList. Both are seeded from the album passed
 * in, updated by the list and preview adapters' callbacks, and mirrored in a horizontal preview
 * strip that renderPreviewView shows or hides.
 */
package cn.dorretix.android.module.community.scene

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.community.model.AlbumPhoto
import cn.dorretix.android.bu.community.model.Photo
import cn.dorretix.android.bu.community.state.CommunityStore
import cn.dorretix.android.bu.community.state.CommunityStore.Companion.getAlbumPhotoDetail
import cn.dorretix.android.bu.community.state.CommunityStore.Companion.getAlbumPhotoList
import cn.dorretix.android.bu.community.state.CommunityStore.Companion.getCombinationAlbumPhotoList
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.adapter.OrderPhotoPreviewAdapter
import cn.dorretix.android.module.community.adapter.SelectOrderPhotoAdapter
import cn.dorretix.android.module.community.databinding.CommunitySceneSelectOrderPhotoBinding
import cn.dorretix.android.module.community.utils.Constant
import cn.dorretix.android.service.photo.model.PreviewImage
import cn.dorretix.android.service.photo.scene.PreviewImageScene
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SelectOrderPhotoScene : BaseScene() {

    private val binding by viewBind(CommunitySceneSelectOrderPhotoBinding::inflate)
    private val communityStore by StoreViewModel(this, CommunityStore())

    private val listAdapter by lazy { SelectOrderPhotoAdapter() }
    private val previewAdapter by lazy { OrderPhotoPreviewAdapter() }

    override val titleRes: Int = R.string.community_choose_order_photo

    /** 允许选择的照片数 */
    private var allowChoosePhotoCount = 1

    /** 是否修改导入的相册 */
    private var isModify: Boolean = false
    /**
     * Order number of the album passed in. A non-blank value switches the list request to the
     * combination endpoint and is also the key for the detail request in modify mode.
     */
    private var mOrderNum: String? = null
    /**
     * Photos of the album passed in. They seed the selection, and the list adapter receives them
     * as already selected.
     */
    private val mPhotos = mutableListOf<Photo>()
    private var albumPhoto: AlbumPhoto? = null

    /**
     * Paging state is written only from store state, so page is the last page received, not the
     * last page requested.
     */
    private var page = 1
    private var totalPage = 0
    private var totalCount = 0

    /**
     * Order that the current selection belongs to. It becomes null once the preview strip deletes
     * the last selected photo.
     */
    private var mSelectedOrderNum: String? = null

    /** 缓存已选择照片 */
    private val selectedPhotoList = mutableListOf<Photo>()

    /**
     * In modify mode only the album detail is requested and load-more is closed. Otherwise page 1
     * of a list is requested. renderView runs right after the requests are launched, not after
     * their results arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFlow()
        // The fallback of 1 applies only when arguments is null; a Bundle lacking the key yields 0
        // from getInt.
        allowChoosePhotoCount = arguments?.getInt("allow_choose_photo_count") ?: 1
        isModify = arguments?.getBoolean("is_modify_community") ?: false
        // mPhotos is cleared first, so it holds exactly the passed album's photos.
        arguments?.getSerializable("album_photo")?.let {
            albumPhoto = it as AlbumPhoto
            mOrderNum = albumPhoto?.orderNum
            mPhotos.clear()
            mPhotos.addAll(albumPhoto?.photos.orEmpty())
        }

        if (isModify) {
            requestOrderPhotoDetail()
            binding.refresh.finishLoadMoreWithNoMoreData()
        } else {
            handlerRequestList(1)
        }
        renderView()
    }

    private fun handlerRequestList(page: Int) {
        // A null or blank order number loads the plain album list; otherwise the combination list
        // for that order is requested.
        if (mOrderNum.isNullOrBlank()) requestList(page)
        else requestCombinationList(page)
    }

    /**
     * Copies the passed album into the selection and the preview, so the scene opens with that
     * album already chosen.
     */
    private fun renderView() {
        mSelectedOrderNum = mOrderNum
        selectedPhotoList.clear()
        selectedPhotoList.addAll(mPhotos)
        previewAdapter.replace(mPhotos)
        renderPreviewView(mPhotos)
    }

    /**
     * collectLatest cancels handling of a state if a newer one arrives. Pager data is used only
     * when total is above zero, and a detail album is handled separately in the same pass.
     */
    private fun initFlow() {
        asyncScope.launch {
            communityStore.flow.collectLatest { state ->
                if (state.orderAlbumPhotoPager.total > 0) {
                    page = state.orderAlbumPhotoPager.page
                    totalCount = state.orderAlbumPhotoPager.total
                    // Ceiling division: with 45 items and a page size of 20, (45 + 19) / 20 = 3
                    // pages.
                    totalPage = (totalCount + Constant.COMMON_PAGE_SIZE - 1) / Constant.COMMON_PAGE_SIZE
                    // Page 1 rebuilds the list with the selection limits and the preselected
                    // photos; later pages are appended.
                    if (page == 1) {
                        listAdapter.replace(
                            data = state.orderAlbumPhotoPager.data,
                            allowSelectCount = allowChoosePhotoCount,
                            isModify = isModify,
                            orderNum = mOrderNum.orEmpty(),
                            selectedPhotos = mPhotos
                        )
                    } else {
                        listAdapter.addAll(state.orderAlbumPhotoPager.data)
                    }
                    // Further load-more is allowed only while pages remain; at the last page the
                    // footer shows no more data.
                    if (page < totalPage) binding.refresh.finishLoadMore()
                    else binding.refresh.finishLoadMoreWithNoMoreData()
                }
                // In modify mode the detail album replaces the list, marked against the
                // preselected photos.
                state.orderAlbumPhoto?.let {
                    listAdapter.replaceOfModify(
                        albumPhoto = it,
                        allowSelectCount = allowChoosePhotoCount,
                        selectedPhotos = mPhotos,
                        orderNum = mOrderNum.orEmpty()
                    )
                }

            }
        }
    }

    override fun initView(): CommunitySceneSelectOrderPhotoBinding {
        binding.recycler.adapter = listAdapter
        // Tapping a list photo previews only that photo, using host and path joined as its
        // address.
        listAdapter.onAnyPhotoClick = { index, item ->
            push(
                PreviewImageScene::class.java,
                bundleOf(
                    "img_list" to listOf(
                        PreviewImage(item.host + item.path)
                    )
                )
            )
        }

        // The adapter reports the order and its full selected set. The set is copied and pushed
        // back through updateSelect, so every item reflects one shared selection before the
        // preview is redrawn.
        listAdapter.onPhotoSelectedClick = { pos, orderNum, selectedPhotos ->
            mSelectedOrderNum = orderNum
            selectedPhotoList.clear()
            selectedPhotoList.addAll(selectedPhotos)
            listAdapter.updateSelect(orderNum, selectedPhotoList)
            previewAdapter.replace(selectedPhotos)
            renderPreviewView(selectedPhotos)
        }

        binding.rvPreview.layoutManager = LinearLayoutManager(binding.context, RecyclerView.HORIZONTAL, false)
        binding.rvPreview.adapter = previewAdapter
        previewAdapter.onPreviewPhoto = { list, i ->
            val photoList = list.map { PreviewImage(it.host + it.path) }
            push(
                PreviewImageScene::class.java,
                bundleOf("img_list" to photoList, "position" to i)
            )
        }
        // Removes the photo from the selection and the preview copy by position. With nothing
        // left, the order is cleared and the adapter is told with an empty order number.
        previewAdapter.onDeletePhoto = { photo, position ->
            selectedPhotoList.remove(photo)
            if (selectedPhotoList.isEmpty()) mSelectedOrderNum = null
            listAdapter.updateSelect(mSelectedOrderNum.orEmpty(), selectedPhotoList)
            val data = previewAdapter.data.toMutableList()
            data.removeAt(position)
            renderPreviewView(data)
        }

        binding.tvCancel.debounceClick { pop() }
        // An empty-string order fails the check below. A null order passes it, but the let then
        // skips, so neither a result nor a toast follows.
        binding.btnNext.debounceClick {
            if (
                mSelectedOrderNum?.isEmpty() != true
                && selectedPhotoList.isNotEmpty()
            ) {
                mSelectedOrderNum?.let {
                    val selectedOrderPhotos = AlbumPhoto(it, photos = selectedPhotoList)
                    navigator.setResult(this, selectedOrderPhotos)
                    pop()
                }
            } else Toaster.toast(R.string.community_toast_choose_photo)
        }

        // Asks for the next page only while the store's page is below totalPage.
        binding.refresh.setOnLoadMoreListener {
            if (page < totalPage) {
                handlerRequestList(page + 1)
            }
        }
        return binding
    }

    private fun requestList(page: Int) {
        asyncScope.launch {
            communityStore.action.getAlbumPhotoList(page, Constant.COMMON_PAGE_SIZE)
        }
    }

    /**
     * Nothing is requested when there is no order number.
     */
    private fun requestOrderPhotoDetail() {
        mOrderNum?.let {
            asyncScope.launch {
                communityStore.action.getAlbumPhotoDetail(it)
            }
        }
    }

    /**
     * Reached through handlerRequestList only when mOrderNum is non-blank.
     */
    private fun requestCombinationList(page: Int) {
        asyncScope.launch {
            communityStore.action.getCombinationAlbumPhotoList(mOrderNum, page, Constant.COMMON_PAGE_SIZE)
        }
    }

    /**
     * Besides toggling the strip, this re-anchors the bottom of the refresh layout to the strip
     * when it shows, or to the button bar when it hides. Reassigning layoutParams applies the
     * change.
     */
    private fun renderPreviewView(photoData: List<Photo>) {
        binding.flPreview.isVisible = photoData.isNotEmpty()
        if (photoData.isNotEmpty()) {
            previewAdapter.replace(photoData)
            binding.tvSelectedCount.text = binding.context.resString(R.string.community_selected_photo_count, photoData.size)
            (binding.refresh.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToTop = R.id.flPreview
                binding.refresh.layoutParams = this
            }
        } else {
            (binding.refresh.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToTop = R.id.flBtn
                binding.refresh.layoutParams = this
            }
        }
    }
}
