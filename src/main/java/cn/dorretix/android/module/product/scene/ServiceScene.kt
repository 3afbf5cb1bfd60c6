/*
 * Shows a full-screen list of product service explanations. ServiceSceneViewBind supplies the
 * binding, initView attaches the layout manager and a ServiceContentAdapter to the list, and
 * onViewCreated then reads the arguments into that adapter, so initView must run before
 * onViewCreated reaches replace.
 */
package cn.dorretix.android.module.product.scene

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductServiceExplanation
import cn.dorretix.android.module.product.adapter.ServiceContentAdapter
import cn.dorretix.android.module.product.databinding.ProductLayoutProductServiceBinding

class ServiceScene : BaseScene() {

    private val binding: ProductLayoutProductServiceBinding by ServiceSceneViewBind(scene= this)
    override fun initView(): ProductLayoutProductServiceBinding {
        val binding = this.binding
        binding.rvService.layoutManager = linearLayoutManager
        contentAdapter = ServiceContentAdapter(this).also { binding.rvService.adapter = it }
        // Scrolls straight to the first item and broadcasts the back-to-top event on the bus.
        binding.ivBackToTop.setOnClickListener {
            linearLayoutManager.scrollToPosition(0)
           BUS.send(Event("event_product_detail_back_to_top", null))
        }
        return binding
    }

    /**
     * Built from the scene context when the scene is constructed, then shared by the list setup
     * and the back-to-top click.
     */
    private val linearLayoutManager = LinearLayoutManager(getSceneContext())
    private lateinit var contentAdapter: ServiceContentAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments bundle, service is null and the exception below is thrown; host
        // defaults to an empty string and city id to 0.
        val service = arguments?.getSerializable("service_explanation")
        val host = arguments?.getString("host", "") ?: ""
        val cityId = arguments?.getLong("city_id") ?: 0L
        val moduleCode = arguments?.getString("module")
        if(service == null) {
            throw IllegalArgumentException("You Must pass arguments to ServiceScene.")
        }
        // A missing or unrecognised module code falls back to HIMO_BLUE.
        val module = ProductModule.get(moduleCode ?: "himo_blue")?:ProductModule.HIMO_BLUE
        contentAdapter.replace(service as ProductServiceExplanation, cityId, module, host)
        binding.ivBackToTop.visibility = View.VISIBLE

    }

    override val isFullScreen = true

}
