/*
 * Shows the pickup code for an exchanged gift. onCreate builds the view, reads the gift type and
 * id from the intent's bundle and calls one of three exchange requests. A request that succeeds
 * with a non-null payload stores it in retailGift and calls updateView. updateView fills in the
 * expiry text and the product list, then passes the code string to genCode, which draws it as a QR
 * bitmap. initView must run before any updateView because it assigns the lateinit retailAdapter.
 */
package cn.dorretix.order.ui.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.base.BaseApp
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.ui.widget.ShadowDrawable
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refString
import cn.dorretix.order.R
import cn.dorretix.order.api.OrderService
import cn.dorretix.order.api.requestBody.MilestoneIdBody
import cn.dorretix.order.api.requestBody.OrderIdBody
import cn.dorretix.order.databinding.OrderActivityPickupCodeBinding
import cn.dorretix.order.model.RetailGift
import cn.dorretix.order.ui.adapter.ExchangeRetailAdapter
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import kotlin.LazyThreadSafetyMode

class PickupCodeActivity : BaseActivity() {

    /**
     * NONE mode skips locking, and the binding is inflated on first access, which is the
     * setContentView call in onCreate.
     */
    private val binding: OrderActivityPickupCodeBinding by lazy(LazyThreadSafetyMode.NONE) {
        OrderActivityPickupCodeBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in initView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var retailAdapter: ExchangeRetailAdapter

    /**
     * Stays null until an exchange request succeeds, and updateView does nothing while it is null.
     */
    private var retailGift: RetailGift? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before parseIntent so the adapter exists when a response reaches updateView.
        initView()
        parseIntent()
    }

    private fun initView() = binding.apply {
        // The code card and the retail list card get identical shadow backgrounds, with dp sizes
        // converted to pixels.
        llCode.background = ShadowDrawable(
            refColor(this@PickupCodeActivity, R.color.base_white),
            refColor(this@PickupCodeActivity, R.color.base_shadow_grey),
            BaseApp.sAppContext.dp2px(10f),
            0f,
            BaseApp.sAppContext.dp2px(4f),
            BaseApp.sAppContext.dp2px(12f)
        )

        llRetails.background = ShadowDrawable(
            refColor(this@PickupCodeActivity, R.color.base_white),
            refColor(this@PickupCodeActivity, R.color.base_shadow_grey),
            BaseApp.sAppContext.dp2px(10f),
            0f,
            BaseApp.sAppContext.dp2px(4f),
            BaseApp.sAppContext.dp2px(12f)
        )

        retailAdapter = ExchangeRetailAdapter()
        rvRetails.layoutManager = LinearLayoutManager(this@PickupCodeActivity)
        rvRetails.adapter = retailAdapter
    }

    // 解析intent
    private fun parseIntent() {
        // Without the bundle no request is made and the screen stays empty.
        val bundle = intent.getBundleExtra("extra_bundle") ?: return
        val retailGiftType = bundle.getString("extra_retail_gift_type")
        // getLong returns 0 when the key is absent.
        val id = bundle.getLong("extra_id")
        // A null or unrecognised type matches no branch, so nothing is fetched.
        when (retailGiftType) {
            "milestone" -> getMilestoneGift(id)
            "birthday" -> getBirthdayGift(id)
            "benefit" -> getBenefitGift()
        }
    }

    private fun getBirthdayGift(id: Long) {
        compose {
            OrderService.INSTANCE.exchangeBirthdayGift(OrderIdBody(id))
                .filter { it.success && it.msg != null }
                .doOnNext {
                    retailGift = it.msg
                    updateView()
                }
                .subscribe()
        }
    }

    private fun getMilestoneGift(id: Long) {
        compose {
            OrderService.INSTANCE.exchangeMilestoneGift(MilestoneIdBody(id))
                .filter { it.success && it.msg != null }
                .doOnNext {
                    retailGift = it.msg
                    updateView()
                }
                .subscribe()
        }
    }

    /**
     * The benefit exchange takes no id, so the parsed id is not used on this path.
     */
    private fun getBenefitGift() {
        compose {
            OrderService.INSTANCE.exchangeBenefit()
                .filter { it.success && it.msg != null }
                .doOnNext {
                    retailGift = it.msg
                    updateView()
                }
                .subscribe()
        }
    }

    // 填充视图
    fun updateView() = binding.apply {
        retailGift?.apply {
            tvTimeout.text = refString(this@PickupCodeActivity, R.string.order_format_exchange_timeout, expireTime)
            // A missing product list clears the adapter rather than keeping old items.
            retailAdapter.retails = retailProds ?: emptyList()
            genCode(code)
        }
    }

    // 生成二维码
    private fun genCode(code: String?) {
        // A null or empty code leaves both the code text and the QR image unchanged.
        if (code.isNullOrEmpty()) {
            return
        }
        binding.tvCode.text = code
        // The QR code is requested as a 120dp square, converted to pixels.
        val size = BaseApp.sAppContext.dp2px(120)
        val writer = MultiFormatWriter()
        try {
            val matrix = writer.encode(code, BarcodeFormat.QR_CODE, size, size)
            val arr = IntArray(matrix.width * matrix.height)
            for (y in 0 until matrix.height) {
                // Pixels are stored row by row, so with width 300 the pixel (5, 2) lands at index
                // 2*300+5 = 605.
                val offset = y * matrix.width
                // 逐个像素填充当前行：黑色或白色
                for (x in 0 until matrix.width) {
                    arr[offset + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
                }
            }

            val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
                setPixels(arr, 0, size, 0, 0, matrix.width, matrix.height)
            }

            binding.ivCode.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            // If encoding fails, the text code is still shown but no image is set.
            e.printStackTrace()
        }
    }

}
