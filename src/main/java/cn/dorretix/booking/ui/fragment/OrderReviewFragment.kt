/*
 * Shows a paged list of order reviews for one category, ten per page, in a load-more adapter, and
 * lets the user delete reviews. onViewCreated sets up the adapter's load-more listener and delete
 * callback, then requests page 1. Each later page is requested by the listener, which increments
 * page before calling getReviews. The fields page, total and count are shared between that
 * listener and the response chain, and together they decide whether another page may be requested.
 * After each successful load or delete, the empty placeholder and the list swap visibility based
 * on whether the adapter holds any item.
 */
package cn.dorretix.booking.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.base.ui.BaseFragment
import cn.dorretix.base.utils.viewBinding
import cn.dorretix.booking.R
import cn.dorretix.booking.api.OrderService
import cn.dorretix.booking.databinding.BookingFragmentOrderReviewBinding
import cn.dorretix.booking.ui.adapter.OrderReviewAdapter2
import cn.dorretix.booking.ui.itemdecor.OrderReviewItemDecor
import io.reactivex.android.schedulers.AndroidSchedulers

class OrderReviewFragment : BaseFragment() {
    private val binding by viewBinding(BookingFragmentOrderReviewBinding::bind)
    private lateinit var adapter: OrderReviewAdapter2
    /**
     * This is read on every request, so it must be set before the view is created for the first
     * page to use it.
     */
    var categoryId: Long = 0
    private var page = 1
    private val pageSize = 10
    /**
     * Starting at -1 makes total <= count true until the first page arrives, so the load-more
     * listener does nothing before then.
     */
    private var total = -1
    private var count = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.booking_fragment_order_review, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivEmpty.setActualImageResource(R.drawable.booking_ic_empty_order_reviews)
        adapter = OrderReviewAdapter2()
        adapter.loadMoreModule.run {
            isAutoLoadMore = true
            setOnLoadMoreListener {
                // Example: with total 23 and count 20 after two pages, 23 > 20 and page 3 is
                // fetched; after it, count is 23 and later triggers return here.
                if (total <= count) return@setOnLoadMoreListener
                page += 1
                getReviews()
            }
        }
        adapter.onDeleteClick = { reviewId, poi ->
            deleteReview(reviewId, poi)
        }
        binding.rvReviews.layoutManager = LinearLayoutManager(context!!)
        binding.rvReviews.adapter = adapter
        binding.rvReviews.addItemDecoration(OrderReviewItemDecor(context!!))
        // The first page is requested only after the adapter and its callbacks are attached, so
        // the response has somewhere to go.
        getReviews()
    }

    private fun getReviews() {
        compose {
            OrderService.INSTANCE.getOrderReviews(categoryId, page, pageSize)
                .doOnNext {
                    // A later page that fails the filter ends loading as failed and steps the page
                    // back, so the footer's retry asks for the same page again.
                    if (!(it.success && it.msg?.data != null) && page > 1) {
                        page--
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
                .filter { it.success && it.msg?.data != null }
                .doOnNext {
                    // Count accumulates across pages, so a page that fails the filter leaves both
                    // total and count unchanged.
                    total = it.msg!!.total
                    count += it.msg!!.data!!.size
                }
                .doOnNext { adapter.addData(it.msg!!.data!!) }
                .doOnNext {
                    // Load-more is turned back on while items remain; otherwise the footer shows
                    // its end state and further loading is switched off.
                    if (total > count) {
                        adapter.loadMoreModule.loadMoreComplete()
                        adapter.loadMoreModule.isEnableLoadMore = true
                    } else {
                        adapter.loadMoreModule.loadMoreEnd(true)
                        adapter.loadMoreModule.isEnableLoadMore = false
                    }
                }
                .doOnNext { showStateContent() }
                .subscribe()
        }
    }

    private fun deleteReview(reviewId: Long, poi: Int) {
        compose {
            // A response whose msg is not 1 is dropped, which leaves the list as it was.
            rxProgress(OrderService.INSTANCE.deleteReview(reviewId))
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it.msg == 1 }
                .doOnNext { adapter.deleteData(poi) }
                .doOnNext { showStateContent() }
                .subscribe()
        }
    }

    private fun showStateContent() {
        // Emptiness is checked after the data change, so deleting the last item reveals the
        // placeholder.
        if (adapter.isEmpty()) {
            binding.nsEmpty.visibility = View.VISIBLE
            binding.rvReviews.visibility = View.GONE
        } else {
            binding.nsEmpty.visibility = View.GONE
            binding.rvReviews.visibility = View.VISIBLE
        }
    }
}
