/*
 * Runs an order's survey flow. On construction it registers with the given Lifecycle, then asks
 * the server whether the order hits a grey rule. Depending on the answer it shows a
 * confirm-completion dialog, reports completion at once through onSubmitCallback, or checks the
 * survey status and, if the survey is not yet done, fetches a question and shows one of two dialog
 * variants. Whichever dialog is shown is kept in npsDialog, so that dismiss() or the lifecycle's
 * destroy event can close it.
 */
package cn.dorretix.android.service.nps.dialog

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.coroutineScope
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.bu.nps.api.NPSService
import cn.dorretix.android.bu.nps.model.ConfirmServiceCompletedReq
import cn.dorretix.android.bu.nps.model.GreyOrderResp
import cn.dorretix.android.bu.nps.model.NpsQuestion
import cn.dorretix.android.service.nps.R
import kotlinx.coroutines.launch

/**
 * lifecycleOwner is a Lifecycle, not an owner. Every request runs in its coroutineScope, which is
 * cancelled when that Lifecycle is destroyed.
 */
class NPSDialog(
    private val context: Context,
    private val orderNO: String,
    private val lifecycleOwner: Lifecycle
) : LifecycleObserver {

    /**
     * Holds the dialog currently on screen, whichever of the three kinds was created, so destroy()
     * can dismiss it.
     */
    private var npsDialog: FullScreenDialog? = null
    /**
     * Set before the question dialog is built, which is why the non-null assertions below hold.
     */
    private var npsData: NpsQuestion? = null
    /**
     * showMessage is false only after a confirmed completion, where a success toast has already
     * been shown. Every other path passes true.
     */
    var onSubmitCallback: ((v: NPSDialog, showMessage: Boolean) -> Unit)? = null
    var onCancelCallback: (() -> Unit)? = null

    /**
     * The observer is added before any request starts, so an ON_DESTROY can close whatever dialog
     * a later response opens.
     */
    init {
        lifecycleOwner.addObserver(this)
        initNps()
    }

    private fun initNps() {
        // Each request below follows the same pattern. A failed response toasts the server's
        // message or a fixed fallback. An empty one only logs. In both cases the flow stops
        // without invoking either callback.
        lifecycleOwner.coroutineScope.launch {
            NPSService.API.checkGreyOrderInfo(orderNO).apply {
                if (!success()) {
                    Toaster.toast(error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
                    return@launch
                }
                if (!notEmpty()) {
                    Logger.d("resp of ${GreyOrderResp::class.java} is empty!")
                    return@launch
                }
                data()!!.also {
                    // Grey rule hit: the order may first need the service to be confirmed as completed
                    if (it.hitGrayRuleType == 1) {
                        // Action type 1 asks the user to confirm completion. Any other action type
                        // counts as already handled and reports success directly.
                        if (it.hitGrayRuleActionType == 1) {
                            val dialog = ConfirmServiceCompletionDialog(context).apply {
                                onConfirmClick = {
                                    lifecycleOwner.coroutineScope.launch {
                                        // The `it` here is the Boolean that the confirm dialog
                                        // passes to onConfirmClick, sent to the server as 1 or 0.
                                        NPSService.API.confirmServiceCompleted(
                                            ConfirmServiceCompletedReq(
                                                orderNO,
                                                if (it) 1 else 0
                                            )
                                        ).apply {
                                            if (!success()) {
                                                Toaster.toast(error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
                                                return@launch
                                            }
                                            if (!notEmpty()) {
                                                Logger.d("resp of ${Boolean::class.javaObjectType} is empty!")
                                                return@launch
                                            }
                                            data()!!.also {
                                                // A false result does nothing. The confirm dialog is
                                                // not dismissed here on either outcome.
                                                if (it) {
                                                    Toaster.toast(R.string.nps_confirm_order_complete_success)
                                                    onSubmitCallback?.invoke(this@NPSDialog, false)
                                                }
                                            }
                                        }
                                    }
                                }
                                // Inside apply, dismiss() resolves to the confirm dialog's own
                                // method. npsDialog keeps referencing that dialog until destroy()
                                // runs.
                                onCancelClick = {
                                    dismiss()
                                    onCancelCallback?.invoke()
                                }
                            }
                            dialog.show()
                            // Stored only after show(), so a destroy that happens earlier finds
                            // nothing to dismiss.
                            npsDialog = dialog
                        } else {
                            onSubmitCallback?.invoke(this@NPSDialog, true)
                        }
                    } else {
                        // A true status means the survey was already answered, so success is
                        // reported. False leads on to fetching the question.
                        lifecycleOwner.coroutineScope.launch {
                            NPSService.API.getNPSStatus(orderNO).apply {
                                if (!success()) {
                                    Toaster.toast(error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
                                    return@launch
                                }
                                if (!notEmpty()) {
                                    Logger.d("resp of ${Boolean::class.javaObjectType} is empty!")
                                    return@launch
                                }
                                data()!!.also {
                                    if (!it) {
                                        getNpsQuestion()
                                    } else {
                                        onSubmitCallback?.invoke(this@NPSDialog, true)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Type "letter" opens NPSNewDialog and "star" opens NPSOldDialog. Any other type stores
     * npsData but shows nothing and invokes no callback.
     */
    private fun getNpsQuestion() {
        lifecycleOwner.coroutineScope.launch {
            NPSService.API.getNpsQuestion(orderNO).apply {
                if (!success()) {
                    Toaster.toast(error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
                    return@launch
                }
                if (!notEmpty()) {
                    Logger.d("resp of ${NpsQuestion::class.java} is empty!")
                    return@launch
                }
                data()!!.also {
                    npsData = it
                    if (it.type == "letter") {
                        // onCancelCallback is passed as its value at this moment, so assigning the
                        // property later does not reach this dialog.
                        val dialog = NPSNewDialog(
                            context,
                            orderNO,
                            npsData!!,
                            onCancelCallback,
                            lifecycleOwner
                        ).apply {
                            onSubmitClick = {
                                onSubmitCallback?.invoke(this@NPSDialog, true)
                            }
                        }
                        dialog.show()
                        npsDialog = dialog
                    } else if (it.type == "star") {
                        val dialog = NPSOldDialog(
                            context,
                            orderNO,
                            npsData!!,
                            onCancelCallback,
                            lifecycleOwner
                        ).apply {
                            onSubmitClick = {
                                onSubmitCallback?.invoke(this@NPSDialog, true)
                            }
                        }
                        dialog.show()
                        npsDialog = dialog
                    }
                }
            }
        }
    }

    /**
     * Public way to close the flow. It does the same as the lifecycle destroy event and does not
     * invoke onCancelCallback.
     */
    fun dismiss() {
        destroy()
    }


    /**
     * Called on ON_DESTROY because init registered this object as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroyDialog() {
        destroy()
    }

    /**
     * Clearing the field makes a second call a no-op, for example dismiss() followed by the
     * lifecycle destroy.
     */
    private fun destroy(){
        npsDialog?.dismiss()
        npsDialog = null
    }
}
