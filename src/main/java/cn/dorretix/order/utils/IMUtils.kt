/*
 * Wraps the IM SDK for a single one-to-one chat. init registers SDK connection callbacks, and
 * setLogIMInfo stores the credentials and the peer's ID, then logs in. configCurrentSession loads
 * recent history with that peer and registers a listener for the peer's new text messages. The
 * three stored properties are shared state read by later calls, so setLogIMInfo must run before
 * configCurrentSession or getCurrentSession has a peer to use. Their setters are private, so only
 * setLogIMInfo changes them.
 */
package cn.dorretix.order.utils

import android.content.Context

import cn.dorretix.base.utils.Logger

import com.tencent.imsdk.TIMConversation
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

object IMUtils {

    // SDKAppID of the Tencent IM application
    private const val SDK_APP_ID = 0

    @JvmStatic
    var userID = ""
        private set

    @JvmStatic
    var userSig = ""
        private set

    @JvmStatic
    var c2cUserId = ""
        private set

    fun init(context: Context) {
        val config = V2TIMSDKConfig().apply {
            setLogLevel(0)
        }
        V2TIMManager.getInstance().initSDK(
            context,
            SDK_APP_ID,
            config,
            object : V2TIMSDKListener() {
                override fun onConnectFailed(code: Int, error: String?) {
                    super.onConnectFailed(code, error)
                    Logger.d("im init fail: code -> $code  \t error -> $error.")
                }

                override fun onConnectSuccess() {
                    super.onConnectSuccess()
                    Logger.d("im init success.")
                }

                // Logs in again with the stored ID and signature, with no callback; nothing
                // happens if either is still empty.
                override fun onUserSigExpired() {
                    super.onUserSigExpired()
                    login(userID, userSig, null)
                }
            }
        )
    }

    fun setLogIMInfo(
        userID: String?,
        userSig: String?,
        c2cUserId: String?,
        success: (() -> Unit)?
    ) {
        // Null arguments become empty strings, which turns the login below into a no-op.
        this.userID = userID.orEmpty()
        this.userSig = userSig.orEmpty()
        this.c2cUserId = c2cUserId.orEmpty()
        login(this.userID, this.userSig, object : V2TIMCallback {
            override fun onSuccess() {
                success?.invoke()
            }

            override fun onError(code: Int, msg: String?) {
                Logger.d("im login fail: code -> $code; error -> $msg")
            }

        })
    }

    private fun login(
        userID: String,
        userSig: String,
        callback: V2TIMCallback?
    ) {
        // Nothing is sent when either value is empty, and in that case the callback is never
        // called.
        if (userID.isNotEmpty() && userSig.isNotEmpty()) {
            V2TIMManager.getInstance().login(
                userID,
                userSig,
                callback
            )
        }
    }

    /**
     * 初始化当前会话
     */
    fun configCurrentSession(
        recover: ((result: List<V2TIMMessage>?) -> Unit)?,
        newMessageListener: ((msgID: String?, sender: V2TIMUserInfo?, text: String?) -> Unit)?
    ): V2TIMSimpleMsgListener? {
        // Returns null, without fetching or registering anything, when no peer is set.
        if (c2cUserId.isEmpty()) return null
        //recover
        V2TIMManager.getMessageManager()
            .getC2CHistoryMessageList(c2cUserId, 50, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(result: List<V2TIMMessage>?) {
                    recover?.invoke(result)
                }

                override fun onError(code: Int, desc: String?) {
                    Logger.d("get c2c message list fail: code -> $code; error -> $desc")
                }

            })
        //new message listener
        return object : V2TIMSimpleMsgListener() {
            // Each call registers a new listener instance with the manager and returns it, so
            // repeated calls add listeners rather than replace them.
            override fun onRecvC2CTextMessage(
                msgID: String?,
                sender: V2TIMUserInfo?,
                text: String?
            ) {
                // Drops messages from any other sender, including a null sender.
                if (sender?.userID == c2cUserId) {
                    newMessageListener?.invoke(msgID, sender, text)
                }
            }
        }.also { V2TIMManager.getInstance().addSimpleMsgListener(it) }
    }

    fun getCurrentSession(): TIMConversation {
        // Uses the older conversation API with the stored peer ID and does not check that the ID
        // is set.
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, c2cUserId)
    }
}
