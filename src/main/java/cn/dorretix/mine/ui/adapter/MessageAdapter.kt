/*
 * Binds each message's title, text and time. A navigation button shows only when the message's
 * extend has a non-empty type. The button opens the main screen by class name and passes the
 * extend under BaseConsts.EXTRA_MESSAGE.
 */
package cn.dorretix.mine.ui.adapter

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import cn.dorretix.base.BaseConsts
import cn.dorretix.base.utils.navActivity
import cn.dorretix.mine.R
import cn.dorretix.mine.databinding.MineItemMessageBinding
import cn.dorretix.mine.model.Message
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The messages centre's list; a message that names something to open has a button that hands
 * its extend to the main screen, which opens it as it opens a push.
 */
class MessageAdapter : BaseQuickAdapter<Message, BaseViewHolder>(R.layout.mine_item_message), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Message) {
        val binding = MineItemMessageBinding.bind(holder.itemView)
        binding.tvTitle.text = item.title
        binding.tvContent.text = item.message
        binding.tvTime.text = item.createdAt
        // isNullOrEmpty covers both a null extend and a null or empty type, so either one hides
        // the button.
        binding.btnNav.isVisible = !item.extend?.type.isNullOrEmpty()
        binding.btnNav.setOnClickListener {
            // The main activity is looked up by name at click time, so this module needs no
            // compile-time reference to it; Class.forName throws if the class is not in the app.
            @Suppress("UNCHECKED_CAST")
            context.navActivity(
                Class.forName("cn.dorretix.maintoapp.ui.activity.MainActivity") as Class<out Activity>,
                bundleOf(BaseConsts.EXTRA_MESSAGE to item.extend)
            )
        }
    }
}
