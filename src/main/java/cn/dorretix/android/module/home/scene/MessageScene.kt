/*
 * Shows a paged, pull-to-refresh list of messages backed by MessageStore. Once the view exists, it
 * collects the store's flow and starts the list loader as that collection subscribes. Each
 * non-empty state is fed into MessageAdapter. loadData asks the store for a given page and size,
 * and the scene separately asks the store to mark all messages read.
 */
package cn.dorretix.android.module.home.scene

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.loader.listLoad
import cn.dorretix.android.base.ui.ext.toPageInfo
import cn.dorretix.android.base.ui.scene.SwipeListScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.home.state.MessageStore
import cn.dorretix.android.module.home.R
import cn.dorretix.android.module.home.adapter.MessageAdapter
import cn.dorretix.android.module.home.databinding.HomeSceneMessageBinding

import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

class MessageScene : SwipeListScene() {
    override val titleRes = R.string.home_msg_title

    private val binding: HomeSceneMessageBinding by viewBind(HomeSceneMessageBinding::inflate)
    /**
     * The adapter is created here and stored in the lateinit field, so any use of adapter before
     * initView has run would throw.
     */
    override fun initView() = binding.apply {
        adapter = MessageAdapter(this@MessageScene)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
    }

    private val messageStore: MessageStore by StoreViewModel(this, MessageStore())
    private lateinit var adapter: MessageAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        asyncScope.launch {
            // onSubscription starts the loader only after the collector is attached, so state
            // emitted for the first page is not missed.
            messageStore.flow.onSubscription {
                binding.state.listLoad(listLoader, asyncScope)
            }.collect { state ->
                if (state.messages.isNotEmpty()) {
                    pagerInfo = state.pager.toPageInfo(state.sumOfPager)
                    // Page 1 replaces the whole list; page 2 or any later page is appended to it.
                    if (pagerInfo.page == 1) {
                        adapter.replace(state.pager.data)
                    } else {
                        adapter.addAll(state.pager.data)
                    }
                }
            }
        }
        // This runs in its own coroutine, independent of the collection launched above.
        requestReadMessage()
    }

    override fun swipeLoaderParams() = Triple(
        binding.refresh, binding.recycler, true
    )

    override suspend fun loadData(page: Int, pageSize: Int) {
        // getMessages is an extension declared inside MessageStore's companion, so
        // with(MessageStore) brings it into scope for calling on action.
        with(MessageStore) {
            messageStore.action.getMessages(page, pageSize)
        }
    }

    private fun requestReadMessage() {
        asyncScope.launch {
            // Here the roles swap: action is the implicit receiver for updateMessageAllRead, which
            // is called through the companion.
            with(messageStore.action) {
                MessageStore.updateMessageAllRead()
            }
        }
    }

}
