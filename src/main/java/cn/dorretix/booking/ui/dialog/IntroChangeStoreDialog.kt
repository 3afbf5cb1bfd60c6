/*
 * Shows an introduction to changing stores that the user cannot leave until a three-second
 * countdown on its button finishes. Outside taps and back presses are ignored, so the button is
 * the way out; tapping it saves a flag in DefaultKV and closes. The countdown starts in show and
 * runs on an Rx interval that updates the button label on the main thread.
 */
package cn.dorretix.booking.ui.dialog

import android.content.Context
import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.base.utils.DefaultKV
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refString
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingDialogIntroChangeStoreBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class IntroChangeStoreDialog(context: Context) : FullScreenDialog(context) {

    private val binding =
        BookingDialogIntroChangeStoreBinding.inflate(layoutInflater, container, false)
    /**
     * Countdown length, also shown on the button before the first tick.
     */
    private val maxSeconds = 3L
    private var tick: Disposable? = null

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        container.isClickable = false

        if (BookingConstants.IS_GOLDEN) {
            binding.ivExample.setActualImageResource(R.drawable.booking_ic_intro_change_store_golden)
        } else {
            binding.ivExample.setActualImageResource(R.drawable.booking_ic_intro_change_store_blue)
        }
        binding.btnKnow.text = context.getString(R.string.booking_btn_intro_change_store_tick, maxSeconds)
        binding.btnKnow.setOnClickListener {
            // Records under this key that the user acknowledged the intro, before closing.
            DefaultKV.edit {
                putBoolean("sp_key_intro_change_store_known", true)
            }
            dismiss()
        }
    }

    override fun show() {
        super.show()

        // interval emits 0, 1, 2, 3 one second apart, so the label reads 3, 3, 2, 1, and at the
        // fourth tick (value 3) the timer is disposed and the button gets its final text and is
        // enabled.
        tick = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it != maxSeconds) {
                    binding.btnKnow.text = context.getString(R.string.booking_btn_intro_change_store_tick, maxSeconds - it)
                } else {
                    tick?.dispose()
                    binding.btnKnow.isSelected = true
                    binding.btnKnow.setTextColor(context.refColor(R.color.base_text_white))
                    binding.btnKnow.text = context.refString(R.string.booking_btn_intro_change_store)
                    binding.btnKnow.isEnabled = true
                }
            }
            .subscribe()
    }

    override fun onBackPressed() {
        //重载本方法不做任何处理，拦截返回
    }

}
