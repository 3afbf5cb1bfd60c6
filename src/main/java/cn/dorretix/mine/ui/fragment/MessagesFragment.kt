/*
 * Shows messages from UserService in a paged RecyclerView with pull-to-refresh, load-more and an
 * empty-state view. initView wires the adapter, scroll listener and refresh control, then requests
 * the first page; initEvent listens on RxBus for string events. Every load goes through
 * getMessages, which shares page, total, count and isRequesting with the refresh, load-more and
 * event callbacks. Each reset path sets page back to 1 and zeroes the counters before calling
 * getMessages, so the next response replaces the list instead of appending.
 */
package cn.dorretix.mine.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.BaseConsts
import cn.dorretix.base.ui.BaseFragment
import cn.dorretix.base.ui.itemdecor.LinearMarginItemDecor
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.RxBus
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.viewBinding
import cn.dorretix.mine.R
import cn.dorretix.mine.api.UserService
import cn.dorretix.mine.databinding.MineFragmentMessagesBinding
import cn.dorretix.mine.ui.adapter.MessageAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class MessagesFragment : BaseFragment() {

    private val binding: MineFragmentMessagesBinding by viewBinding(MineFragmentMessagesBinding::bind)

    /**
     * 1-based page sent to the server; load-more increments it before the request, and getMessages
     * rolls it back if that request fails.
     */
    private var page = 1
    /**
     * Overwritten from each successful response, while count accumulates received items; load-more
     * stays open while total > count, e.g. total 45 after two pages of 20 leaves count 40.
     */
    private var total = 0
    private var count = 0
    /**
     * Set for the whole lifetime of a getMessages call; pull-to-refresh is ignored while it is
     * true.
     */
    private var isRequesting = false
    /**
     * Kept so the refresh event can dispose an in-flight request before starting over.
     */
    private var request: Disposable? = null

    private lateinit var adapter: MessageAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.mine_fragment_messages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        darkStatusBarText(true, 0)

        initView()
        initEvent()
    }

    private fun initView() {
        (binding.title.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            BaseConsts.statusHeight
        binding.title.requestLayout()

        binding.empty.run {
            btnEmpty.visibility = View.GONE
            tvEmpty.text = getString(R.string.mine_empty_messages)
            ivEmpty.setActualImageResource(R.drawable.mine_ic_empty_messages)
        }

        adapter = MessageAdapter()
        adapter.loadMoreModule.run {
            isEnableLoadMore = true
            setOnLoadMoreListener {
                page++
                getMessages()
            }
        }

        val layoutManager = LinearLayoutManager(context!!)
        binding.rvMessages.layoutManager = layoutManager
        binding.rvMessages.addItemDecoration(
            LinearMarginItemDecor(
                context!!.dp2px(10f),
                context!!.dp2px(14f)
            )
        )
        binding.rvMessages.adapter = adapter
        binding.rvMessages.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Pull-to-refresh is only allowed while the list is scrolled to its very top
                    binding.refresh.isEnabled =
                        layoutManager.findFirstVisibleItemPosition() == 0 &&
                                layoutManager.findViewByPosition(0)?.top == context!!.dp2px(10f)
                    // Also stops a spinner that is already showing once the list leaves the top;
                    // the 10dp check matches the first value given to LinearMarginItemDecor.
                    if (!binding.refresh.isEnabled) binding.refresh.isRefreshing = false
                }
            })

        binding.refresh.run {
            setColorSchemeResources(
                R.color.base_blue_secondary,
                R.color.base_red_primary,
                R.color.base_yellow_primary
            )
            setOnRefreshListener {
                // Avoids a second overlapping fetch; resetting page to 1 makes getMessages clear
                // the adapter before adding the new data.
                if (isRequesting) return@setOnRefreshListener
                total = 0
                count = 0
                page = 1
                getMessages()
            }
        }

        getMessages()
    }

    private fun initEvent() {
        compose(
            RxBus.Instance().toFlowable(String::class.java)
                .filter { it == "event_tab_message_selected" }
                .doOnNext { darkStatusBarText(true, 0) }
                .subscribe(),
            RxBus.Instance().toFlowable(String::class.java)
                .filter { it == "event_refresh_messages" && AccountManager.isLogin() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Disposing first keeps a late response from the old request from appending to
                    // the list after the reset.
                    request?.dispose()
                    total = 0
                    count = 0
                    page = 1
                    getMessages()
                }
                .subscribe()
        )
    }

    private fun getMessages() {
        compose {
            isRequesting = true
            UserService.INSTANCE.getMessages(page, 20)
                .doOnNext {
                    // Undoing the increment lets the next load-more retry the same page; a failed
                    // first page is just filtered out and leaves the list unchanged.
                    if (!it.success && page > 1) {
                        page--
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
                .filter { it.success }
                .map {
                    total = it.msg!!.total
                    val data = it.msg?.data ?: emptyList()
                    count += data.size
                    return@map data
                }
                .doOnNext {
                    // With total 45, the third page brings count to 45, so loadMoreEnd is called
                    // and no further pages are requested.
                    if (total > count) adapter.loadMoreModule.loadMoreComplete()
                    else adapter.loadMoreModule.loadMoreEnd(false)

                    // Page 1 replaces the list, while later pages append.
                    if (page == 1) adapter.data.clear()
                    adapter.data.addAll(it)
                    adapter.notifyDataSetChanged()

                    // Decided from the adapter after merging, so an empty first page shows the
                    // empty view.
                    if (adapter.data.isEmpty()) {
                        binding.empty.root.visibility = View.VISIBLE
                        binding.rvMessages.visibility = View.GONE
                    } else {
                        binding.empty.root.visibility = View.GONE
                        binding.rvMessages.visibility = View.VISIBLE
                    }
                }
                .doFinally {
                    // doFinally also runs on error or dispose, so the spinner and isRequesting are
                    // reset in those cases too.
                    binding.refresh.isRefreshing = false
                    isRequesting = false
                }
                .subscribe()
                .also { request = it }
        }
    }
}
