/*
 * Collects a rating, a feedback text and photos for each product category of one order, checks
 * them, screens the texts through a word-identification request, and then submits a share order.
 * onViewCreated starts collecting the store's state, reads the order number from the "order_no"
 * argument and asks the store for the share product list. The categories that come back fill the
 * adapter and seed the photo map. The adapter callbacks fill three maps keyed by category id,
 * which check validates and requestSubmit turns into ShareData entries. A successful submit
 * reloads the order detail, sends it on the bus and replaces this scene with the success scene.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.bu.order.state.OrderDetailStore.Companion.getOrderShareProductList
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.order.api.body.ShareData
import cn.dorretix.android.bu.order.api.body.ShareOrderBody
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.model.ShareOrder
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.module.order.R
import cn.dorretix.android.module.order.adapter.ShareOrderAdapter
import cn.dorretix.android.module.order.databinding.OrderShareSubmitBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@Deprecated("not used")
class ShareOrderSubmitScene : BaseScene() {

    private val binding: OrderShareSubmitBinding by viewBind(OrderShareSubmitBinding::inflate)

    override fun initView(): ViewBinding = binding.apply {
        recycler.layoutManager = LinearLayoutManager(context)

        adapter = ShareOrderAdapter()
        // Each callback overwrites the category's entry, so ratingMap holds at most one rating per
        // category; check compares its size with the category count.
        adapter.onRatingBarChangeCallback = { categoryId, rating ->
            if (ratingMap.containsKey(categoryId)) {
                ratingMap.remove(categoryId)
            }
            ratingMap[categoryId] = rating
        }
        adapter.doFeedbackTextChange = { categoryId, feedback ->
            if (feedbackMap.containsKey(categoryId)) {
                feedbackMap.remove(categoryId)
            }
            feedbackMap[categoryId] = feedback
        }
        // An empty list removes the category's entry instead of storing it, so photosList only
        // keeps categories that have at least one photo path.
        adapter.onPhotoSelectedClick = { categoryId, list ->
            if (list.isEmpty()) {
                photosList.remove(categoryId)
            } else {
                photosList[categoryId] = list
            }
        }
        recycler.adapter = adapter

        submitBtn.setOnClickListener {
            check()
        }
    }

    override val titleRes: Int = R.string.order_share_submit_title

    private val orderStore by StoreViewModel(this, OrderDetailStore())

    var orderNO: String = ""
    lateinit var adapter: ShareOrderAdapter
    var shareOrder: ShareOrder? = null
    /**
     * All three maps are keyed by category id and are read by check and requestSubmit.
     */
    private val ratingMap = HashMap<Long, Float>()
    private val feedbackMap = HashMap<Long, String>()
    private val photosList = mutableMapOf<Long, List<String>>()

    /**
     * Each state with a non-null shareOrder replaces the cached shareOrder, overwrites every
     * category's photo entry with its existing photo paths, and reloads the adapter with the
     * categories and the domain, which falls back to an empty string.
     */
    private fun requestCallback() {
        asyncScope.launch {
            launch {
                orderStore.flow.collect { state ->
                    if (state.shareOrder != null) {
                        shareOrder = state.shareOrder
                        val domain = state.shareOrder?.domain ?: ""
                        state.shareOrder?.categories?.forEach { category ->
                            this@ShareOrderSubmitScene.photosList[category.categoryId] = category.photos.map { it.path }
                        }

                        adapter.replace(state.shareOrder!!.categories, domain)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requestCallback()
        // A missing or empty argument leaves orderNO empty, which leads to the exception below
        // instead of a request.
        orderNO = arguments?.getString("order_no", "") ?: ""
        if (orderNO.length <= 0) {
            throw IllegalArgumentException("You Must pass arguments to ShareOrderSubmitScene.")
        } else {
            request()
        }
    }

    private fun request() {
        asyncScope.launch {
            launch {
                orderStore.action.getOrderShareProductList(orderNO)
            }
        }
    }

    /**
     * The rules run in a fixed order, and the first one that fails shows its toast and ends the
     * call. With 3 categories but only 2 ratings set, the rating toast is shown before any
     * feedback is checked.
     */
    private fun check() {
        if (ratingMap.size < (shareOrder?.categories?.size ?: 0)) {
            Toaster.toast(R.string.order_share_order_rating_toast)
            return
        }

        // forEach is inline, so this return exits check itself and not just the lambda; a rating
        // of 0 on any category stops the submit.
        ratingMap.forEach { entry ->
            if (entry.value <= 0.0f) {
                Toaster.toast(R.string.order_share_order_rating_toast)
                return
            }
        }

        if (feedbackMap.size < (shareOrder?.categories?.size ?: 0)) {
            Toaster.toast(R.string.order_share_order_comment_toast)
            return
        }

        // Every feedback must be at least 5 characters; "good" (4 characters) triggers the
        // short-comment toast.
        feedbackMap.forEach { entry ->
            if (entry.value.length < 5) {
                Toaster.toast(R.string.order_share_order_comment_short_toast)
                return
            }
        }

        // This passes as soon as any one category has a photo.
        if (photosList.isEmpty()) {
            Toaster.toast(R.string.order_share_order_photo_toast)
            return
        }


        // Only the feedback texts are sent for screening, and their order follows the map's
        // iteration order.
        identifyWord(feedbackMap.values.toList())
    }

    /**
     * The response is a list of lists. If its first inner list starts with a non-empty string,
     * that string is shown in the dialog and nothing is submitted; otherwise, and also when the
     * request fails, the submit goes ahead.
     */
    private fun identifyWord(words: List<String>) {
        asyncScope.launch {
            RespProcessor<List<List<String>>>().apply {
                onStart { modal.loading() }
                onEnd { modal.dismiss() }
                onError { requestSubmit() }
                onData { data ->
                    if (data.firstOrNull()?.isNotEmpty() == true &&
                        data.firstOrNull()?.firstOrNull()?.let { it.isNotEmpty() } == true) {
                        showSensitiveWordDialog(data.firstOrNull()?.firstOrNull() ?: "")
                    } else {
                        requestSubmit()
                    }
                }
                request { OrderDetailStore.identifyText(words) }
            }
        }
    }

    private fun showSensitiveWordDialog(content: String) {
        Alert.Builder(binding.context)
            .setTitle(R.string.base_tip)
            .setContent(binding.context.resString(R.string.order_dialog_sensitive_content, content))
            .setSingleButton(true)
            .setConfirmText(R.string.base_known)
            .setOnConfirmClick {
                it.dismiss()
            }
            .create()
            .show()
    }

    /**
     * productsIds collects the product ids of all categories, and that same full list is attached
     * to every category's ShareData.
     */
    private fun requestSubmit() {
        val productsIds: MutableList<Long> = mutableListOf()
        shareOrder?.categories?.forEach { category ->
            category.products.forEach { infos ->
                productsIds.add(infos.productId)
            }
        }

        // A missing feedback becomes "", a missing rating becomes 0, and ratings are truncated by
        // toInt, so 3.5 is sent as 3. The photos for a category may be null.
        val data = shareOrder?.categories?.map { category ->
            ShareData(
                category.categoryId,
                feedbackMap[category.categoryId] ?: "",
                ratingMap[category.categoryId]?.toInt() ?: 0,
                productsIds,
                photosList[category.categoryId]
            )
        }
        asyncScope.launch {
            RespProcessor<Boolean>().apply {
                onStart { modal.loading() }
                onEnd { modal.dismiss() }
                onError {
                    Toaster.toast(it.message ?: binding.context.resString(R.string.order_share_order_fail_toast))
                }
                // The order detail is fetched again after the create call so that the event
                // carries the updated order.
                onResp {
                    // Reload the order detail so it can be broadcast after the share is created
                    val resp = OrderDetailStore.getOrderDetail(orderNO)
                    if (!resp.success()) {
                        Toaster.toast(resp.error().message ?: "小海马迷路了～")
                    } else {
                        if (resp.notEmpty()) {
                            BUS.send(Event("event_share_order", resp.data()!!))
                            push(ShareOrderSuccessScene::class.java)
                            // The success scene is pushed first and this scene is removed after a
                            // short pause, so the success scene is already on top when this one is
                            // removed.
                            delay(200)
                            navigator.remove(this@ShareOrderSubmitScene)
                        } else {
                            Logger.d("resp of ${Order::class.java} is empty!")
                        }
                    }
                }
                request {
                    // If shareOrder was never loaded, the body carries an empty list of share
                    // data.
                    val body = ShareOrderBody(orderNO, data ?: listOf())
                    OrderDetailStore.createShareOrder(body)
                }
            }
        }
    }

}
