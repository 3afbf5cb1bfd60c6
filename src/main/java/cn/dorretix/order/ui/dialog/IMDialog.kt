/*
 * Shows a full-screen one-to-one text chat built on the Tencent IM SDK. Typed text is sent through
 * V2TIMManager to IMUtils.c2cUserId and is added to IMAdapter only after the send succeeds.
 * getMessages loads history into the same adapter and registers a listener that adds incoming
 * messages and fires onNewMessage. show scrolls to the end only once, and dismiss calls
 * setReadMessage on the current session.
 */
package cn.dorretix.order.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.base.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.order.databinding.OrderDialogImBinding
import cn.dorretix.order.model.IMMessage
import cn.dorretix.order.ui.adapter.IMAdapter
import cn.dorretix.order.utils.IMUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.util.Date

class IMDialog(context: Context) : FullScreenDialog(context) {
    /**
     * Invoked after each incoming message is added, not after the user's own sends.
     */
    var onNewMessage: (() -> Unit)? = null
    val binding = OrderDialogImBinding.inflate(layoutInflater, container, false)
    val imAdapter = IMAdapter()
    /**
     * Cleared after the first show, so the delayed scroll to the end runs once per dialog
     * instance.
     */
    private var fistShow = true
    /**
     * Kept so getMessages can unregister the previous listener before adding a new one.
     */
    private var msgListener: V2TIMSimpleMsgListener? = null

    init {
        setContentView(binding.root)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        binding.ibClose.setOnClickListener {
            dismiss()
        }

        binding.rvMessages.layoutManager = LinearLayoutManager(context)
        binding.rvMessages.adapter = imAdapter

        // Starts disabled unless the field already holds non-blank text; afterTextChanged then
        // updates it on each edit.
        binding.btnSend.isEnabled = !binding.etMsg.text.isNullOrBlank()
        binding.etMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.btnSend.isEnabled = !s.isNullOrBlank()
            }

        })

        binding.btnSend.setOnClickListener {
            val content = binding.etMsg.text?.toString() ?: ""
            if (content.isEmpty())  return@setOnClickListener
            V2TIMManager.getInstance()
                .sendC2CTextMessage(content, IMUtils.c2cUserId, object : V2TIMValueCallback<V2TIMMessage> {
                    // The input is cleared only here, so a failed send leaves the typed text in
                    // place for another try.
                    override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                        v2TIMMessage?.let {
                            val msg = IMMessage(
                                id = it.msgID,
                                text = it.textElem.text,
                                timestamp = it.timestamp,
                                userId = it.sender
                            )
                            imAdapter.addMessage(msg)
                            binding.rvMessages.smoothScrollToPosition(imAdapter.itemCount)
                            binding.etMsg.setText("")
                        }
                    }

                    override fun onError(code: Int, error: String?) {
                        Toaster.toast("发送失败")
                        Logger.d("send im fail: code -> $code; error -> $error")
                    }
                })
        }
    }

    override fun show() {
        super.show()
        if (fistShow) {
            // Delayed by 100 ms so the scroll runs after the dialog has been shown.
            binding.rvMessages.postDelayed({
                binding.rvMessages.smoothScrollToPosition(imAdapter.itemCount)
            }, 100)
            fistShow = false
        }
    }

    override fun dismiss() {
        super.dismiss()
        IMUtils.getCurrentSession().setReadMessage(null, null)
    }

    fun getMessages() {
        imAdapter.setUserIds(IMUtils.c2cUserId, IMUtils.userID)
        // Removing the old listener first means repeated calls do not leave several listeners that
        // each add the same incoming message.
        msgListener?.let { V2TIMManager.getInstance().removeSimpleMsgListener(it) }
        msgListener = IMUtils.configCurrentSession({
            // The history list is reversed before mapping and replaces the adapter's data instead
            // of being appended.
            it?.reversed()?.map { msg ->
                IMMessage(msg.msgID, msg.textElem.text, msg.timestamp, msg.sender)
            }?.let { list -> imAdapter.updateData(list) }
        }, { msgId, sender, content ->
            val message = IMMessage(id = msgId, text = content, timestamp = Date().time / 1000, userId = sender?.userID)
            // Incoming messages get a local timestamp in seconds, for example 5,250 ms from
            // Date().time becomes 5 after integer division by 1000.
            imAdapter.addMessage(message)
            binding.rvMessages.smoothScrollToPosition(imAdapter.itemCount)
            onNewMessage?.invoke()
        })
    }
}
