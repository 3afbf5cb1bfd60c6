/*
 * Shows a full-screen vertical list of product sample images, with an optional horizontal tag row
 * whose taps jump the list to where a tag's images start. onViewCreated reads the serialized
 * sample info and host from the arguments, flattens every sample's urls into one list and records
 * in imgPoiWithTabItemMap where each tagged sample's images begin. renderTagListView shows the tag
 * row and turns tag clicks into scrolls through that map, using the layout manager that initView
 * attaches to the image list.
 */
package cn.dorretix.android.module.product.scene

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.product.model.ProductSampleInfo
import cn.dorretix.android.module.product.adapter.ProductContentImgAdapter
import cn.dorretix.android.module.product.adapter.ProductDetailBlueImgNavAdapter
import cn.dorretix.android.module.product.databinding.ProductLayoutProductDetailBlueBinding

class DetailBlueScene : BaseScene() {

    private var productSampleInfo: ProductSampleInfo? = null

    private val binding by viewBind(ProductLayoutProductDetailBlueBinding::inflate)

    private val imgTagNavAdapter by lazy { ProductDetailBlueImgNavAdapter() }

    private val imgAdapter by lazy { ProductContentImgAdapter() }

    /**
     * Created once from sceneContext and shared, so tag clicks and the back-to-top button scroll
     * the same list it lays out.
     */
    private val linearLayoutManager = LinearLayoutManager(sceneContext)

    private var host = ""

    // nav tag index -> position of its first image in the image list
    private val imgPoiWithTabItemMap = mutableMapOf<Int, Int>()

    override val isFullScreen = true

    override fun initView() = binding.apply {
        recycler.apply {
            layoutManager = linearLayoutManager
            adapter = imgAdapter
        }
        ivBackToTop.setOnClickListener {
            linearLayoutManager.scrollToPosition(0)
            BUS.send(Event("event_product_detail_back_to_top", null))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = arguments?.getSerializable("sample_info")
        this.host = arguments?.getString("host", "") ?: ""

        // A missing sample_info argument throws IllegalArgumentException here, and a Serializable
        // of any other type fails the cast below with ClassCastException.
        requireNotNull(data) { "You Must pass arguments to DetailBlueScene." }
        this.productSampleInfo = data as ProductSampleInfo

        val imgNavTagList = mutableListOf<String>()
        val imgUrlList = mutableListOf<String>()

        // Example: samples x(3 urls), untagged(2 urls), y(no urls), z(1 url) give tags [x, y, z],
        // 6 urls and map {0→0, 2→5}; tag y gets no entry.
        productSampleInfo?.samples?.forEach {
            if (it.anchorPoint.isNotEmpty() && it.urls.isNotEmpty()) {
                imgPoiWithTabItemMap[imgNavTagList.size] = imgUrlList.size
            }
            if (it.anchorPoint.isNotEmpty()) imgNavTagList.add(it.anchorPoint)
            if (it.urls.isNotEmpty()) imgUrlList.addAll(it.urls)
        }

        if (imgNavTagList.isNotEmpty()) {
            renderTagListView(imgNavTagList)
        }

        if (imgUrlList.isNotEmpty()) {
            imgAdapter.replace(host, imgUrlList)
        }

        binding.ivBackToTop.isVisible = true
    }

    private fun renderTagListView(tabList: List<String>) {
        binding.rvImgNav.layoutManager = LinearLayoutManager(binding.rvImgNav.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvImgNav.isVisible = true
        binding.rvImgNav.adapter = imgTagNavAdapter
        imgTagNavAdapter.replace(tabList, 0)

        imgTagNavAdapter.onTagClick = { position ->
            imgPoiWithTabItemMap[position]?.let {
                linearLayoutManager.scrollToPositionWithOffset(it, 0)
            }
        }
    }

}
