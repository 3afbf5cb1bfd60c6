/*
 * Shows the crop sizes for the picture type in Constant.pictureType and opens CropScene when a
 * size is tapped. onViewCreated fetches sizes through AlbumStore.getPhotoSize, render fills the
 * FlexboxLayout sections for that type and picks which child vmSizes shows, and addSizeItems
 * builds the tappable items that write Constant.cropType and Constant.cropSize before pushing
 * CropScene. For ID and visa, render also gathers the ID, visa and wechat sizes into allIDSizes,
 * and the search box filters that list into child 2. The scene removes itself once an
 * "event_crop_image_success" event arrives on BUS.
 */
package cn.dorretix.android.module.mine.scene

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.collection.arrayMapOf
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.user.model.PhotoSize
import cn.dorretix.android.bu.user.state.AlbumStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineItemSelectPhotoSizeBinding
import cn.dorretix.android.module.mine.databinding.MineSceneSelectCropSizeBinding
import cn.dorretix.android.module.mine.utils.Constant
import cn.dorretix.android.third.statistic.Statist
import com.google.android.flexbox.FlexboxLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SelectCropSizeScene : BaseScene() {

    private val binding: MineSceneSelectCropSizeBinding by viewBind(MineSceneSelectCropSizeBinding::inflate)
    private val albumStore: AlbumStore by StoreViewModel(this, AlbumStore())

    override val titleRes: Int = R.string.mine_title_select_crop_size

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        asyncScope.launch {
            // The event collection runs in its own child coroutine because collectLatest does not
            // return while the flow is active, and in the outer body it would block the size fetch
            // below.
            launch {
                BUS.match<Any?>("event_crop_image_success").collectLatest {
                    navigator.remove(this@SelectCropSizeScene)
                }
            }

            // A null picture type falls back to "wechat" for the request only; render still parses
            // the raw Constant.pictureType.
            val type = Constant.pictureType ?: "wechat"
            val resp = AlbumStore.getPhotoSize(type)
            if (resp.success()) {
                if (resp.notEmpty()) {
                    // notEmpty has just passed, so data() is taken as non-null here.
                    render(resp.data()!!)
                } else {
                    // The message logs the List class name, not the requested type.
                    Logger.d("resp of ${List::class.java} is empty!")
                }
            } else {
                // A failed request only shows a toast, so the sections keep whatever visibility
                // the layout gives them.
                Toaster.toast(resp.error().message ?: "小海马迷路了～")
            }

        }
    }

    private fun render(sizes: List<PhotoSize>) {

        // The parsed type picks both which sections are filled and which vmSizes child is shown in
        // the second when below.
        val type = Constant.pictureType.let { PhotoSize.PhotoType.parseType(it) }
        // 根据类型渲染数据
        when(type) {
            // The marriage page fills the marriage section and a wechat section (flAvatarSize1),
            // and hides search.
            PhotoSize.PhotoType.MARRIAGE -> {
                binding.flMarriageSize.removeAllViews()
                binding.flAvatarSize1.removeAllViews()

                // If sizes has no entry of this type, the title and layout are left untouched; an
                // entry with an empty tag list hides both.
                sizes.find { it.type == PhotoSize.PhotoType.MARRIAGE }?.tags?.let { data ->
                    binding.tvMarriageTitle.visibility =
                        if (data.isEmpty()) View.GONE else View.VISIBLE
                    binding.flMarriageSize.visibility =
                        if (data.isEmpty()) View.GONE else View.VISIBLE
                    addSizeItems(binding.flMarriageSize, data, PhotoSize.PhotoType.MARRIAGE)
                }


                sizes.find { it.type == PhotoSize.PhotoType.WECHAT }?.tags?.let { data ->
                    binding.tvAvatarSize1.visibility =
                        if (data.isEmpty()) View.GONE else View.VISIBLE
                    binding.flAvatarSize1.visibility =
                        if (data.isEmpty()) View.GONE else View.VISIBLE
                    addSizeItems(binding.flAvatarSize1, data, PhotoSize.PhotoType.WECHAT)
                }

                binding.etSearch.visibility = View.GONE

            }
            PhotoSize.PhotoType.WECHAT -> {
                binding.flAvatarSize2.removeAllViews()

                sizes.find { it.type == PhotoSize.PhotoType.WECHAT }?.tags?.let { data ->
                    binding.tvAvatarSize2.visibility =
                        if (data.isEmpty()) View.GONE else View.VISIBLE
                    binding.flAvatarSize2.visibility =
                        if (data.isEmpty()) View.GONE else View.VISIBLE
                    addSizeItems(binding.flAvatarSize2, data, PhotoSize.PhotoType.WECHAT)
                }

                binding.etSearch.visibility = View.GONE

            }
            // ID and visa share one page with ID, visa and wechat sections. Search is shown only
            // here, and only this branch fills allIDSizes.
            PhotoSize.PhotoType.ID, PhotoSize.PhotoType.VISA -> {
                binding.flIDSize.removeAllViews()
                binding.flVisaSize.removeAllViews()
                binding.flAvatarSize2.removeAllViews()

                sizes.find { it.type == PhotoSize.PhotoType.ID }?.tags?.let { data ->
                    binding.tvTitleID.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
                    binding.flIDSize.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
                    addSizeItems(binding.flIDSize, data, PhotoSize.PhotoType.ID)

                    data.forEach {
                        // Items were built just above, but their click listeners read size.type
                        // only when tapped. So a tap, including one on a later search result,
                        // stores this section's serial as the crop type.
                        it.type = PhotoSize.PhotoType.ID.serial
                    }

                    // render appends to allIDSizes and never clears it, so each call adds these
                    // sizes again.
                    allIDSizes.addAll(data)
                }


                sizes.find { it.type == PhotoSize.PhotoType.VISA }?.tags?.let { data ->
                    binding.tvTitleVisa.visibility =
                        if (data.isEmpty()) View.GONE else View.VISIBLE
                    binding.flVisaSize.visibility =
                        if (data.isEmpty()) View.GONE else View.VISIBLE

                    addSizeItems(binding.flVisaSize, data, PhotoSize.PhotoType.VISA)

                    data.forEach {
                        it.type = PhotoSize.PhotoType.VISA.serial
                    }

                    allIDSizes.addAll(data)
                }


                sizes.find { it.type == PhotoSize.PhotoType.WECHAT }?.tags?.let { data ->
                    binding.tvAvatarSize2.visibility =
                        if (data.isEmpty()) View.GONE else View.VISIBLE
                    binding.flAvatarSize2.visibility =
                        if (data.isEmpty()) View.GONE else View.VISIBLE

                    addSizeItems(binding.flAvatarSize2, data, PhotoSize.PhotoType.WECHAT)

                    data.forEach {
                        it.type = PhotoSize.PhotoType.WECHAT.serial
                    }

                    allIDSizes.addAll(data)
                }

                binding.etSearch.visibility = View.VISIBLE

            }
            else -> {
                // 其他类型
            }
        }

        // 显示
        when (type) {
            // Page choice: marriage uses child 0, ID and visa use child 1, and every other type,
            // WECHAT included, also uses child 1.
            PhotoSize.PhotoType.MARRIAGE -> {
                binding.vmSizes.displayedChild = 0
            }
            PhotoSize.PhotoType.ID, PhotoSize.PhotoType.VISA -> {
                binding.vmSizes.displayedChild = 1
            }
            else -> {
                binding.vmSizes.displayedChild = 1
                (binding.tvAvatarSize2.layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = 0
                    binding.tvAvatarSize2.layoutParams = this
                }
            }
        }


    }

    private fun addSizeItems(flex: FlexboxLayout, sizes: List<PhotoSize.Size>, sizeCropType: PhotoSize.PhotoType) {
        // Clearing first makes each call replace the layout's items, so repeated searches don't
        // stack results.
        flex.removeAllViews()

        sizes.forEach { size ->
            MineItemSelectPhotoSizeBinding.inflate(layoutInflater, flex, false).also {binding ->
                binding.tvSize.text = size.name

                binding.root.setOnClickListener {
                    // 保存裁剪图片类型
                    Constant.cropType = size.type ?: sizeCropType.serial
                    Constant.cropSize = size
                    push(CropScene::class.java)
                    // Search is reset after the push, so the normal size page is shown when the
                    // user comes back.
                    cancelSearch()

                    // 神策埋点
                    trackSizeClick(size.name)
                }

                flex.addView(binding.root)
            }
        }

    }

    /**
     * Filled only by render's ID/visa branch and read only by the search watcher, so search finds
     * nothing on other pages.
     */
    private var allIDSizes: MutableList<PhotoSize.Size> = mutableListOf()

    override fun initView() = binding.apply {

        // Child 0 is only the starting page; render and the search handlers switch it later.
        vmSizes.displayedChild = 0

        // 仅使搜索栏可点击
        llSearch.setOnClickListener { }

        // Returning true consumes every editor action, so Enter does nothing.
        etSearch.setOnEditorActionListener { _, _, _ ->
            // 禁止软键盘回车功能
            true
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                val keyword = s?.toString()
                // Blank text such as "   " counts as empty and restores the same page render
                // chose: 0 for marriage, else 1.
                if (keyword.isNullOrEmpty() || keyword.trim().isEmpty()) {
                    // 显示原有数据
                    vmSizes.displayedChild = run {
                        val type = PhotoSize.PhotoType.parseType(Constant.pictureType)
                        if (type == PhotoSize.PhotoType.MARRIAGE) 0 else 1
                    }

                    flSearchResult.removeAllViews()
                    ibClear.visibility = View.GONE
                } else {
                    // 显示搜索数据
                    vmSizes.displayedChild = 2

                    ibClear.visibility = View.VISIBLE

                    // 捕获搜索点击
                    trackSizeSearchClick(keyword)

                    // Matching is a case-sensitive substring test on each searchTap entry. For
                    // example, keyword "35" matches an entry "25x35", and a size with no searchTap
                    // never matches.
                    allIDSizes.filter {
                        it.searchTap?.any { it.contains(keyword) } ?: false
                    }.let {
                        if (it.isEmpty()) {
                            // With no match, flSearchResult is not cleared, so items from an
                            // earlier search stay in it.
                            statSearch.showEmpty()
                        } else {
                            // WECHAT here is only a fallback, since render set each collected
                            // size's type to its own section's serial.
                            addSizeItems(flSearchResult, it, PhotoSize.PhotoType.WECHAT)
                            tvSearchTip.visibility = View.VISIBLE
                            statSearch.showContent()
                        }
                    }

                }

            }

        })

        ibClear.setOnClickListener {
            // Setting empty text triggers afterTextChanged, which restores the normal page and
            // clears the results.
            etSearch.setText("")
        }

        btnSearchCancel.setOnClickListener {
            cancelSearch()
        }
    }

    private fun cancelSearch() = binding.apply {
        // Clearing the text already runs the watcher's blank-keyword path; the steps below repeat
        // that reset and also remove focus.
        etSearch.setText("")
        etSearch.clearFocus()
        vmSizes.displayedChild = run {
            val type = PhotoSize.PhotoType.parseType(Constant.pictureType)
            if (type == PhotoSize.PhotoType.MARRIAGE) 0 else 1
        }
        flSearchResult.removeAllViews()
    }

    /**神策-照片尺寸搜索点击*/
    private fun trackSizeSearchClick(keyword: String) {
        // Records the raw keyword together with a fixed page name.
        Statist.onEvent("search_click", arrayMapOf("page_name" to "选择照片", "keyword" to keyword))
    }

    /**神策埋点*/
    private fun trackSizeClick(size: String) {
        // Records the tapped size's display name, the same text shown on the item.
        Statist.onEvent("size_click", arrayMapOf("page_name" to "选择照片", "text" to size))
    }


}
