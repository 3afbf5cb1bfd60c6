/*
 * Lets the user pick a photo size before cropping. parseIntent stores the photo paths and type in
 * OrderConstants, and getPhotoSizes must run after it because it branches on that type to pick the
 * visible page of vmSizes and hide sections. The size list is fetched from OrderService only while
 * the OrderConstants.photoSizes cache is empty; updateView then fills the Flexbox layouts. Tapping
 * a size stores it in OrderConstants.cropSize and opens CropPhotoActivity. RxBus events close this
 * screen after a successful crop, or clear the search when the user comes back from cropping.
 */
package cn.dorretix.order.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.utils.RxBus
import cn.dorretix.order.OrderConstants
import cn.dorretix.order.api.OrderService
import cn.dorretix.order.databinding.OrderActivitySelectPhotoSizeBinding
import cn.dorretix.order.databinding.OrderItemSelectPhotoSizeBinding
import cn.dorretix.order.model.PhotoSize

import com.google.android.flexbox.FlexboxLayout

class SelectPhotoSizeActivity : BaseActivity() {

    private val binding: OrderActivitySelectPhotoSizeBinding by lazy(LazyThreadSafetyMode.NONE) {
        OrderActivitySelectPhotoSizeBinding.inflate(layoutInflater)
    }

    private var selectSize: PhotoSize.Size? = null
    /**
     * The item view currently marked selected. The field is shared by every layout that
     * addSizeItems fills, so at most one item across all sections stays selected.
     */
    private var preSelectSizeItem: View? = null
    /**
     * Only the ID/VISA branch of updateView fills this list, with ID, visa and WeChat sizes in
     * that order. The search box filters this list.
     */
    private var allIDSizes = mutableListOf<PhotoSize.Size>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initView()
        initEvent()
        // Must run before getPhotoSizes, which reads OrderConstants.cropPhotoType set here.
        parseIntent()
        getPhotoSizes()
    }

    private fun initView() {
        // Page 0 holds the marriage sizes, page 1 the ID, visa and avatar sections, and page 2 the
        // search results. getPhotoSizes overrides this start value.
        binding.vmSizes.displayedChild = 0
        binding.llSearch.setOnClickListener {
        }

        // Gaining focus switches to the results page. Losing focus empties the results and the
        // query, and the setText("") also fires afterTextChanged with an empty value, then returns
        // to page 1.
        binding.etSearch.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                selectSize = null
                binding.vmSizes.displayedChild = 2
            } else {
                binding.flSearchResult.removeAllViews()
                binding.etSearch.setText("")
                binding.etSearch.setSelection(0)
                binding.vmSizes.displayedChild = 1
            }
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A blank or whitespace-only query clears the results instead of matching every
                // size.
                if (s==null || s.trim().isEmpty()) {
                    binding.flSearchResult.removeAllViews()
                    selectSize = null
                    return
                }

                // Match the query against each size's search tags
                val sizes = allIDSizes.filter { it.searchTap?.any { tap ->
                    tap.contains(s.toString())
                }?:false }

                // The match is a case-sensitive substring test on the untrimmed text. For example,
                // the query " 35" with a leading space does not match the tag "35x45". Sizes with
                // a null searchTap never match. Each keystroke rebuilds the result layout.
                binding.flSearchResult.addSizeItems(sizes)
            }
        })
    }

    private fun initEvent() {
        compose {
            // Finishes this activity when the crop screen reports success.
            RxBus.Instance().toFlowable()
                .filter { it == "event_crop_image_success" }
                .doOnNext { finish() }
                .subscribe()
        }

        compose {
            // Clearing focus runs the focus listener's else branch, which resets the search and
            // shows page 1 again.
            RxBus.Instance().toFlowable()
                .filter { it == "event_back_from_crop_photo" }
                .doOnNext { binding.etSearch.clearFocus() }
                .subscribe()
        }
    }

    private fun parseIntent() {
        // Without the bundle, OrderConstants keeps whatever paths and type were set earlier.
        intent.getBundleExtra("extra_bundle")?.let { bundle ->
            val photoPath = bundle.getString("extra_photo_path")
            val thumbPath = bundle.getString("extra_photo_thumb_path")
            val photoType = bundle.getString("extra_photo_type")

            // Missing paths are stored as empty strings, not null.
            OrderConstants.cropImageUrl = photoPath ?: ""
            OrderConstants.cropImageThumbUrl = thumbPath ?: ""
            OrderConstants.cropPhotoType = PhotoSize.PhotoType.parseType(photoType)
        }
    }

    private fun getPhotoSizes() {
        // WECHAT and unknown types fall into else. They show page 1 with only the avatar section,
        // whose title loses its top margin because it is now first.
        when(OrderConstants.cropPhotoType){
            PhotoSize.PhotoType.VISA,PhotoSize.PhotoType.ID -> {
                binding.vmSizes.displayedChild = 1
            }
            PhotoSize.PhotoType.MARRIAGE -> {
                binding.vmSizes.displayedChild = 0
            }
            else -> {
                binding.vmSizes.displayedChild = 1
                binding.tvTitleID.visibility = View.GONE
                binding.flIDSize.visibility = View.GONE
                binding.tvTitleVisa.visibility = View.GONE
                binding.flVisaSize.visibility = View.GONE
                // This cast requires tvAvatarSize2 to sit in a LinearLayout.
                binding.tvAvatarSize2.layoutParams = (binding.tvAvatarSize2.layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = 0
                }
            }
        }
        // Responses that fail or carry a null msg are filtered out. The cache then stays empty, no
        // sizes appear, and the next visit fetches again.
        if (OrderConstants.photoSizes.isEmpty()) {
            compose {
                rxProgress(OrderService.INSTANCE.getPhotoSizes(), cancelable = false)
                    .filter { it.success && it.msg != null }
                    .doOnNext {
                        OrderConstants.photoSizes = it.msg!!
                        updateView()
                    }
                    .subscribe()
            }
        } else {
            updateView()
        }
    }

    private fun updateView() {
        // Each first call throws NoSuchElementException unless the cached list holds a group of
        // the requested type.
        when (OrderConstants.cropPhotoType) {
            PhotoSize.PhotoType.MARRIAGE -> {
                OrderConstants.photoSizes.first {
                    it.type == PhotoSize.PhotoType.MARRIAGE
                }.tags?.let { sizes ->
                    binding.flMarriageSize.addSizeItems(sizes)
                }
                OrderConstants.photoSizes.first {
                    it.type == PhotoSize.PhotoType.WECHAT
                }.tags?.let { sizes ->
                    binding.flAvatarSize1.addSizeItems(sizes)
                }

                // The search box is shown only for ID and VISA, where allIDSizes is filled.
                binding.etSearch.visibility = View.GONE
            }
            PhotoSize.PhotoType.WECHAT -> {
                OrderConstants.photoSizes.first {
                    it.type == PhotoSize.PhotoType.WECHAT
                }.tags?.let { sizes ->
                    binding.flAvatarSize2.addSizeItems(sizes)
                }

                binding.etSearch.visibility = View.GONE
            }
            PhotoSize.PhotoType.ID,PhotoSize.PhotoType.VISA -> {
                OrderConstants.photoSizes.first {
                    it.type == PhotoSize.PhotoType.ID
                }.tags?.let { sizes ->
                    binding.flIDSize.addSizeItems(sizes)
                    allIDSizes.addAll(sizes)
                }
                OrderConstants.photoSizes.first {
                    it.type == PhotoSize.PhotoType.VISA
                }.tags?.let { sizes ->
                    binding.flVisaSize.addSizeItems(sizes)
                    allIDSizes.addAll(sizes)
                }
                OrderConstants.photoSizes.first {
                    it.type == PhotoSize.PhotoType.WECHAT
                }.tags?.let { sizes ->
                    binding.flAvatarSize2.addSizeItems(sizes)
                    allIDSizes.addAll(sizes)
                }

                binding.etSearch.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    private fun FlexboxLayout.addSizeItems(sizes: List<PhotoSize.Size>) {
        // Clears old items so repeated calls, such as each search keystroke, replace the items
        // rather than append to them.
        this.removeAllViews()
        sizes.forEach { size ->
            val itemBinding = OrderItemSelectPhotoSizeBinding.inflate(layoutInflater, this, false)
            itemBinding.tvSize.text = size.name
            itemBinding.root.setOnClickListener {
                // Unmarks the item chosen before, even if it is in another layout.
                preSelectSizeItem?.isSelected = false
                itemBinding.root.isSelected = true
                preSelectSizeItem = itemBinding.root

                // The chosen size is stored in OrderConstants before the crop screen starts.
                OrderConstants.cropSize = size
                startActivity(Intent(this@SelectPhotoSizeActivity, CropPhotoActivity::class.java))
            }
            this.addView(itemBinding.root)
        }
    }
}
