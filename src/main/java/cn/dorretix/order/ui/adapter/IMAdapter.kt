/*
 * Shows chat messages in two row layouts. Messages whose userId matches receiverId use the receive
 * layout; every other message uses the send layout. The view type is decided from the stored ids
 * whenever rows are created and bound, so call setUserIds before loading messages. updateData
 * replaces the whole list, and addMessage appends one message and notifies only that new position.
 */
package cn.dorretix.order.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.order.databinding.OrderItemImReceiveBinding
import cn.dorretix.order.databinding.OrderItemImSendBinding
import cn.dorretix.order.model.IMMessage
import java.text.SimpleDateFormat
import java.util.Locale

class IMAdapter : RecyclerView.Adapter<ViewBindingVH>() {
    /**
     * Both ids are set only through setUserIds and are compared against each message's userId.
     */
    private var senderId = ""
    private var receiverId = ""
    private val messages = mutableListOf<IMMessage>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        return when (viewType) {
            VIEW_TYPE_RECEIVE -> ViewBindingVH.inflate<OrderItemImReceiveBinding>(
                LayoutInflater.from(
                    parent.context
                ), parent
            )
            else -> ViewBindingVH.inflate<OrderItemImSendBinding>(
                LayoutInflater.from(
                    parent.context
                ), parent
            )
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun getItemViewType(position: Int): Int {
        // receiverId is checked first, so if both ids are equal every message is shown as
        // received. Unknown ids fall through to the send layout.
        return when (messages[position].userId) {
            receiverId -> VIEW_TYPE_RECEIVE
            senderId -> VIEW_TYPE_SEND
            else -> VIEW_TYPE_SEND
        }
    }

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        val message = messages[position]
        // The type is worked out again from the position, so it matches the binding class inflated
        // in onCreateViewHolder and the casts below hold.
        when (getItemViewType(position)) {
            VIEW_TYPE_SEND -> {
                (holder.binding as OrderItemImSendBinding).run {
                    // The avatar comes from the current account, not from the message.
                    ivAvatar.setImageURI(AccountManager.account?.avatar)
                    tvMsg.text = message.text
                    // The timestamp is taken as seconds and multiplied by 1000 to get
                    // milliseconds, so 90 becomes 90000. A new formatter is built on every bind.
                    tvTime.text = SimpleDateFormat(
                        "yyyy.MM.dd HH:mm",
                        Locale.getDefault()
                    ).format(message.timestamp * 1000)
                }
            }
            VIEW_TYPE_RECEIVE -> {
                (holder.binding as OrderItemImReceiveBinding).run {
                    tvMsg.text = message.text
                    tvTime.text = SimpleDateFormat(
                        "yyyy.MM.dd HH:mm",
                        Locale.getDefault()
                    ).format(message.timestamp * 1000)
                }
            }
        }
    }

    /**
     * This does not refresh rows that are already shown, so call it before updateData.
     */
    fun setUserIds(receiverId: String, senderId: String) {
        this.receiverId = receiverId
        this.senderId = senderId
    }

    fun updateData(data: List<IMMessage>) {
        messages.clear()
        messages.addAll(data)
        notifyDataSetChanged()
    }

    fun addMessage(message: IMMessage) {
        messages.add(message)
        // The new message is the last index after the add, so a list of 3 grows to 4 and position
        // 3 is inserted.
        notifyItemInserted(messages.size - 1)
    }

    companion object {
        const val VIEW_TYPE_SEND = 0
        const val VIEW_TYPE_RECEIVE = 1
    }
}
