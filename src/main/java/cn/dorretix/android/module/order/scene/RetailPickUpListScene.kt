/*
 * Shows the retail orders carried by an Order passed in the arguments under "order" as a list.
 * When a row's pick-up is clicked, it opens RetailPickUpScene for that retail order. initView
 * loads the argument and stops with an error if it is absent, then fills the adapter with the
 * order's retail host and retail order list.
 */
package cn.dorretix.android.module.order.scene

import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.module.order.R
import cn.dorretix.android.module.order.adapter.RetailPickUpListAdapter
import cn.dorretix.android.module.order.databinding.OrderRetailPickUpListBinding

class RetailPickUpListScene : BaseScene() {

    override val titleRes: Int
        get() = R.string.order_retail_pick_up_title

    private val binding by viewBind(OrderRetailPickUpListBinding::inflate)
    private lateinit var adapter: RetailPickUpListAdapter
    private var order: Order? = null

    override fun initView(): ViewBinding {
        if (arguments?.containsKey("order") == true) {
            order = arguments?.getSerializable("order") as Order
        }
        // require throws IllegalArgumentException when no "order" argument was passed, so the list
        // below always has an order to read.
        require(order != null) { "You Must pass arguments to RetailPickUpListScene." }

        binding.recycler.adapter = RetailPickUpListAdapter().also {
            adapter = it
            // Without withRetailOrder, the host becomes "" and the list is empty, so the scene
            // shows no rows.
            it.replace(
                order?.withRetailOrder?.retailHost ?: "",
                order?.withRetailOrder?.retailOrderList ?: listOf()
            )
        }.apply {
            // The clicked value is passed under "retail_order_no", the key RetailPickUpScene reads
            // to choose which retail order to load.
            onPickUpClick = {
                push(
                    RetailPickUpScene::class.java,
                    bundleOf("retail_order_no" to it)
                )
            }
        }

        return binding
    }
}
