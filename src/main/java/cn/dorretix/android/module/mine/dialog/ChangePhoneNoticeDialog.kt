/*
 * Shows a full-screen notice dialog whose submit button stays disabled while a countdown runs,
 * starting as soon as the dialog is built. The countdown is a flow on the main dispatcher,
 * launched in the scene's lifecycle scope. It rewrites the button label on each tick and
 * re-enables the button when it completes. Confirming dismisses the dialog and then calls
 * onConfirmReadClick, while the close button only dismisses.
 */
package cn.dorretix.android.module.mine.dialog

import androidx.lifecycle.lifecycleScope
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineDialogChangePhoneNoticeBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * The constructor throws if the scene's sceneContext is null, because of the non-null assertion.
 */
class ChangePhoneNoticeDialog(private val scene: BaseScene) : FullScreenDialog(scene.sceneContext!!) {

    var onConfirmReadClick: (() -> Unit)? = null

    private val binding: MineDialogChangePhoneNoticeBinding =
        MineDialogChangePhoneNoticeBinding.inflate(layoutInflater, container, false)

    init {
        setContentView(binding.root)
        // The countdown begins at construction rather than at show(), so any delay before showing
        // uses up part of the wait.
        countdown()
        binding.ibClose.debounceClick {
            dismiss()
        }
        binding.btnSubmit.debounceClick {
            dismiss()
            onConfirmReadClick?.invoke()
        }
    }

    private fun countdown() {
        countDownCoroutines(
            second = 10,
            scope = scene.lifecycleScope,
            onStart = {
                binding.btnSubmit.isEnabled = false
            },
            onTick = {
                binding.btnSubmit.text =
                    binding.context.resString(
                        R.string.mine_btn_dialog_read_notice_second,
                        "$it" + "s"
                    )
            },
            onFinish = {
                binding.btnSubmit.text =
                    binding.context.resString(R.string.mine_btn_dialog_read_notice)
                binding.btnSubmit.isEnabled = true
            }
        )
    }

    private fun countDownCoroutines(
        second: Int,
        scope: CoroutineScope,
        onStart: (() -> Unit)? = null,
        onTick: (Int) -> Unit,
        onFinish: (() -> Unit)? = null
    ): Job {
        return flow {
            // With second = 10 this emits 10, 9, …, 0, which is eleven values, and it waits one
            // second after each one, including 0, so onFinish runs about eleven seconds after
            // onStart.
            for (i in second downTo 0) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.Main)
            .onStart { onStart?.invoke() }
            .onEach { onTick.invoke(it) }
            .onCompletion { onFinish?.invoke() }
            .launchIn(scope)
    }
}
