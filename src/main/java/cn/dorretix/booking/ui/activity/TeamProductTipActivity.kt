/*
 * Shows a tip screen whose image and text come from the "extra_bundle" intent extra, with a call
 * button that opens a dialog. onCreate builds the dialog before parseIntent runs. parseIntent
 * styles the button, binds the tip content, and loads the stores for the user's city into the
 * dialog. Without the bundle, nothing is bound and no stores are requested.
 */
package cn.dorretix.booking.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.api.StoreService
import cn.dorretix.booking.api.requestbody.CityIdsBody
import cn.dorretix.booking.databinding.BookingActivityTeamProductTipBinding
import cn.dorretix.booking.ui.dialog.TeamProductTipDialog

class TeamProductTipActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { BookingActivityTeamProductTipBinding.inflate(layoutInflater) }
    private lateinit var teamProductTipDialog: TeamProductTipDialog

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The dialog must exist before parseIntent, since both the click listener and getCities'
        // doOnNext use it.
        teamProductTipDialog = TeamProductTipDialog(this)
        parseIntent()
    }

    private fun parseIntent() {
        val bundle = intent.getBundleExtra("extra_bundle")
        bundle?.apply {
            if (BookingConstants.IS_GOLDEN) binding.btnCall.setBackgroundResource(R.drawable.base_bg_btn_golden)
            else binding.btnCall.setBackgroundResource(R.drawable.base_bg_btn_blue)
            binding.iv.setImageURI(getString("extra_img"))
            // A down arrow is appended to the tip text from the bundle.
            binding.tvTip.text = "${getString("extra_tip")}↓"
            binding.btnCall.setOnClickListener {
                teamProductTipDialog.show()
            }
            getCities()
        }
    }

    private fun getCities() {
        // Returns early when no user city is set, so the later non-null assertion on USER_CITY
        // holds when the request is built.
        BookingConstants.USER_CITY ?: return
        compose {
            StoreService.INSTANCE.getStores(
                CityIdsBody(
                    listOf(
                        BookingConstants.USER_CITY!!.id
                    )
                )
            )
                .filter { it.success && it.msg != null && it.msg!!.data != null }
                .map { it.msg!!.data!! }
                .doOnNext { teamProductTipDialog.updateData(it) }
                .subscribe()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving the activity's window.
        teamProductTipDialog.dismiss()
    }

}
