/*
 * Shows gift card records as a full-screen set of swipeable tabs, with one child page for each
 * record status. initView makes the tabs from a string array and links them to the pager. It also
 * starts listening for a bus event that selects a tab by index. onViewCreated then builds the
 * child scenes and sets them as the pager's adapter. Tabs and pages are paired by position.
 */
package cn.dorretix.android.module.giftcard.scene

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import cn.dorretix.android.base.ui.ext.resStringArray
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.adapter.BriefSceneAdapter
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.module.giftcard.R
import cn.dorretix.android.module.giftcard.databinding.GiftCardSceneRecordListBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RecordListScene : BaseScene() {

    private val binding: GiftCardSceneRecordListBinding by viewBind<GiftCardSceneRecordListBinding>()

    override val isFullScreen: Boolean = true

    override fun initView(): GiftCardSceneRecordListBinding {
        return binding.run {
            tabLayout.addTabs(
                ArrayList(resStringArray(R.array.gift_card_record_tab).map {
                    tabLayout.newTab().setText(it)
                })
            )

            tabLayout.selectTab(0)
            // With seven statuses, a limit of 7 keeps every child page alive while the user
            // switches tabs.
            viewPager2.offscreenPageLimit = 7
            viewPager2.isUserInputEnabled = true
            tabLayout.withViewPager2(viewPager2)
            // The bus subscription starts as soon as the view is built, so tab-change events
            // posted after that point are acted on.
            this@RecordListScene.initEvent()
            this
        }
    }

    private fun initEvent() {
        asyncScope.launch {
            launch {
                // Switches to the tab index posted on the bus
                BUS.match<Int>("event_change_record_tab").collectLatest {
                    binding.tabLayout.selectTab(it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order here sets each page's index; index 0, "all", is the tab selected first.
        val recordStatusList = listOf(
            "all",
            "purchased",
            "used",
            "giving",
            "given",
            "receive",
            "expire"
        )
        // Stays null when the argument is missing, and each child then gets a null list.
        val giftCardList = arguments?.getSerializable("gift_card_list") as List<*>?
        val sceneAdapter = BriefSceneAdapter(this)
        sceneAdapter.setScenes(
            recordStatusList.map {
                // Each child gets its own bundle holding one status and the same shared list.
                RecordListChildScene().apply {
                    this.arguments = bundleOf(
                        "record_status" to it,
                        "gift_card_list" to giftCardList
                    )
                }
            }
        )
        binding.viewPager2.adapter = sceneAdapter
    }

}
