/*
 * Shows a full-screen dialog with an order's shipment details: the tracking number, the
 * recipient's name and phone, and an address built from a nested region list. The constructor
 * builds a tip whose tail, from offset 12 to the end, is coloured and dials the store phone of
 * OrderConstants.editPhotoOrder when tapped. For region names to appear, setCities must be called
 * before setExpressInfo; otherwise only the address detail is shown. The mask and the close button
 * both dismiss the dialog.
 */
package cn.dorretix.order.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.content.ContextCompat
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refString
import cn.dorretix.order.OrderConstants
import cn.dorretix.order.R
import cn.dorretix.order.databinding.OrderDialogOrderExpressBinding
import cn.dorretix.order.model.City
import cn.dorretix.order.model.TakePhotoInfo

/**
 * cn.dorretix.order.ui.dialog
 *
 * ╔
 * ⋮                         物流弹窗
 * ╚
 *
 */
class OrderExpressDialog(context: Context) : Dialog(context, R.style.base_Dialog_Fullscreen) {

    /**
     * The layout is inflated without a parent and bound here, then installed by setContentView at
     * the end of init.
     */
    private val binding: OrderDialogOrderExpressBinding =
        OrderDialogOrderExpressBinding.bind(View.inflate(context, R.layout.order_dialog_order_express, null))

    /**
     * Stays empty until setCities is called, and while empty setExpressInfo falls back to the bare
     * detail text.
     */
    private var cities: List<City> = listOf()

    init {
        binding.flMask.setOnClickListener {
            dismiss()
        }
        binding.ibClose.setOnClickListener {
            dismiss()
        }
        // The store phone is read once here for the visible text, while the click handler reads
        // editPhotoOrder again at tap time.
        val tips = SpannableString(
            context.refString(
                R.string.order_tip_express_info,
                OrderConstants.editPhotoOrder?.storePhone ?: ""
            )
        )
        val color = context.refColor(R.color.base_blue_secondary)
        // For a 20-character tip, characters 12 through 19 turn blue, and the click span below
        // covers the same range.
        tips.setSpan(ForegroundColorSpan(color), 12, tips.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val checking = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent()
                intent.action = Intent.ACTION_DIAL
                intent.data = Uri.parse("tel:${OrderConstants.editPhotoOrder?.storePhone}")
                // ACTION_DIAL opens the dialler with the number filled in rather than placing the
                // call.
                ContextCompat.startActivity(context, intent, null)
            }
        }
        tips.setSpan(checking, 12, tips.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.tvTip.text = tips
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.tvTip.movementMethod = LinkMovementMethod.getInstance()

        setContentView(binding.root)
        // Called after setContentView so that the window fills the screen in both directions.
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    fun setExpressInfo(takePhotoInfo: TakePhotoInfo) {
        // A null address, a null post number or an empty post number all take the hint-coloured
        // branch.
        if (takePhotoInfo.address?.postNum.isNullOrEmpty()) {
            binding.tvExpressNO.text = "暂无物流信息"
            binding.tvExpressNO.setTextColor(context.refColor(R.color.base_text_hint))
        } else {
            binding.tvExpressNO.text = takePhotoInfo.address?.postNum
            binding.tvExpressNO.setTextColor(context.refColor(R.color.base_text_secondary))
        }
        binding.tvName.text = takePhotoInfo.address?.name
        binding.tvPhone.text = takePhotoInfo.address?.phone
        // Region lookup runs only when cities have been loaded and the address exists.
        if (cities.isNotEmpty() && takePhotoInfo.address != null) {
            // firstOrNull yields null when no province, city or area id matches in cities.
            val province = cities.firstOrNull {
                takePhotoInfo.address!!.province == it.i
            }
            // Each level is searched only inside the c list of the previous match, so a city is
            // found only under a matched province, and an area only under a matched city.
            val city = province?.c?.firstOrNull {
                takePhotoInfo.address!!.city == it.i
            }
            val area = city?.c?.firstOrNull {
                takePhotoInfo.address!!.area == it.i
            }
            // A missing province, city or area is left out of the joined address.
            binding.tvAddress.text = "${province?.n.orEmpty()}${city?.n.orEmpty()}${area?.n.orEmpty()}${takePhotoInfo.address!!.detail}"
        } else {
            binding.tvAddress.text = takePhotoInfo.address?.detail
        }
    }

    /**
     * Only replaces the list reference and does not refresh text already shown, so setExpressInfo
     * must run afterwards for it to take effect.
     */
    fun setCities(data: List<City>) {
        this.cities = data
    }

}
