/*
 * Shows the screen reached after an order share succeeds, with a "guess you like" list and a
 * button back to the root. The order store's state flow fills or hides the list, and a request
 * fills the store with recommendations for the default city. Back navigation and the home button
 * both pop to the root scene.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.bu.order.state.OrderDetailStore.Companion.getGuessULike
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.module.order.R
import cn.dorretix.android.module.order.adapter.GuessYouLikeAdapter
import cn.dorretix.android.module.order.databinding.OrderShareSuccessBinding

import kotlinx.coroutines.launch

class ShareOrderSuccessScene : BaseScene() {

    private val binding by viewBind(OrderShareSuccessBinding::inflate)
    private val orderStore by StoreViewModel(this, OrderDetailStore())
    private val cityStore by StoreViewModel(this, CityStore.SINGLETON)
    /**
     * Assigned in initView and only read by the flow collector, so initView must run before any
     * state with data arrives, or this lateinit access throws.
     */
    private lateinit var adapter: GuessYouLikeAdapter

    override val titleRes: Int = R.string.order_share_success_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is started before the request is sent, so the request's result reaches the
        // adapter.
        requestCallback()
        request()
    }

    /**
     * Returning true consumes the back press, so the scene jumps to the root instead of its
     * previous scene.
     */
    override fun onBackPressed(): Boolean {
        popToRoot()
        return true
    }

    private fun requestCallback() {
        asyncScope.launch {
            orderStore.flow.collect { state ->
                if (state.guessULikes?.data?.isNotEmpty() == true) {
                    adapter.replace(state.guessULikes!!.data)
                } else {
                    // Hide the whole recommendation section when there is nothing to show
                    binding.llGuessYouLike.visibility = View.GONE
                    binding.recycler.visibility = View.GONE
                }
            }
        }
    }

    override fun initView(): ViewBinding = binding.apply {
        recycler.layoutManager = LinearLayoutManager(this.context)
        adapter = GuessYouLikeAdapter().apply {
            // Image clicks are intentionally ignored on this screen
            onImgClick = {
            }
        }
        recycler.adapter = adapter
        backToHomeBtn.setOnClickListener {
            popToRoot()
        }
    }

    private fun request() {
        asyncScope.launch {
            launch {
                // The request uses a fixed scene key and the city id read once from the shared
                // CityStore.
                orderStore.action.getGuessULike(
                    "guess_you_like_review_look_photo_success",
                    cityStore.state.defaultUsedCity.cityId
                )
            }
        }
    }
}
