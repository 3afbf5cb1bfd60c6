/*
 * Renders one pickup record as a header row followed by one row per product. The header holds the
 * pickup code, its QR image, the expiry date, the product count and a store-list button. replace
 * stores the record and refreshes the list. getItemCount and getItemViewType derive the row layout
 * from that record, and bind chooses its branch by the binding's type. Position 0 is always the
 * header, so product rows are offset by one.
 */
package cn.dorretix.android.module.order.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.order.model.RetailPickUp
import cn.dorretix.android.module.order.R
import cn.dorretix.android.module.order.databinding.OrderItemRetailPickUpHeaderBinding
import cn.dorretix.android.module.order.databinding.OrderItemRetailPickUpSkuBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

class RetailPickUpAdapter(private val scene: BaseScene) : ViewBindingAdapter() {

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_SKU = 1
    }

    /**
     * Null until replace is called; until then only the header row exists, with no code, a hidden
     * date and a count of 0.
     */
    private var retailPickUp: RetailPickUp? = null

    override fun createBind(viewType: Int): (
        LayoutInflater,
        ViewGroup,
        Boolean
    ) -> ViewBinding = if (viewType == VIEW_TYPE_HEADER) {
        OrderItemRetailPickUpHeaderBinding::inflate
    } else {
        OrderItemRetailPickUpSkuBinding::inflate
    }

    override fun bind(binding: ViewBinding, position: Int) {
        if (binding is OrderItemRetailPickUpHeaderBinding) {
            // The code text and QR image are set only when a code exists; otherwise these views
            // keep whatever an earlier bind put there.
            retailPickUp?.code?.run {
                binding.tvPickUpCode.text = this
                createQRCode(binding.context, this, binding.ivPickUpCode)
            }

            // The date row is hidden when there is no expiry time and shown with the formatted
            // date otherwise.
            if (retailPickUp?.expireTime == null) {
                binding.tvPickUpDate.visibility = View.GONE
            } else {
                binding.tvPickUpDate.text = binding.context
                    .resString(R.string.order_pick_up_last_date, retailPickUp?.expireTime ?: "")
                binding.tvPickUpDate.visibility = View.VISIBLE
            }

            val skuCntText = binding.context
                .resString(R.string.order_pick_up_product_count, retailPickUp?.retailProducts?.size ?: 0)
            binding.tvSkuCount.text = skuCntText

            binding.viewPickUpStoreBtn.setOnClickListener {
                scene.route("mainto://app/store_list")
            }

        } else if (binding is OrderItemRetailPickUpSkuBinding) {
            // Subtracting one skips the header: position 1 maps to product index 0. SKU rows exist
            // only for products, because getItemCount adds one row per product.
            val sku = retailPickUp!!.retailProducts!![position - 1]

            // The image path is the product's host joined to the image of its first SKU entry.
            binding.svSkuImg.setImageURI(sku.host + sku.sku.firstOrNull()?.image)
            binding.tvSkuPrice.text =
                binding.context.resString(R.string.order_money, sku.money)
            binding.tvSkuName.text = sku.productName
            val attr = StringBuilder()
            // A separator goes between names but not after the last one, so names A, B, C give
            // "A、B、C".
            sku.sku.forEachIndexed { index, skuItem ->
                attr.append(skuItem.name)
                if (index != sku.sku.size - 1) attr.append("、")
            }
            binding.tvSkuDesc.text = attr.toString()
        }
    }

    private fun createQRCode(context: Context, code: String, ivCode: ImageView) {
        // 110dp is converted to pixels and used as both the width and the height requested for the
        // QR matrix.
        val size = context.dp2px(110f)
        val writer = MultiFormatWriter()

        try {
            val matrix =
                writer.encode(code, BarcodeFormat.QR_CODE, size, size, mapOf(Pair(EncodeHintType.MARGIN, 1)))
            val pixels = IntArray(matrix.width * matrix.height)

            // Row-major fill at index y * width + x, with set modules drawn black and unset
            // modules drawn white.
            for (y in 0 until matrix.height) {
                for (x in 0 until matrix.width) {
                    pixels[y * matrix.width + x] =
                        if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }

            val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, size, 0, 0, matrix.width, matrix.height)
            ivCode.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    // One header row followed by one row per product
    override fun getItemCount(): Int = (retailPickUp?.retailProducts?.size ?: 0) + 1

    override fun getItemViewType(position: Int): Int =
        if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_SKU

    /**
     * The whole record is swapped at once and every row is redrawn, because the header and the row
     * count both depend on it.
     */
    fun replace(data: RetailPickUp) {
        retailPickUp = data
        notifyDataSetChanged()
    }
}
