/*
 * Shows a form for reviewing an order, then checks and submits the review. The order number comes
 * from the launching intent's bundle and is used to load a ReviewOrder; the adapter displays that
 * object and the user's edits are read back from it. Submitting validates every category, sends
 * the review text to a sensitive-word check, and only a clean result leads to the actual
 * submission. After a successful submit the page opens a confirmation screen, broadcasts a
 * ReviewOrderSuccessEvent on RxBus and closes. Pressing back with unsaved content asks for
 * confirmation first.
 */
package cn.dorretix.order.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.ui.dialog.BaseAlertDialog
import cn.dorretix.base.ui.itemdecor.LinearMarginItemDecor
import cn.dorretix.base.utils.RxBus
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.navActivity
import cn.dorretix.order.R
import cn.dorretix.order.api.OrderService
import cn.dorretix.order.api.requestBody.CensorReviewBody
import cn.dorretix.order.api.requestBody.ReviewOrderBody
import cn.dorretix.order.databinding.OrderActivityReviewOrderBinding
import cn.dorretix.order.model.ReviewOrder
import cn.dorretix.order.ui.adapter.ReviewOrderAdapter
import cn.dorretix.order.utils.ReviewOrderSuccessEvent

/**
 * @Desc:填写评价页面入口页
 */
class ReviewOrderActivity : BaseActivity() {
    /**
     * Created lazily on first access in onCreate; NONE skips locking, so it must only be read from
     * the main thread.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) {
        OrderActivityReviewOrderBinding.inflate(layoutInflater)
    }

    /** 订单号 **/
    @JvmField
    var orderNO: String = ""

    /** 网络请求的评价订单数据 **/
    internal var reviewOrder: ReviewOrder? = null
    /**
     * Set in initView and read by getReviewOrder, so initView has to run before parseIntent.
     */
    internal lateinit var reviewAdapter: ReviewOrderAdapter

    /**
     * Set in initDialogs before parseIntent; onBackPressed shows it, so it has to exist before any
     * order data is loaded.
     */
    private lateinit var unSubmitDialog: BaseAlertDialog

    /**
     * Built again each time the sensitive-word check returns a word; the confirm click dismisses
     * whichever instance was built last.
     */
    internal lateinit var censorDialog: BaseAlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs before parseIntent because getReviewOrder fills reviewAdapter, which is a lateinit
        // field.
        initView()
        initDialogs()
        parseIntent()
    }


    /** 根据结构，获取订单详情数据 **/
    private fun parseIntent() {
        // A missing bundle closes the page before any request is made.
        val bundle = intent.getBundleExtra("extra_bundle")
        if (bundle == null) {
            finish()
            return
        }
        orderNO = bundle.getString("extra_order_no", "")
        if (orderNO.isEmpty()) {
            finish()
        }
        getReviewOrder()
    }

    /** 初始化界面 **/
    private fun initView() {
        reviewAdapter = ReviewOrderAdapter()
        binding.rvCategory.run {
            layoutManager = LinearLayoutManager(this@ReviewOrderActivity)
            addItemDecoration(LinearMarginItemDecor(dp2px(10f), dp2px(14f)))
            adapter = reviewAdapter
        }

        binding.tvTip.isSelected = true

        // 提交评价
        binding.btnSubmit.setOnClickListener {
            checkSubmitCondition()
        }
    }

    /** 初始化弹框 **/
    private fun initDialogs() {
        unSubmitDialog = BaseAlertDialog.Builder(this)
            .setTitle(getString(R.string.order_dialog_title_tip))
            .setContent(getString(R.string.order_dialog_content_review_unSubmit))
            .setConfirmText(getString(R.string.order_btn_leave))
            .setOnCancelClick {
                unSubmitDialog.dismiss()
            }
            .setOnConfirmClick {
                finish()
            }.create()
    }

    /**
     * 判断是否可提交：
     *  1.没有选择评分，提示
     *  2.没有填写评论或评论字数少于5个字，提示
     *  3.评论出现敏感词
     */
    private fun checkSubmitCondition() {
        // Does nothing until getReviewOrder has stored an order.
        reviewOrder?.let { order ->

            val reviews = mutableListOf<String>()

            order.categories?.forEach { category ->
                val rating = category.rating

                // Returning from inside forEach leaves the whole method, so one unrated category
                // stops the check and censorReview is never called.
                if (rating == 0) {
                    Toaster.toast(getString(R.string.order_toast_no_review))
                    return
                }
                // A review must have at least 5 characters. For example, "good" (4) shows a toast
                // and returns, while "tasty" (5) is collected. A null review is handled the same
                // way as a short one.
                category.review?.takeIf { it.length >= 5 }?.let {
                    reviews.add(it)
                } ?: run {
                    Toaster.toast(getString(R.string.order_toast_no_rating))
                    return
                }
            }
            // Receives the text of every category, in category order.
            censorReview(reviews)
        }
    }

    /** 评价文本内容是否包含敏感词，有敏感词不能提交评价，并弹框提示 **/
    private fun censorReview(reviews: MutableList<String>) {
        compose {
            rxProgress(
                OrderService.INSTANCE.censorReview(CensorReviewBody(reviews)),
                cancelable = false
            ).filter {
                // When msg is empty the text is clean: submitReview runs here as a side effect,
                // and the item is dropped so that doOnNext does not run.
                if (it.msg.isNullOrEmpty()) submitReview()
                !it.msg.isNullOrEmpty()
            }
                .doOnNext {

                    // msg is a nested list. This takes the first non-empty inner list and then its
                    // first non-empty string, e.g. [[], ["x"]] gives "x".
                    val sensitiveWord = it.msg?.firstOrNull {
                        it.isNotEmpty()
                    }?.firstOrNull {
                        it.isNotEmpty()
                    }

                    if (sensitiveWord != null) {
                        censorDialog = BaseAlertDialog.Builder(this)
                            .setTitle("提示")
                            .setContent(getString(R.string.order_dialog_content_censor_order, sensitiveWord))
                            .setSingleButton(true)
                            .setOnConfirmClick {
                                censorDialog.dismiss()
                            }.create()

                        censorDialog.show()
                    } else {
                        // msg had entries but none of them was a usable word, so the review is
                        // submitted anyway.
                        submitReview()
                    }
                }
                .subscribe()
        }
    }

    /** 提交评价 **/
    internal fun submitReview() {
        reviewOrder?.let { order ->
            val categoryList = mutableListOf<ReviewOrderBody.CategoryBody>()
            order.categories?.forEach { category ->

                val rating = category.rating
                // Repeats the checks from checkSubmitCondition, because this method works on the
                // order as it is at the moment the censor check returns.
                if (rating == 0) {
                    Toaster.toast(getString(R.string.order_toast_no_review))
                    return
                }
                category.review?.takeIf { it.length >= 5 }?.let {
                    categoryList.add(
                        ReviewOrderBody.CategoryBody(
                            category.categoryId,
                            category.products?.map { it.productId },
                            category.photos?.filter { it.isSelected }?.mapNotNull { it.path },
                            category.rating,
                            category.review
                        )
                    )
                } ?: run {
                    Toaster.toast(getString(R.string.order_toast_no_rating))
                    return
                }
            }
            val reviewOrderBody = ReviewOrderBody(orderNO, categoryList)

            compose(
                rxProgress(
                    OrderService.INSTANCE.submitOrderReview(reviewOrderBody)
                ).filter {
                    val result = it.msg
                    // Only a msg that is exactly true counts as success; false or null leaves the
                    // user on the page.
                    result == true
                }.doOnNext {
                    // The confirmation screen is looked up by class name at runtime rather than
                    // referenced directly.
                    val clazz = Class.forName("cn.dorretix.booking.ui.activity.SubmittedOrderReviewActivity") as Class<out Activity>
                    navActivity(clazz)
                    // The event is sent before finish so that listeners learn which order was
                    // reviewed.
                    RxBus.Instance().send(ReviewOrderSuccessEvent(orderNO))
                    finish()
                }.subscribe()
            )
        }
    }

    /**
     * 获取当前评价的订单
     */
    private fun getReviewOrder() {
        compose {
            OrderService.INSTANCE.getReviewOrder(orderNO)
                .filter {
                    // Responses that failed or have no payload are silently ignored, leaving
                    // reviewOrder null.
                    it.success && it.msg != null
                }
                .doOnNext { orderResponse ->
                    // 填充数据
                    orderResponse.msg?.let { order ->
                        if (order.topTip.isNullOrEmpty()) {
                            binding.tvTip.visibility = View.GONE
                        } else {
                            binding.tvTip.visibility = View.VISIBLE
                            binding.tvTip.text = order.topTip
                        }
                        // Every photo starts out selected, so all photos are submitted unless the
                        // user deselects them.
                        order.categories?.forEach {
                            it.photos?.forEach { photo ->
                                photo.isSelected = true
                            }
                        }
                        // Assigned before the adapter update, so the submit and back checks see
                        // the same object that the adapter edits.
                        reviewOrder = order
                        reviewAdapter.updateData(order)
                    }
                }
                .subscribe()
        }
    }

    /**
     * 重写返回事件
     * - 当用户返回时，判断当前是否已有编辑内容
     * -   1.若有已编辑内容弹框提示，确认离开本页面
     * -   2.若未有编辑内容，直接返回
     */
    override fun onBackPressed() {
        // 判断是否有评价内容
        reviewOrder?.let { order ->
            order.categories?.any {
                // 有评分，或者，文字内容，或者，照片三者一项有内容时，就弹框提示
                it.rating > 0 || !it.review.isNullOrBlank() || it.photos?.any { photo -> photo.isSelected } == true
            }?.takeIf { it }?.let {
                // Because loaded photos start out selected, any category that has photos triggers
                // this dialog even if nothing was typed.
                unSubmitDialog.show()
                return
            }
        }
        super.onBackPressed()

    }
}
