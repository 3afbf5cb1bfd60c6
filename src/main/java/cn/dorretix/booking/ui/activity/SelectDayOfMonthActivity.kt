package cn.dorretix.booking.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.utils.refColor
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingActivitySelectDayOfMonthBinding
import cn.dorretix.booking.ui.adapter.MonthAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Month-calendar screen for choosing a booking day. Each tap writes the chosen day straight to the
 * shared BookingConstants.SELECTED_DATE. The confirm button returns RESULT_OK with no extras, so
 * the caller reads the day from that shared field. The colors of the weekend headers and the
 * confirm button follow BookingConstants.IS_GOLDEN. The title is taken from the current store
 * after creation.
 */
class SelectDayOfMonthActivity : BaseActivity() {

    private lateinit var monthAdapter: MonthAdapter
    /**
     * The binding is inflated on first access in onCreate. NONE skips synchronization, so it must
     * only be read from one thread.
     */
    private val binding: BookingActivitySelectDayOfMonthBinding by lazy(LazyThreadSafetyMode.NONE) {
        BookingActivitySelectDayOfMonthBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.apply {
            if (BookingConstants.IS_GOLDEN) {
                tvSaturday.setTextColor(refColor(this@SelectDayOfMonthActivity, R.color.base_golden_secondary))
                tvSunday.setTextColor(refColor(this@SelectDayOfMonthActivity, R.color.base_golden_secondary))

                // 确认按钮
                btnSure.setBackgroundResource(R.drawable.base_bg_btn_golden)
                btnSure.setTextColor(refColor(this@SelectDayOfMonthActivity, R.color.base_golden_primary_dark))
            } else {
                tvSaturday.setTextColor(refColor(this@SelectDayOfMonthActivity, R.color.base_blue_primary))
                tvSunday.setTextColor(refColor(this@SelectDayOfMonthActivity, R.color.base_blue_primary))

                // 确认按钮
                btnSure.setBackgroundResource(R.drawable.base_bg_btn_blue)
                btnSure.setTextColor(refColor(this@SelectDayOfMonthActivity, R.color.base_text_white))
            }

            btnSure.setOnClickListener {
                // A back press without confirming still leaves any tapped day in SELECTED_DATE,
                // because each tap writes it at once.
                setResult(Activity.RESULT_OK)
                finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            monthAdapter = MonthAdapter()
            // After the shared date changes, every row is redrawn rather than just the tapped
            // cell.
            monthAdapter.onDayClick = {
                BookingConstants.SELECTED_DATE = it
                monthAdapter.notifyDataSetChanged()
            }
            rvMonth.layoutManager = LinearLayoutManager(root.context)
            rvMonth.adapter = monthAdapter
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // If no store is current, the default title stays.
        BookingConstants.CUR_STORE?.apply {
            this@SelectDayOfMonthActivity.title = this.name
        }
    }
}
