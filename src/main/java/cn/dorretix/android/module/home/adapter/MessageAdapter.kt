/*
 * Binds Message items into rows with a title, a body and a time label, and passes a tapped message
 * to MessageDispatcher along with the adapter's scene. The today check uses the device's current
 * date at bind time, so the label is fixed when the row is bound.
 */
package cn.dorretix.android.module.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefLoadAdapter
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.toHm
import cn.dorretix.android.base.utils.toYmd
import cn.dorretix.android.bu.home.model.Message
import cn.dorretix.android.module.home.databinding.HomeItemMessageBinding
import cn.dorretix.android.service.message.MessageDispatcher
import java.time.LocalDate

class MessageAdapter(private val scene: BaseScene) : BriefLoadAdapter<Message>() {

    override fun createDataBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding =
        HomeItemMessageBinding::inflate

    override fun bindData(binding: ViewBinding, item: Message, position: Int) {
        binding as HomeItemMessageBinding
        binding.tvTitle.text = item.title
        binding.tvMessage.text = item.message
        // When createdAt is null, tvTime is not assigned in this call.
        item.createdAt?.let {
            // Messages from today show only the time, older ones the date
            if (it.toLocalDate() == LocalDate.now()) {
                // The safe call means a null local time sets the text to null.
                binding.tvTime.text = it.toLocalTime()?.toHm()
            } else {
                binding.tvTime.text = it.toLocalDate().toYmd()
            }
        }
        binding.root.setOnClickListener {
            // Only messages with a non-empty extend.type are dispatched; tapping any other message
            // does nothing.
            if (item.extend.type.isNotEmpty()) {
                MessageDispatcher.dispatchMessage(item, scene)
            }
        }
    }
}
