/*
 * Runs an Alipay payment on a background thread and reports the outcome to a listener on the
 * activity's main thread. pay() starts a thread that calls PayTask.payV2 with the order string,
 * wraps the returned map in a Message tagged with the pay flag, and sends it to a Handler bound to
 * the activity's main looper. The handler parses the map with PayResult, calls aliPaySuccess only
 * when resultStatus is "9000" and aliPayFail otherwise, then release() drops the activity and
 * listener. A separate auth branch parses AuthResult and only shows a toast; pay() posts the pay
 * flag alone.
 */
package cn.dorretix.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.Toast

import com.alipay.sdk.app.PayTask

class AliPayHelper(activity: Activity?, listener: PayListener?) {

    private var activity: Activity? = activity
    /**
     * Bound to the activity's main looper so listener calls and toasts run on the UI thread rather
     * than the pay thread.
     */
    private val handler: Handler
    private var listener: PayListener? = listener
    private var payThread: Thread? = null

    companion object {
        private const val SDK_PAY_FLAG = 1
        private const val SDK_AUTH_FLAG = 2
    }

    init {
        // 初始化Handler
        handler = @SuppressLint("HandlerLeak")
        // activity!! throws NullPointerException at construction if the activity is null, since
        // the looper comes from it.
        object : Handler(this.activity!!.mainLooper) {
            @SuppressWarnings("unchecked")
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    SDK_PAY_FLAG -> {
                        @Suppress("UNCHECKED_CAST")
                        val result = PayResult(msg.obj as Map<String?, String?>)
                        result.result
                        val resultStatus = result.resultStatus
                        // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                        if (TextUtils.equals(resultStatus, "9000")) {
                            this@AliPayHelper.listener?.aliPaySuccess()
                        } else {
                            this@AliPayHelper.listener?.aliPayFail()
                        }
                        // After this, the helper holds no activity or listener, so it serves a
                        // single payment; PayHelper builds a new helper for each call.
                        release()
                    }
                    SDK_AUTH_FLAG -> {
                        @Suppress("UNCHECKED_CAST")
                        val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                        val resultStatus = authResult.resultStatus
                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功，具体状态码代表含义可参考接口文档
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.resultCode, "200")) {
                            Toast.makeText(
                                this@AliPayHelper.activity,
                                "授权成功\n" + String.format("authCode:%s", authResult.authCode), Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // 其他状态值则为授权失败
                            Toast.makeText(
                                this@AliPayHelper.activity,
                                "授权失败" + String.format("authCode:%s", authResult.authCode), Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * get the sdk version. 获取SDK版本号
     */
    fun getSDKVersion(): Unit? {
        val payTask = PayTask(activity)
        val version = payTask.version
        Toast.makeText(activity, version, Toast.LENGTH_SHORT).show()
        return Unit
    }

    fun pay(orderInfo: String?) {
        // payV2 blocks until the user finishes paying, so it runs off the main thread and hands
        // its result map back through the handler.
        payThread = Thread(Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(activity)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(orderInfo, true)

            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            handler.sendMessage(msg)
        })
        // 必须异步调用
        payThread!!.start()
    }

    fun release() {
        activity = null
        listener = null
    }

    /**
     * 支付宝支付成功或者失败的监听
     */
    interface PayListener {
        fun aliPaySuccess()
        fun aliPayFail()
    }

    class AuthResult(rawResult: Map<String?, String?>?, removeBrackets: Boolean) {
        var resultStatus: String? = null
        var result: String? = null
        var memo: String? = null
        var alipayOpenId: String? = null
        var authCode: String? = null
        var resultCode: String? = null

        init {
            // result!! below throws when the raw map has no result entry, so the map passed in
            // must contain one.
            rawResult!!.keys.forEach {
                when {
                    TextUtils.equals(it, "resultStatus") -> this.resultStatus = rawResult[it]
                    TextUtils.equals(it, "result") -> this.result = rawResult[it]
                    TextUtils.equals(it, "memo") -> this.memo = rawResult[it]
                }
            }
            // The result is an &-joined list of key=value pairs; for example
            // auth_code="ab"&result_code="200" yields authCode ab and resultCode 200 when
            // removeBrackets is true.
            result!!.split("&").forEach {
                when {
                    it.startsWith("alipay_open_id") -> this.alipayOpenId =
                            removeBrackets(getValue("alipay_open_id=", it), removeBrackets)
                    it.startsWith("auth_code") -> this.authCode =
                            removeBrackets(getValue("auth_code=", it), removeBrackets)
                    it.startsWith("result_code") ->
                        this.resultCode = removeBrackets(getValue("result_code=", it), removeBrackets)
                }
            }
        }

        /**
         * Strips one leading and one trailing double quote, so "9000" becomes 9000; an empty
         * string or a false flag returns the input unchanged.
         */
        private fun removeBrackets(s: String, removeBrackets: Boolean): String {
            if (removeBrackets) {
                if (!TextUtils.isEmpty(s)) {
                    var tempS = s
                    if (s.startsWith("\"")) {
                        tempS = s.replaceFirst("\"".toRegex(), "")
                    }
                    if (tempS.endsWith("\"")) {
                        tempS = tempS.substring(0, tempS.length - 1)
                    }
                    return tempS
                }
            }
            return s
        }

        override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"

        /**
         * Returns everything after the header; header auth_code= (10 chars) on auth_code=xyz gives
         * xyz.
         */
        private fun getValue(header: String, data: String): String = data.substring(header.length, data.length)
    }

    class PayResult(rawResult: Map<String?, String?>?) {

        var resultStatus: String? = null
        var result: String? = null
        var memo: String? = null

        init {
            // Keys other than resultStatus, result and memo are ignored; a missing one leaves its
            // field null, which the handler's 9000 check counts as failure.
            rawResult!!.keys.forEach {
                when {
                    TextUtils.equals(it, "resultStatus") -> resultStatus = rawResult[it]
                    TextUtils.equals(it, "result") -> result = rawResult[it]
                    TextUtils.equals(it, "memo") -> memo = rawResult[it]
                }
            }
        }

        override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"

    }
}
