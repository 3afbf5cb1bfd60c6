/*
 * Shows the booking-complete screen: it reads the order from the intent into a list adapter, then
 * loads recommended products from the network into the same adapter. onCreate must create the
 * dialog and the adapter before parseIntent runs, because parseIntent writes to both. When the
 * intent asks for clothes selection, a dialog plays; once its animation ends, it opens
 * BookingWebActivity on the selection page and closes this screen. Creating this screen also
 * finishes every activity recorded in BookingConstants.bookStepActivities.
 */
package cn.dorretix.booking.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.api.ProductService
import cn.dorretix.booking.api.requestbody.RecommendBody
import cn.dorretix.booking.databinding.BookingActivityBookSuccessBinding
import cn.dorretix.booking.model.OrderShow
import cn.dorretix.booking.ui.adapter.BookSuccessAdapter
import cn.dorretix.booking.ui.dialog.SelectClothesDialog
import com.gyf.immersionbar.ImmersionBar

class BookSuccessActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { BookingActivityBookSuccessBinding.inflate(layoutInflater) }
    private lateinit var adapter: BookSuccessAdapter
    /**
     * Empty when the intent carries no order number; it is read only when building the
     * clothes-selection URL.
     */
    private var orderNO: String = ""
    private lateinit var selectClothesDialog: SelectClothesDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .autoStatusBarDarkModeEnable(true)
            .init()

        selectClothesDialog = SelectClothesDialog(this)

        binding.ivBgHead.setActualImageResource(if (BookingConstants.IS_GOLDEN) R.drawable.booking_header_product_detail_golden else R.drawable.booking_header_product_detail_blue)
        adapter = BookSuccessAdapter()
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = adapter

        parseIntent()

        // 关闭预约流程中的页面
        BookingConstants.bookStepActivities.forEach {
            it.finish()
        }
        // Clearing empties the list, so a later booking flow starts without the activities
        // finished here.
        BookingConstants.bookStepActivities.clear()
    }

    private fun parseIntent() {
        val order = intent.getSerializableExtra("extra_order_show") as OrderShow?
        val no = intent.getStringExtra("extra_order_no")
        orderNO = no ?: ""
        val needSelectClothes = intent.getIntExtra("extra_need_select_clothes", 0)
        adapter.order = order
        adapter.notifyDataSetChanged()

        // Only the value 1 shows the dialog; a missing extra defaults to 0 and skips it.
        if (needSelectClothes == 1) {
            selectClothesDialog.onAnimEnd = {
                val intent = Intent(this, BookingWebActivity::class.java)
                val url = String.format(BookingConstants.SELECT_CLOTHES_URL, AccountManager.xStreamId, orderNO)
                intent.putExtra("extra_url", url)
                startActivity(intent)
                finish()
            }
            selectClothesDialog.show()
        }

        getRecommendProds()
    }

    private fun getRecommendProds() {
        // The filter drops failed responses and responses without data, which is what makes the !!
        // in map safe; only surviving lists reach the adapter.
        val disposable = ProductService.INSTANCE
            .getRecommendProducts(RecommendBody(listOf()))
            .filter { it.success && it.msg?.data != null }
            .map { it.msg!!.data }
            .doOnNext {
                adapter.prods = it
                adapter.notifyDataSetChanged()
            }
            .subscribe()
        compose(disposable)
    }
}
