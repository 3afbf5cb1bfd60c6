/*
 * Shows the gift card topic series as a list built from GiftCardStore state, and opens
 * GiftCardBuyScene when an item is tapped. initView creates the adapter with its click callback.
 * onViewCreated then starts two child coroutines in asyncScope: one collects store state and
 * either fills the list or shows the empty view, and the other requests the topic list.
 */
package cn.dorretix.android.module.giftcard.scene

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.giftcard.state.GiftCardStore
import cn.dorretix.android.bu.giftcard.state.GiftCardStore.Companion.getTopicList
import cn.dorretix.android.module.giftcard.R
import cn.dorretix.android.module.giftcard.adapter.TopicListAdapter
import cn.dorretix.android.module.giftcard.databinding.GiftCardSceneTopicListBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GiftCardTopicListScene : BaseScene() {
    private val binding by viewBind<GiftCardSceneTopicListBinding>()

    override val titleRes = R.string.gift_card_title

    private val giftStore by storeViewModels(GiftCardStore())
    private lateinit var adapter: TopicListAdapter

    override fun initView() = binding.apply {
        adapter = TopicListAdapter().apply {
            // Forwards the tapped topic and cover ids to the buy scene under these two bundle
            // keys.
            onItemClick = { topicId, coverId ->
                push(
                    GiftCardBuyScene::class.java,
                    bundleOf(
                        "gift_card_topic_id" to topicId,
                        "gift_card_cover_id" to coverId
                    )
                )
            }
        }
        recycler.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        asyncScope.launch {
            launch {
                // With collectLatest, work on an older state is cancelled when a newer state
                // arrives.
                giftStore.flow.collectLatest {
                    if (it.topicList.isNotEmpty()) {
                        // Only show series that contain at least one topic
                        adapter.replace(it.topicList.filter { topic -> topic.giftCardTopics.isNotEmpty() })
                        binding.recycler.visibility = View.VISIBLE
                        binding.emptyView.visibility = View.GONE
                    } else {
                        binding.recycler.visibility = View.GONE
                        binding.emptyView.visibility = View.VISIBLE
                    }
                }
            }
            // Runs beside the collector, so this request does not wait for the collector to
            // finish.
            launch {
                giftStore.action.getTopicList()
            }
        }
    }
}
