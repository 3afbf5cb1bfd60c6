/*
 * Shows a list of recommended products after an order has been submitted. onCreate inflates the
 * view binding and attaches a new adapter to a vertical list. Only when a current store is set
 * does it ask the product service for recommendations. Successful replies that carry data are
 * pushed into the adapter.
 */
package cn.dorretix.booking.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.api.ProductService
import cn.dorretix.booking.api.requestbody.RecommendBody
import cn.dorretix.booking.databinding.BookingActivitySubmittedOrderReviewBinding
import cn.dorretix.booking.ui.adapter.SubmittedOrderReviewAdapter

class SubmittedOrderReviewActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { BookingActivitySubmittedOrderReviewBinding.inflate(layoutInflater) }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The adapter has to be assigned here, before getRecommends runs, because the lateinit
        // field is read inside doOnNext.
        adapter = SubmittedOrderReviewAdapter()
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = adapter
        if (BookingConstants.CUR_STORE != null)
            getRecommends()
    }

    /**
     * The request body holds an empty list. Failed replies, or replies without data, are dropped
     * by the filter, so the list just stays empty.
     */
    private fun getRecommends() {
        compose {
            ProductService.INSTANCE.getRecommendProducts(
                RecommendBody(
                    listOf()
                )
            )
                .filter { it.success && it.msg?.data != null }
                .doOnNext { adapter.updateData(it.msg!!.data!!) }
                .subscribe()
        }
    }

    private lateinit var adapter: SubmittedOrderReviewAdapter
}
