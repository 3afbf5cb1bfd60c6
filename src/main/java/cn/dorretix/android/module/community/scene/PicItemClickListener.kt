/*
 * Handles taps from the publish screen's photo grid: previewing the picked photos, or adding more
 * from the device gallery or from an order album. The preview and album paths each push another
 * scene and, in its result callback, rewrite scene.allPhotoList, refresh the adapter and tip pop
 * view, then rebuild tags and products through resetTimeLabelAndProduct. Photos with a positive
 * photoId are treated as album photos and all others as local ones, and the add limits are
 * MAX_ITEM_COUNT minus a count of the current photos. The listener keeps no state of its own;
 * every shared list lives on the scene.
 */
package cn.dorretix.android.module.community.scene

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import cn.dorretix.android.bu.community.model.AlbumPhoto
import cn.dorretix.android.bu.community.model.Photo
import cn.dorretix.android.bu.community.model.Product
import cn.dorretix.android.bu.community.model.Tag
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.adapter.CommunitySelectPicAdapter
import cn.dorretix.android.service.album.basic.PictureSelector
import cn.dorretix.android.service.album.config.SelectMimeType
import cn.dorretix.android.service.album.engine.CompressFileEngine
import cn.dorretix.android.service.album.engineimpl.GlideEngine
import cn.dorretix.android.service.album.style.PictureSelectorStyle
import cn.dorretix.android.service.album.style.SelectMainStyle
import cn.dorretix.android.service.album.style.TitleBarStyle
import cn.dorretix.android.service.album.utils.SandboxTransformUtils
import cn.dorretix.android.service.photo.scene.PreviewImageScene
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.interfaces.PushResultCallback
import java.io.File
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * Each callback changes scene.allPhotoList in place and only then calls adapter.refreshData, so
 * the grid redraws after the list has its final contents.
 */
class PicItemClickListener(
    private val scene: CommunityPublishScene,
    private val adapter: CommunitySelectPicAdapter
) : CommunitySelectPicAdapter.OnItemClickListener {

    override fun onImgPreview(position: Int) {
        val images = scene.allPhotoList.map {
            // A positive photoId marks a remote photo whose full URL is host plus path; any
            // other photo is previewed from its local path alone.
            if (it.photoId > 0) it.host + it.path else it.path
        }
        // Because map keeps the order of allPhotoList, the tapped position also indexes the same
        // photo in img_list.
        val bundle = bundleOf(
            "img_list" to images,
            "from_source" to "from_community",
            "position" to position,
        )
        val pushOptions = PushOptions.Builder()
            .setPushResultCallback(object : PushResultCallback {
                override fun onResult(result: Any?) {
                    // Any result that is not a non-empty List leaves the photos, tags and products
                    // unchanged.
                    if (result is List<*>) {
                        if (result.isNotEmpty()) {
                            // result holds the positions of the photos removed in the preview
                            result.forEach {
                                // Each entry is read as a number and used as an index into
                                // allPhotoList, and removals happen in the order the list gives
                                // them.
                                val p = (it as Number).toInt()
                                scene.allPhotoList.removeAt(p)
                            }
                            adapter.refreshData()
                            scene.changeTipPopViewState()
                            // Only positive category ids of the remaining photos count, each once;
                            // for example, photos with categoryId 3, 3, 0 and 5 give [3, 5].
                            val categoryIds =
                                scene.allPhotoList.filter { it.categoryId > 0 }.map { it.categoryId }
                                    .distinct()
                            val timeTagList = arrayListOf<Tag>()
                            scene.communityDetail?.userTags?.forEach {
                                // A user tag survives if it shares at least one category with the
                                // remaining photos; a tag with categoryIds [5, 7] against [3, 5]
                                // intersects to {5} and is kept.
                                val sameCategory = categoryIds.intersect(it.categoryIds.toSet())
                                if (sameCategory.isNotEmpty()) {
                                    timeTagList.add(
                                        Tag(
                                            it.categoryIds,
                                            it.coverImg,
                                            it.tagId,
                                            it.tagName
                                        )
                                    )
                                }
                            }
                            val sceneProduct = arrayListOf<Product>()
                            // A product is kept only while some remaining photo has its
                            // categoryId, so removing the last photo of a category also drops that
                            // category's products.
                            scene.communityDetail?.products?.forEach {
                                if (categoryIds.contains(it.categoryId)) {
                                    sceneProduct.add(
                                        Product(
                                            it.categoryId,
                                            productId = it.productId,
                                            productName = it.productName,
                                            productFullName = it.productFullName
                                        )
                                    )
                                }
                            }
                            // When communityDetail is null, both lists stay empty and the scene's
                            // tags and products are reset to nothing.
                            scene.resetTimeLabelAndProduct(timeTagList, sceneProduct)
                        }
                    }
                }
            })
            .build()
        scene.push(PreviewImageScene::class.java, bundle, pushOptions)
    }

    override fun onAddPhoto() {
        // Both click listeners are set again on every call, so each replaces the one from the
        // previous tap.
        scene.selectAlbumBottomDialog.show()
        scene.selectAlbumBottomDialog.binding.viewLocalAlbum.setOnClickListener {
            scene.selectAlbumBottomDialog.dismiss()
            // The rationale strings and the granted callback are set up first, and the permission
            // request at the end of this block comes after them.
            scene.permissionHandler.apply {
                explain(
                    R.string.base_reason_alert_content_storage_community,
                    R.string.base_to_settings_alert_content_community
                )
                onGranted {
                    scene.asyncScope.launch {
                        // The gallery opens for images only, with no camera entry, and at most
                        // MAX_ITEM_COUNT minus the photos already in the grid can be picked; if
                        // MAX_ITEM_COUNT were 9 with 4 photos present, 5 more would be allowed.
                        // The limit tips listener returns false, and the selection goes to
                        // CommunityPublishSceneSelectPicCallback.
                        PictureSelector.create(scene)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.getGlideEngine())
                            .setCompressEngine(CompressFileEngine{ context, source, call ->
                                Luban.with(context)
                                    .load(source)
                                    .ignoreBy(1000) // files up to 1000 KB are left uncompressed
                                    .setCompressListener(object : OnNewCompressListener {
                                        // On success, the compressed file's path is passed back
                                        // together with the source path.
                                        override fun onSuccess(source: String, compressFile: File?) {
                                            call?.onCallback(source, compressFile?.absolutePath)

                                        }

                                        // On failure, the source is reported with a null output
                                        // path.
                                        override fun onError(source: String, e: Throwable?) {
                                            call?.onCallback(source, null)

                                        }

                                        override fun onStart() {
                                            
                                        }
                                    }).launch()
                            })
                            .isDisplayCamera(false)
                            .isSelectZoomAnim(false)
                            .setSelectorUIStyle(PictureSelectorStyle().apply {
                                // The title bar has no cancel button and uses the theme black
                                // background.
                                titleBarStyle = TitleBarStyle().apply {
                                    isHideCancelButton = true
                                    titleBackgroundColor = ContextCompat.getColor(
                                        scene.requireSceneContext(), R.color.base_theme_black
                                    )
                                }
                                // Selected items show their selection order as numbers, both in
                                // the grid and in preview.
                                selectMainStyle = SelectMainStyle().apply {
                                    isSelectNumberStyle = true
                                    isPreviewSelectNumberStyle = true
                                    selectBackground = R.drawable.ps_default_num_selector
                                }
                            })
                            .setSandboxFileEngine { context, path, mimeType, callback ->
                                val outPath =
                                    SandboxTransformUtils.copyPathToSandbox(context, path, mimeType)
                                // The picked file is copied into the app sandbox and reported as
                                // the original path paired with the sandbox path.
                                callback?.onCallback(path, outPath)
                            }
                            .setMaxSelectNum(CommunitySelectPicAdapter.MAX_ITEM_COUNT - scene.allPhotoList.size)
                            .setSelectLimitTipsListener { context, config, limitType -> false }
                            .forSceneResult(CommunityPublishSceneSelectPicCallback(scene, adapter))
                    }
                }
                // The permission is named by its manifest string.
                request("android.permission.READ_EXTERNAL_STORAGE", true)
            }
        }
        scene.selectAlbumBottomDialog.binding.viewHimoAlbum.setOnClickListener {
            scene.selectAlbumBottomDialog.dismiss()
            //跳梦幻相册
            scene.himoPhotoList.clear()
            // himoPhotoList is rebuilt from the album photos only, so the album scene receives
            // exactly the album photos already in the grid.
            scene.himoPhotoList.addAll(scene.allPhotoList.filter { it.photoId > 0 })

            // orderNo is sent only when editing or when album photos exist; otherwise an empty
            // order number goes out. The allowed count subtracts only local photos, because the
            // album photos already chosen are sent back in and can be kept or replaced.
            val bundle = bundleOf(
                "album_photo" to AlbumPhoto(
                    if (scene.isEdit || scene.himoPhotoList.size > 0) scene.orderNo else "",
                    photos = scene.himoPhotoList
                ),
                "is_modify_community" to scene.isEdit,
                "allow_choose_photo_count" to CommunitySelectPicAdapter.MAX_ITEM_COUNT - scene.allPhotoList.count { it.photoId <= 0 }
            )
            val pushOptions = PushOptions.Builder()
                .setPushResultCallback(object : PushResultCallback {
                    override fun onResult(result: Any?) {
                        if (result is AlbumPhoto) {
                            // The returned order number replaces the scene's orderNo.
                            scene.orderNo = result.orderNum
                            // Local photos are kept and placed first, and the returned album
                            // photos replace all earlier album photos after them.
                            val localPic = scene.allPhotoList.filter { it.photoId <= 0 }
                            val allPhoto = arrayListOf<Photo>()
                            allPhoto.addAll(localPic)
                            allPhoto.addAll(result.photos)
                            scene.allPhotoList.clear()
                            scene.allPhotoList.addAll(allPhoto)
                            adapter.refreshData()
                            scene.changeTipPopViewState()
                            // Tag ids are gathered from every returned photo, each once, and
                            // looked up in the loaded time label list; an id with no match still
                            // yields a Tag carrying that id, with empty categories, cover and
                            // name.
                            val timeLabels = result.photos.flatMap { it.tagIds }.distinct()
                            val timeTagList = timeLabels.map {
                                val timeTag =
                                    scene.communityPublishStore.state.timeLabelResp?.tagList?.firstOrNull { tag -> tag.tagId == it }
                                Tag(
                                    timeTag?.categoryIds ?: emptyList(),
                                    timeTag?.coverImg ?: "",
                                    it,
                                    timeTag?.tagName ?: ""
                                )
                            }

                            // One product is made per distinct productId, using the first returned
                            // photo that carries it.
                            val sceneProduct = result.photos.distinctBy { it.productId }.map {
                                Product(
                                    it.categoryId,
                                    productFullName = it.productFullName,
                                    productId = it.productId,
                                    productName = it.productName
                                )
                            }
                            scene.resetTimeLabelAndProduct(timeTagList, sceneProduct)
                        }
                    }
                }).build()
            // The album scene's AlbumPhoto result arrives in the callback above; any other result
            // is ignored.
            scene.push(
                SelectOrderPhotoScene::class.java,
                bundle,
                pushOptions
            )
        }
    }
}
