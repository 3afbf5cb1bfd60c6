/*
 * Shows a gift card screen with a tab strip, whose labels come from a string array, linked to a
 * ViewPager2 that holds a card list scene and a record list scene. initView builds and links the
 * tabs, onViewCreated attaches the pager adapter, and a bus listener jumps to the second tab when
 * asked. Two lifecycle callbacks set a shared flag in Constant while the scene exists.
 */
package cn.dorretix.android.module.giftcard.scene

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import cn.dorretix.android.base.ui.ext.resStringArray
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.adapter.BriefSceneAdapter
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.module.giftcard.R
import cn.dorretix.android.module.giftcard.databinding.GiftCardSceneMainBinding
import cn.dorretix.android.module.giftcard.utils.Constant
import com.bytedance.scene.group.UserVisibleHintGroupScene
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GiftCardMainScene: BaseScene() {

    override val titleRes = R.string.gift_card_title

    private val binding by viewBind<GiftCardSceneMainBinding>()

    override fun initView() = binding.apply {
        // Each array entry becomes one tab, in array order, so tab positions line up with pager
        // page indexes.
        val tabList = resStringArray(R.array.gift_card_index_tab).map {
            tabLayout.newTab().setText(it)
        }
        tabLayout.addTabs(ArrayList(tabList))
        tabLayout.selectTab(0)
        tabLayout.setTabClick { _, position ->
            viewPager2.setCurrentItem(position)
        }
        // With two pages, a limit of 2 keeps both scenes alive while off screen.
        viewPager2.offscreenPageLimit = 2
        viewPager2.isUserInputEnabled = true
        tabLayout.withViewPager2(viewPager2)
        initEvent()
    }

    private fun initEvent() {
        asyncScope.launch {
            // Switch to the record tab when asked to over the bus
            launch {
                // The Int payload is ignored: any emission selects index 1, which is
                // RecordListScene given the adapter order below.
                BUS.match<Int>("event_change_record_tab").collectLatest {
                    binding.tabLayout.selectTab(1)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order sets page indexes: 0 is MyCardListScene, 1 is RecordListScene.
        arrayListOf<UserVisibleHintGroupScene>(
            MyCardListScene(),
            RecordListScene()
        ).let {
            BriefSceneAdapter(this).apply {
                setScenes(it)
                binding.viewPager2.adapter = this
            }
        }
    }

    /**
     * The flag is true from create until destroy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun modifyCreateSceneIdentifier() { Constant.isExistGiftCardMainScene = true }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun modifyDestroySceneIdentifier() { Constant.isExistGiftCardMainScene = false }
}
