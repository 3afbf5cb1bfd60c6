/*
 * Drives the order-submission screen as a single RecyclerView list with four kinds of row: a
 * header tip row, a personal-info form row, one row per selected combination, and a final
 * gift-card and payment row. setViewTypes records which kind sits at each position in typeMap, and
 * getItemViewType, createBind and bind dispatch on that map to the matching binding extension. The
 * owning scene pushes data in through property setters, refreshGiftCard and setCalcResult, and
 * each of these requests a rebind of the affected rows. User input is written back into the public
 * fields (name, contact, gender, birthday, weeks, pay type, gift-card use) for the scene to read.
 * Coupon and gift-card choices go outward through onSelectCouponBack and onGiftCardChecked, and
 * typeMap stays empty until combinations is first assigned.
 */
package cn.dorretix.android.module.product.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.base.cask.ConfigCask
import cn.dorretix.android.base.model.Gender
import cn.dorretix.android.base.ui.dialog.SelectDateDialog
import cn.dorretix.android.base.ui.dialog.SelectGenderDialog
import cn.dorretix.android.base.ui.ext.expandTouch
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.itemdecorator.MarginLinearItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.MoneyCalculateUtils
import cn.dorretix.android.base.utils.YMD_FORMATTER
import cn.dorretix.android.base.utils.hiddenPhone
import cn.dorretix.android.base.utils.priceShow
import cn.dorretix.android.bu.cart.model.CalcResult
import cn.dorretix.android.bu.cart.model.CartProdShow
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.model.ext.toShow
import cn.dorretix.android.bu.config.model.ConfigTipResp
import cn.dorretix.android.bu.order.model.ConfigKeyword
import cn.dorretix.android.bu.order.model.CouponGiftCardLimitedTip
import cn.dorretix.android.bu.order.model.OrderShootUserFormInfo
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.model.SelectedCouponInfo
import cn.dorretix.android.bu.user.model.SelectedCouponResult
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemSubmitOrderCombinationBinding
import cn.dorretix.android.module.product.databinding.ProductItemSubmitOrderDiscountBinding
import cn.dorretix.android.module.product.databinding.ProductItemSubmitOrderFormBinding
import cn.dorretix.android.module.product.databinding.ProductItemSubmitOrderGiftCardBinding
import cn.dorretix.android.module.product.databinding.ProductItemSubmitOrderHeaderBinding
import cn.dorretix.android.module.product.dialog.SelectPregnantWeeksDialog
import cn.dorretix.android.module.product.dialog.SpecialCouponGiftCardTipDialog
import cn.dorretix.android.module.product.dialog.SubmitOrderTipDialog
import cn.dorretix.android.service.pay.model.PayType
import com.bytedance.scene.interfaces.PushOptions
import java.math.BigDecimal
import java.time.LocalDate

/**
 * Takes the hosting scene, used for routing and as the context for dialogs, and a context used
 * only to size the shared product item decoration.
 */
class SubmitOrderAdapter(
    internal val scene: BaseScene,
    context: android.content.Context
) : ViewBindingAdapter() {
    /**
     * View-type ids; the same values are stored in typeMap against positions and matched again in
     * createBind and bind.
     */
    companion object {
        const val TYPE_HEADER_TIP = 1 // 头部说明
        const val TYPE_FORM = 2 // 基本信息
        const val TYPE_COMBINATION = 3
        const val TYPE_GIFT_CARD = 4
    }

    /**
     * Prefills the form name from the cached user: the stored name when it is non-empty, otherwise
     * the phone masked by hiddenPhone, and null when no user is cached. Each edit in etName
     * overwrites it.
     */
    var userName: String? = UserCask.user?.let {
        return@let if (it.name.isNullOrEmpty().not()) it.name else it.phone?.hiddenPhone()
    }
    /**
     * Stays null until the user picks a gender or shootUserFormInfo supplies one; while it is
     * null, bindForm leaves tvGender untouched.
     */
    var gender: Gender? = null
    /**
     * Starts from the cached user's birth date and is replaced from the birthday dialog; bindForm
     * only writes tvBirthday when it is non-null.
     */
    var birthday: LocalDate? = UserCask.user?.birth
    /**
     * Mirrors cbSelf; when true, the contact row is shown so a contact can be entered.
     */
    var isNotSelf = false
    var contact = ""
    /**
     * Toggled by the gift-card row. It is cleared when WeChat or Alipay is chosen while the usable
     * balance covers the whole amount.
     */
    var useGiftCard = false
    /**
     * These three balances are only ever set together, by refreshGiftCard.
     */
    private var totalGiftCardBalance = BigDecimal.ZERO
    private var limitedGiftCardBalance = BigDecimal.ZERO
    /**
     * Used together with a limited balance above zero to choose the order_corp_gift_card tip texts
     * in bindGiftCard.
     */
    var hasLimitedCouponOrder: Boolean = false
    private var availableGiftCardBalance = BigDecimal.ZERO

    /**
     * Shown in the form as a formatted week count and changed through SelectPregnantWeeksDialog.
     */
    var pregnantWeeks = 1
    /**
     * Null until chosen; bindGiftCard defaults it to WX_PAY when the gift card cannot cover the
     * amount.
     */
    var selectedPayType: PayType? = null
    /**
     * localId of the combination that takes the birthday gift, or -1 for none. Every set rebinds
     * all combination rows, so only the chosen row shows the gift products and a checked box.
     */
    var exchangeBirthdayGiftCombinationId: Int = -1
        set(value) {
            field = value
            typeMap.forEach { (key, type) ->
                if (type == TYPE_COMBINATION) {
                    notifyItemChanged(key)
                }
            }
        }
    /**
     * An empty list hides the gift option on every combination.
     */
    var birthdayGiftShow: List<CartProdShow> = emptyList()
        set(value) {
            field = value
            typeMap.forEach { (key, type) ->
                if (type == TYPE_COMBINATION) {
                    notifyItemChanged(key)
                }
            }
        }
    /**
     * A combination whose applied coupon id is in this list shows tvTipStudentCoupon.
     */
    var studentCouponIds: List<Long> = emptyList()
        set(value) {
            field = value
            typeMap.forEach { (key, type) ->
                if (type == TYPE_COMBINATION) {
                    notifyItemChanged(key)
                }
            }
        }
    /**
     * Rendered as text lines and phone-call rows at the top of each combination; an empty list
     * hides that area.
     */
    var tipInfos: List<ConfigTipResp> = emptyList()
        set(value) {
            field = value
            typeMap.forEach { (key, type) ->
                if (type == TYPE_COMBINATION) {
                    notifyItemChanged(key)
                }
            }
        }

    /**
     * Server texts for the coupon and gift-card limit tips; any missing piece falls back to a
     * string resource.
     */
    var couponGiftCardTipLimitedTipInfo: CouponGiftCardLimitedTip? = null

    /**
     * Called with the current useGiftCard value after a gift-card tap, and after a WeChat or
     * Alipay tap that changes the selection.
     */
    var onGiftCardChecked: ((Boolean) -> Unit)? = null
    /**
     * Receives the result pushed back from the coupon selector opened by a combination's coupon
     * row.
     */
    var onSelectCouponBack: ((SelectedCouponResult) -> Unit)? = null

    /**
     * Setting this is the only path that fills typeMap; it rebuilds the position map and then
     * refreshes the whole list.
     */
    var combinations: List<SelectedCombination> = emptyList()
        set(value) {
            field = value
            setViewTypes()
            notifyDataSetChanged()
        }
    /**
     * Supplies the count shown in header tip 1; a full refresh follows each set.
     */
    var headerTipKeyword: ConfigKeyword? = null
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }
    var shootUserFormInfo: OrderShootUserFormInfo? = null
        set(value) {
            field = value
            // Gender is derived only while it is still null, from the component named "sex":
            // "male" or a value containing 男 gives MALE, "female" or a value containing 女 gives
            // FEMALE, and anything else leaves it null. A gender the user already chose is never
            // overwritten.
            val genderKey = shootUserFormInfo?.components?.find { it.componentName == "sex" }?.value
            if (gender == null){
                if (genderKey.isNullOrBlank().not()){
                    if (genderKey == "male" || genderKey?.contains("男") == true){
                        gender = Gender.MALE
                    }else if (genderKey == "female" || genderKey?.contains("女") == true){
                        gender = Gender.FEMALE
                    }
                }
            }
            this.notifyDataSetChanged()
        }

    /**
     * Position to view type. With two combinations: 0 header, 1 form, 2 and 3 combination, 4 gift
     * card, which matches getItemCount of 5.
     */
    private val typeMap: ArrayMap<Int, Int> = ArrayMap()

    /**
     * Each dialog is created on first use from scene.sceneContext and reused on later taps.
     */
    private var tipDialog: SubmitOrderTipDialog? = null
    private var specialCouponCardTipDialog: SpecialCouponGiftCardTipDialog? = null
    private var selectBirthdayDialog: SelectDateDialog? = null

    private var selectGenderDialog: SelectGenderDialog? = null
    private var selectPregnantWeeksDialog: SelectPregnantWeeksDialog? = null
    /**
     * One decoration instance shared by every product list; bindCombination removes it before
     * adding it, so a recycled RecyclerView never holds it twice.
     */
    private val prodDecor =
        MarginLinearItemDecorator(context.dp2px(10f), context.dp2px(16f))

    /**
     * Compared with zero to enable the pay options, and with the usable balance to decide whether
     * the gift card alone covers it. Setting it rebinds only the gift-card row.
     */
    var noGiftCartPrice: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            typeMap.forEach { (key, type) ->
                if (type == TYPE_GIFT_CARD) {
                    notifyItemChanged(key)
                }
            }
        }
    /**
     * CalcResult per combination localId, as given to setCalcResult; a combination without an
     * entry gets no coupon navigation and no totals.
     */
    private var calcResults: ArrayMap<Int, CalcResult> = ArrayMap()
    /**
     * Coupon selection per combination, matched on combinationId.
     */
    private var selectedCouponInfoList: List<SelectedCouponInfo> = listOf()

    /**
     * Stores the three balances and rebinds only the gift-card row; the map is scanned because
     * that row's position depends on how many combinations there are.
     */
    fun refreshGiftCard(
        totalBalance: BigDecimal,
        availableBalance: BigDecimal,
        limitedBalance: BigDecimal
    ) {
        totalGiftCardBalance = totalBalance
        availableGiftCardBalance = availableBalance
        limitedGiftCardBalance = limitedBalance
        typeMap.forEach { (key, type) ->
            if (type == TYPE_GIFT_CARD) {
                notifyItemChanged(key)
            }
        }
    }

    /**
     * Replaces the price results and the coupon selections together and refreshes every row,
     * because both feed each combination's discount section.
     */
    fun setCalcResult(data: ArrayMap<Int, CalcResult>, selectedCouponInfoList: List<SelectedCouponInfo>) {
        calcResults = data
        this.selectedCouponInfoList = selectedCouponInfoList
        notifyDataSetChanged()
    }

    /**
     * Dispatches on the type from typeMap; each cast matches because createBind inflated that same
     * binding for the type.
     */
    override fun bind(binding: ViewBinding, position: Int) {
        when (getItemViewType(position)) {
            TYPE_FORM -> (binding as ProductItemSubmitOrderFormBinding).bindForm()
            TYPE_COMBINATION ->
                (binding as ProductItemSubmitOrderCombinationBinding).bindCombination(position)
            TYPE_HEADER_TIP ->
                (binding as ProductItemSubmitOrderHeaderBinding).bindHeaderTip()
            TYPE_GIFT_CARD -> (binding as ProductItemSubmitOrderGiftCardBinding).bindGiftCard()
        }
    }

    /**
     * Fills tip 1 with the modify count from headerTipKeyword, falling back to "6". It makes part
     * of tip 3 a span and wires the more button to the shared tip dialog.
     */
    private fun ProductItemSubmitOrderHeaderBinding.bindHeaderTip(): ProductItemSubmitOrderHeaderBinding {
        val restrictTime = headerTipKeyword?.orderKeyword?.maxModifyCount?.toString() ?: "6"
        val ruleTime = headerTipKeyword?.refundKeyword?.refundChangeTimeHour?.toString() ?: "48"
        val ruleRate = headerTipKeyword?.refundKeyword?.refundRate?.toString() ?: "6"

        tvTip1.text =
            context.getString(R.string.product_submit_order_tip1, restrictTime)

        // 取消和退款
        val string = context.resString(R.string.product_submit_order_tip3)
        // The span starts at the last occurrence of the keyword. endIndex is chosen so that
        // startIndex + endIndex equals length − 1, which leaves the final character outside the
        // span. Example: length 40 with the keyword at 30 gives endIndex 9 and a span over [30,
        // 39).
        val startIndex = string.lastIndexOf("取消和退款")
        val endIndex = string.length - startIndex - 1
        val style = SpannableStringBuilder(string)
        val clickActionSpan = RefundRuleSpan(
            context.resColor(R.color.base_green_500), true, this@SubmitOrderAdapter
        )
        style.setSpan(clickActionSpan, startIndex, startIndex + endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tvTip3.text = style
        // Tap handling for spans in tvTip3 depends on this movement method.
        tvTip3.movementMethod = LinkMovementMethod.getInstance()

        ibMore.expandTouch()
        // The dialog is built once from the scene context, which must be non-null by then, and
        // shown again on later taps.
        ibMore.setOnClickListener {
            if (this@SubmitOrderAdapter.tipDialog == null) {
                this@SubmitOrderAdapter.tipDialog = SubmitOrderTipDialog(scene.sceneContext!!)
            }
            this@SubmitOrderAdapter.tipDialog!!.show()
        }

        return this
    }

    /**
     * Copies the adapter's form state into the views, then attaches listeners that write edits
     * back into those fields. Changes that affect layout (self toggle, birthday, gender, weeks)
     * call notifyItemChanged(1), the fixed form position, so this method runs again with the new
     * values.
     */
    private fun ProductItemSubmitOrderFormBinding.bindForm(): ProductItemSubmitOrderFormBinding {
        etName.setText(userName)
        etContact.setText(contact)
        birthday?.let {
            tvBirthday.text = YMD_FORMATTER.format(it)
        }
        gender?.let {
            tvGender.text = it.toString()
        }
        // The gender hint comes from the placeholder of the "sex" component whenever form info is
        // present.
        shootUserFormInfo?.let {
            tvGender.hint = it.components?.find { it.componentName == "sex" }?.placeholder
        }
        cbSelf.isChecked = isNotSelf
        llContact.visibility = if (isNotSelf) View.VISIBLE else View.GONE
        tvPregWeeks.text = context.resString(R.string.product_format_preg_week, pregnantWeeks)

        // The weeks row appears only when at least one product across all combinations is in the
        // configured pregnancy product list. Example: product ids [5, 9] against a list [9]
        // intersect, so the row is visible.
        val prodIds = combinations.flatMap { it.cartProds }.map { it.productId }
        if (prodIds.intersect(ConfigCask.configV1.pregProds).isNotEmpty()) {
            llPregWeeks.visibility = View.VISIBLE
        } else {
            llPregWeeks.visibility = View.GONE
        }

        // Each edit goes straight into userName and contact, so the fields are current without a
        // save step; a null text becomes null for the name but "" for the contact.
        etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                userName = s?.toString()
            }
        })
        etContact.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                contact = s?.toString() ?: ""
            }
        })
        // 是否本人
        cbSelf.setOnClickListener {
            // Flips the flag rather than reading the checkbox, then rebinds the form so the
            // checkbox and the contact row reflect it.
            isNotSelf = !isNotSelf
            notifyItemChanged(1)
        }
        // 出生日期
        llBirthday.setOnClickListener {
            if (selectBirthdayDialog == null) {
                // The confirm callback is set once, when the dialog is created, and always writes
                // into this adapter.
                selectBirthdayDialog = SelectDateDialog(scene.sceneContext!!).apply {
                    onConfirmClick = {
                        this@SubmitOrderAdapter.birthday = it
                        this@SubmitOrderAdapter.notifyItemChanged(1)
                    }
                }
            }
            // The dialog opens preset to the current birthday, which may be null.
            selectBirthdayDialog!!.show(birthday)
        }
        // 生理性别
        llGender.setOnClickListener {
            if (selectGenderDialog == null) {
                selectGenderDialog = SelectGenderDialog(scene.sceneContext!!).apply {
                    onConfirmClick = {
                        this@SubmitOrderAdapter.gender = it
                        this@SubmitOrderAdapter.notifyItemChanged(1)
                    }
                }
            }
            // With no gender chosen yet, the picker opens on FEMALE.
            selectGenderDialog!!.show(gender ?: Gender.FEMALE)
        }
        // 怀孕周数
        llPregWeeks.setOnClickListener {
            if (selectPregnantWeeksDialog == null) {
                selectPregnantWeeksDialog = SelectPregnantWeeksDialog(scene.sceneContext!!).apply {
                    onWeekSelect = {
                        this@SubmitOrderAdapter.pregnantWeeks = it
                        this@SubmitOrderAdapter.notifyItemChanged(1)
                    }
                }
            }
            selectPregnantWeeksDialog!!.show(pregnantWeeks)
        }
        return this
    }

    /**
     * Renders one combination: its tip area, product list, birthday-gift option, reservation
     * details and the price breakdown taken from calcResults.
     */
    @SuppressLint("SetTextI18n")
    private fun ProductItemSubmitOrderCombinationBinding.bindCombination(
        position: Int
    ): ProductItemSubmitOrderCombinationBinding {
        // Combination rows start at position 2, after the header and the form, so position 2 maps
        // to index 0. A position with no matching combination leaves the row as it was.
        val index = position - 2
        val bindCombination: SelectedCombination? = combinations.getOrNull(index)
        if (bindCombination == null) {
            return this
        }
        // Looks up the store among the current city's shops. Null when the store is not listed,
        // which hides the call row and gives products an empty store type.
        val store = ShopStore.SINGLETON.state.cityShops.firstOrNull {
            it.storeId == bindCombination.storeId
        }

        llResource.visibility = if (tipInfos.isNotEmpty()) View.VISIBLE else View.GONE
        // Cleared on each bind because the row may be recycled from another combination.
        llResource.removeAllViews()
        // Each tip may add a text line and, for a CALL_STORE_PHONE tip when the store has a phone
        // number, a call row.
        tipInfos.forEach {
            if (it.resourceName.isNullOrEmpty().not()) {
                TextView(context).apply {
                    textSize = 12f
                    text = it.resourceName
                    setTextColor(context.resColor(R.color.base_theme_black))
                }.also {
                    llResource.addView(it)

                    // addView without params gives the child the parent's default params, so this
                    // cast to LinearLayout.LayoutParams holds; the margin takes effect when the
                    // params are reassigned.
                    val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                    layoutParams.topMargin = context.dp2px(10.0f)
                    it.layoutParams = layoutParams
                }
            }
            // The call row is a FrameLayout holding a phone icon at the left, a label inset 12dp,
            // and an arrow at the right edge.
            if (it.resourceScene == ConfigTipResp.ResourceScene.CALL_STORE_PHONE && store?.storePhone.isNullOrEmpty().not()) {
                FrameLayout(context).also {
                    llResource.addView(it)
                    val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                    layoutParams.topMargin = context.dp2px(16.0f)
                    it.layoutParams = layoutParams
                }.apply {
                    ImageView(context).also {
                        addView(it)

                        val layoutParams = it.layoutParams as FrameLayout.LayoutParams
                        layoutParams.width = context.dp2px(12f)
                        layoutParams.height = context.dp2px(12f)
                        layoutParams.gravity = Gravity.CENTER_VERTICAL
                        it.layoutParams = layoutParams

                        it.setImageResource(R.drawable.product_ic_phone)
                    }
                    TextView(context).also {
                        it.textSize = 12f
                        it.text = context.resString(R.string.product_call_store_phone)
                        it.setTextColor(context.resColor(R.color.base_theme_green))
                        addView(it)
                        val layoutParams = it.layoutParams as FrameLayout.LayoutParams
                        layoutParams.marginStart = context.dp2px(12.0f)
                        layoutParams.gravity = Gravity.CENTER_VERTICAL
                        it.layoutParams = layoutParams
                    }
                    ImageView(context).also {
                        it.setImageResource(R.drawable.product_ic_arrow_right_green)
                    }.also {
                        addView(it)
                        val layoutParams = it.layoutParams as FrameLayout.LayoutParams
                        layoutParams.width = context.dp2px(12f)
                        layoutParams.height = context.dp2px(12f)
                        layoutParams.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                        it.layoutParams = layoutParams
                    }

                }.debounceClick {
                    // ACTION_DIAL opens the dialer with the number filled in; no call starts
                    // without the user.
                    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${store?.storePhone}")))
                }
            }
        }

        // Products come first, then package retail SKUs, each converted with the store type
        // serial, or an empty serial when there is no store.
        val prodShows = mutableListOf<CartProdShow>()
        bindCombination.cartProds.forEach {
            prodShows.add(it.toShow(store?.storeType?.serial ?: ""))
        }
        bindCombination.cartPkgRetailSkus.forEach {
            prodShows.add(it.toShow(store?.storeType?.serial ?: ""))
        }
        // The birthday gift is appended, and the box checked, only on the combination whose
        // localId matches exchangeBirthdayGiftCombinationId.
        if (birthdayGiftShow.isNotEmpty() && exchangeBirthdayGiftCombinationId == bindCombination.localId) {
            prodShows.addAll(birthdayGiftShow)
            cbBirthdayGift.isChecked = true
        } else {
            cbBirthdayGift.isChecked = false
        }
        // A new inner adapter and layout manager are set on every bind, with item animations
        // turned off.
        val prodAdapter = SubmitOrderProdsAdapter().apply {
            replace(prodShows)
        }
        with(rvProds) {
            this.layoutManager = LinearLayoutManager(context)
            this.itemAnimator = null
            this.adapter = prodAdapter
            this.removeItemDecoration(prodDecor)
            this.addItemDecoration(prodDecor)
        }
        // The expand callback keeps tvExpand's label in step with the expanded state.
        expandProds.setOnExpand { expanded ->
            tvExpand.text = if (expanded) "收起" else "展开"
        }
        // Up to three products are shown in full with no toggle. With more, the list starts
        // collapsed to 180dp and tvExpand switches between the two states. Example: four products
        // start collapsed, three do not.
        if (prodShows.size <= 3) {
            this.expandProds.setCollapseHeight(0)
            this.expandProds.expand()
            this.llExpandTip.visibility = View.GONE
        } else {
            this.expandProds.setCollapseHeight(context.dp2px(180f))
            this.expandProds.collapse()
            this.llExpandTip.visibility = View.VISIBLE
            this.tvExpand.setOnClickListener {
                if (expandProds.isExpand) {
                    expandProds.collapse()
                    tvExpand.text = "展开"
                } else {
                    expandProds.expand()
                    tvExpand.text = "收起"
                }
            }
        }

        // The first 13 characters of the birthday-gift text are bold and use the primary text
        // color.
        tvBirthdayGift.text = with(context.resString(R.string.product_tip_exchange_birthday_gift)) {
            SpannableStringBuilder(this).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(
                    ForegroundColorSpan(context.resColor(R.color.base_text_primary)),
                    0,
                    13,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

        }
        // The gift option is offered only on the combination with localId 0, and only when there
        // are gift products.
        llBirthdayGift.visibility = if (birthdayGiftShow.isNotEmpty()
            && bindCombination.localId == 0
        ) View.VISIBLE else View.GONE
        // A tap on this combination's box resets the id to -1 if this combination already holds
        // the gift, otherwise it takes this localId; the setter then rebinds every combination
        // row.
        cbBirthdayGift.setOnClickListener {
            exchangeBirthdayGiftCombinationId =
                if (exchangeBirthdayGiftCombinationId == bindCombination.localId) -1 else bindCombination.localId
        }

        // 预约
        tvTitle.text = if (combinations.size > 1) {
            // With several combinations, the title is numbered from 1, so index 0 shows 1; a
            // single combination uses the plain title.
            context.resString(R.string.product_format_reservation_info, index + 1)
        } else {
            context.resString(R.string.product_reservation_info)
        }
        val formateTime = "${YMD_FORMATTER.format(bindCombination.date)} ${bindCombination.schedule?.time}"
        tvTime.text = context.resString(R.string.product_format_reserve_time, formateTime)
        // Same storeId lookup as store above; when no shop matches, the store line is left
        // unchanged.
        var shop = ShopStore.SINGLETON.state.cityShops.firstOrNull { it.storeId == bindCombination.storeId }

        shop?.let {
            tvStore.text =
                context.resString(R.string.product_format_reserve_shop, it.storeName)
        }

        // Results are keyed by localId, not by list index.
        val calcResult = calcResults[bindCombination.localId]
        // 折扣
        val allDiscount = calcResult?.run { oriPrice - price } ?: 0f
        // Discount rows are rebuilt from scratch on each bind, and the coupon row is always the
        // first.
        llDiscount.removeAllViews()
        ProductItemSubmitOrderDiscountBinding.inflate(
            LayoutInflater.from(context), llDiscount, true
        ).also { discountItem ->
            discountItem.tvTitle.text = "优惠券"
            discountItem.tvTipStudentCoupon.visibility = View.GONE
            discountItem.tvSpecialDiscountTip.visibility = View.GONE
            val selectedCouponInfo = selectedCouponInfoList.firstOrNull { it.combinationId == bindCombination.localId }
            // noCouponUse is true when the selection lists at least one usable coupon id. In that
            // case the row shows red text with a red arrow; otherwise it shows grey text with no
            // icon.
            val noCouponUse = selectedCouponInfo?.canUsedCouponIds?.isNotEmpty() == true
            if (noCouponUse) {
                discountItem.tvDiscount.text = "可用优惠券"
                discountItem.tvDiscount.setTextColor(
                    context.resColor(R.color.base_theme_red)
                )
                val drawable = ContextCompat.getDrawable(
                    context, R.drawable.base_ic_arrow_right_red
                )
                discountItem.tvDiscount.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, drawable, null
                )
                discountItem.tvDiscount.compoundDrawablePadding = context.dp2px(5f)
            } else {
                discountItem.tvDiscount.text = "暂无可用优惠券"
                discountItem.tvDiscount.setTextColor(
                    context.resColor(R.color.base_text_forth)
                )
                discountItem.tvDiscount.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
            }
            // A coupon applied with a positive discount replaces that text with the formatted
            // amount, and it decides whether the student-coupon and special-discount tips show.
            if (calcResult != null && calcResult.couponCalcInfo != null && calcResult.couponDiscount > 0f) {
                discountItem.tvDiscount.text =
                    context.resString(
                        R.string.product_format_discount,
                        calcResult.couponDiscount
                    )
                discountItem.tvDiscount.setTextColor(
                    context.resColor(R.color.base_theme_red)
                )
                val drawable = ContextCompat.getDrawable(
                    context, R.drawable.base_ic_arrow_right_red
                )
                discountItem.tvDiscount.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, drawable, null
                )
                discountItem.tvDiscount.compoundDrawablePadding = context.dp2px(5f)

                discountItem.tvTipStudentCoupon.visibility =
                    if (studentCouponIds.contains(calcResult.couponCalcInfo!!.couponId)) View.VISIBLE else View.GONE

                // The applied id is matched against both couponId and productCardId of the usable
                // coupons.
                val coupon = UserStore.SINGLETON.state.usableCoupons
                    .firstOrNull { it.couponId == calcResult.couponCalcInfo?.couponId || it.productCardId == calcResult.couponCalcInfo?.couponId }
                if (coupon != null) {
                    // hasNoLimit is true only when the template reports isAttachGiftCard as false;
                    // a missing limit counts as false.
                    val hasNoLimit = coupon.template?.limit?.isAttachGiftCard?.not() ?: false
                    val noLimitDesc = coupon.template?.extend?.description ?: ""
                    discountItem.tvSpecialDiscountTip.visibility =
                        if (hasNoLimit) View.VISIBLE else View.GONE

                    val discountTipText =
                        couponGiftCardTipLimitedTipInfo?.order_coupon?.commonResourceItemVO?.content
                            ?: context.getString(R.string.product_special_discount_desc)
                    // Two spaces are appended and the warning icon replaces the second one.
                    // Example: a 10-character text becomes 12 characters, and the ImageSpan covers
                    // index 11.
                    discountItem.tvSpecialDiscountTip.text =
                        SpannableStringBuilder("$discountTipText  ").apply {
                            setSpan(
                                ImageSpan(context, R.drawable.product_ic_warn_green, ImageSpan.ALIGN_CENTER),
                                discountTipText.length + 1,
                                discountTipText.length + 2,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }

                    // The dialog title and lines come from the server tip info; otherwise they
                    // come from the string resource and the coupon template's description.
                    discountItem.tvSpecialDiscountTip.setOnClickListener {
                        val title =
                            couponGiftCardTipLimitedTipInfo?.order_coupon?.commonResourceItemVO?.tipTitle
                                ?: context.getString(R.string.product_limited_coupon_desc)
                        val tipTextList =
                            couponGiftCardTipLimitedTipInfo?.order_coupon?.commonResourceItemVO?.tipContent
                                ?: listOf(noLimitDesc)
                        if (specialCouponCardTipDialog == null) {
                            specialCouponCardTipDialog = SpecialCouponGiftCardTipDialog(scene.sceneContext!!)
                        }
                        specialCouponCardTipDialog?.setDialogTitle(title)
                        specialCouponCardTipDialog?.refreshContentList(tipTextList)
                        specialCouponCardTipDialog?.show()
                    }
                }
            }
            // Coupon selection can be opened only when a price result exists for this combination.
            if (calcResult != null) {
                (discountItem.root as View).setOnClickListener {
                    // Coupons already chosen for the other combinations are passed in
                    // usedCouponIds. The selector page then marks them taken among this
                    // combination's usable coupons.
                    val ids = selectedCouponInfoList.filter { it.combinationId != bindCombination.localId }
                        .map { it.selectedCouponId }
                    // The selection is copied with usedCouponIds replaced, so the stored entry is
                    // not mutated; a combination without a selection sends null.
                    val bundle = bundleOf(
                        "selected_coupon_info" to selectedCouponInfo?.copy(usedCouponIds = ids.toMutableList())
                    )
                    // The selector's result arrives through the push callback, and anything that
                    // is not a SelectedCouponResult is ignored.
                    val options = PushOptions.Builder()
                        .setPushResultCallback { result ->
                            (result as? SelectedCouponResult)?.let { onSelectCouponBack?.invoke(it) }
                        }
                        .build()
                    scene.route("mainto://app/select_coupon", bundle, options)
                }
            }
            // Rule discounts are split on the metadata key isHeaderDiscount: entries marked "true"
            // are summed into one row and all others into another. Example: two plain entries of 5
            // and 3 give a single row showing 8.
            if (calcResult?.ruleCalcInfo.isNullOrEmpty().not() && calcResult!!.ruleDiscount > 0f) {
                val calcInfo =
                    calcResult.ruleCalcInfo?.filter { it.metadata["isHeaderDiscount"] != "true" }
                val calcHeaderInfo =
                    calcResult.ruleCalcInfo?.filter { it.metadata["isHeaderDiscount"] == "true" }
                if (calcInfo?.isNotEmpty() == true) {
                    ProductItemSubmitOrderDiscountBinding.inflate(
                        LayoutInflater.from(context), llDiscount, true
                    ).also { discountItem ->
                        discountItem.tvTitle.text = "特殊优惠"
                        var sum = 0f
                        calcInfo.forEach { sum += it.totalDiscount }
                        discountItem.tvDiscount.text = context.resString(
                            R.string.product_format_discount,
                            sum
                        )
                    }
                }
                if (calcHeaderInfo?.isNotEmpty() == true) {
                    ProductItemSubmitOrderDiscountBinding.inflate(
                        LayoutInflater.from(context), llDiscount, true
                    ).also { discountItem ->
                        discountItem.tvTitle.text = "加购优惠"
                        var sum = 0f
                        calcHeaderInfo.forEach { sum += it.totalDiscount }
                        discountItem.tvDiscount.text = context.resString(
                            R.string.product_format_discount,
                            sum
                        )
                    }
                }
            }
            // Each package discount entry gets its own row with its name and amount.
            if (calcResult?.packageCalcInfo.isNullOrEmpty().not() && calcResult!!.packageDiscount > 0f) {
                calcResult.packageCalcInfo?.forEach {
                    ProductItemSubmitOrderDiscountBinding.inflate(
                        LayoutInflater.from(context), llDiscount, true
                    ).also { discountItem ->
                        discountItem.tvTitle.text = it.name
                        discountItem.tvDiscount.text = context.resString(
                            R.string.product_format_discount, it.totalDiscount
                        )
                    }
                }
            }

        }
        // The totals and the retail tip are written only when a result exists.
        if (calcResult != null) {
            tvTotalDiscount.text =
                context.resString(R.string.product_format_total_discount, allDiscount)
            val tipTotalStr = context.resString(
                R.string.product_format_total_pay, calcResult.price
            )
            // Red is applied from index 3 to the end of the formatted total.
            tvTotalPrice.text = SpannableStringBuilder(tipTotalStr).apply {
                setSpan(
                    ForegroundColorSpan(context.resColor(R.color.base_theme_red)),
                    3,
                    tipTotalStr.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // The retail discount tip needs a product flagged isEntity or isPkgEntity and a
            // positive saving.
            tvRetailDiscountTip.visibility =
                if (prodShows.any { it.isEntity || it.isPkgEntity } && allDiscount > 0f) View.VISIBLE else View.GONE
        }

        return this
    }

    /**
     * Builds the balance texts, the states and listeners of the pay options, and the choice of
     * limit tip, all from the gift-card fields.
     */
    private fun ProductItemSubmitOrderGiftCardBinding.bindGiftCard(): ProductItemSubmitOrderGiftCardBinding {
        val userInfo = UserCask.user
        // A positive corporate gift-card amount on the user shows the total and unavailable
        // balances plus the special tip, and highlights the available balance. Otherwise those
        // views are hidden and only the total balance is highlighted.
        val corporateGiftCardMoney =
            userInfo?.preferentialInfo?.corporateGiftCardMoney ?: 0.0
        tvSpecialDiscountTip.visibility = if (corporateGiftCardMoney > 0f) View.VISIBLE else View.GONE
        tvTotalBalance.visibility = if (corporateGiftCardMoney > 0f) View.VISIBLE else View.GONE
        tvTotalBalance.text = context.resString(
            R.string.product_format_gift_cart_total_balance,
            totalGiftCardBalance.toDouble()
        )
        tvNotAvailableBalance.visibility =
            if (corporateGiftCardMoney > 0f) View.VISIBLE else View.GONE
        tvNotAvailableBalance.text = context.resString(
            R.string.product_format_gift_cart_not_available_balance,
            limitedGiftCardBalance.toDouble()
        )
        var availableBalanceText = priceShow(availableGiftCardBalance.toDouble())
        // An amount longer than 10 characters keeps its first 7 and gains "...", giving exactly
        // 10. Example: "12345678.90" becomes "1234567...".
        if (availableBalanceText.length > 10) {
            availableBalanceText = availableBalanceText.substring(0, 7) + "..."
        }
        var totalBalanceText = priceShow(totalGiftCardBalance.toDouble())
        if (totalBalanceText.length > 10) {
            totalBalanceText = totalBalanceText.substring(0, 7) + "..."
        }
        val availableGiftCardTipText = context.resString(
            R.string.product_format_gift_cart_available_balance_string, availableBalanceText
        )
        val totalGiftCardTipText = context.resString(
            R.string.product_format_gift_cart_total_balance_with_bracket_string, totalBalanceText
        )
        tvAvailableBalance.text = if (corporateGiftCardMoney > 0f) {
            SpannableStringBuilder(availableGiftCardTipText).apply {
                // The red span runs from offset 6 up to, but not including, the last character.
                setSpan(
                    ForegroundColorSpan(context.resColor(R.color.base_theme_red)),
                    6,
                    availableGiftCardTipText.length - 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            SpannableStringBuilder(totalGiftCardTipText).apply {
                // Same as above, but starting at offset 5.
                setSpan(
                    ForegroundColorSpan(context.resColor(R.color.base_theme_red)),
                    5,
                    totalGiftCardTipText.length - 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        cbGiftCardPay.isChecked = useGiftCard
        // The gift-card option is enabled only when something is left to pay and the usable
        // balance is positive; a disabled row is drawn at 60% opacity.
        clayoutGiftCardPay.isEnabled =
            (noGiftCartPrice.compareTo(BigDecimal.ZERO) > 0 && availableGiftCardBalance.compareTo(BigDecimal.ZERO) > 0)
        clayoutGiftCardPay.alpha = if (clayoutGiftCardPay.isEnabled) 1f else 0.6f

        // isOnlyGitCardPay：礼品卡可用余额是否大于或等于待支付金额
        val isOnlyGitCardPay = MoneyCalculateUtils.isBiggerOrEqual(availableGiftCardBalance, noGiftCartPrice)
        // WX_PAY is set as the default only when the card cannot cover the amount, so an order the
        // card fully covers may keep a null pay type.
        if (selectedPayType == null && !isOnlyGitCardPay) {
            selectedPayType = PayType.WX_PAY
        }
        // A third-party box is checked only for the selected type, and not while the card is in
        // use and covers the whole amount. Example: balance 100, price 80, card on gives two
        // unchecked boxes; with the card off, the selected one is checked.
        cbWxPay.isChecked =
            (!isOnlyGitCardPay || !useGiftCard) && selectedPayType == PayType.WX_PAY
        // The third-party options are enabled only while the amount is above zero.
        clayoutWechatPay.isEnabled = noGiftCartPrice.compareTo(BigDecimal.ZERO) > 0
        cbAlipay.isChecked =
            (!isOnlyGitCardPay || !useGiftCard) && selectedPayType == PayType.ALI_PAY
        clayoutAlipay.isEnabled = noGiftCartPrice.compareTo(BigDecimal.ZERO) > 0

        // Toggles the card; when it is turned off with no type chosen, falls back to WX_PAY before
        // notifying.
        clayoutGiftCardPay.setOnClickListener {
            cbGiftCardPay.isChecked = !cbGiftCardPay.isChecked
            useGiftCard = cbGiftCardPay.isChecked
            if (useGiftCard.not() && selectedPayType == null) {
                selectedPayType = PayType.WX_PAY
            }
            onGiftCardChecked?.invoke(useGiftCard)
        }
        clayoutWechatPay.setOnClickListener {
            // Tapping an option that is already checked does nothing and sends no callback.
            if (cbWxPay.isChecked) {
                return@setOnClickListener
            }
            cbWxPay.isChecked = true
            selectedPayType = PayType.WX_PAY
            // When the card would cover everything, choosing WeChat turns the card off, matching
            // the exclusive check state computed above.
            if (isOnlyGitCardPay) {
                useGiftCard = false
            }
            onGiftCardChecked?.invoke(useGiftCard)
        }
        clayoutAlipay.setOnClickListener {
            if (cbAlipay.isChecked) {
                return@setOnClickListener
            }
            cbAlipay.isChecked = true
            selectedPayType = PayType.ALI_PAY
            // Same rule as for WeChat: when the balance covers everything, Alipay and the card are
            // not used together.
            if (isOnlyGitCardPay) {
                useGiftCard = false
            }
            onGiftCardChecked?.invoke(useGiftCard)
        }
        // Opens the gift-card page; nothing in this row changes until the balances are refreshed.
        btnCharge.setOnClickListener {
            scene.route("mainto://app/gift_card/main")
        }

        // The tip texts start from resources with an empty list. order_corp_gift_card is used for
        // a limited-coupon order whose limited balance is above zero, and order_gift_card when the
        // limited balance equals BigDecimal.ZERO. In every other case the resource defaults stay.
        var limitTip = context.getString(R.string.product_gift_cart_special_discount_tip)
        var limitTipTitle = context.getString(R.string.product_limited_gift_card_desc)
        var limitTipList = emptyList<String>()

        if (hasLimitedCouponOrder && limitedGiftCardBalance > BigDecimal.ZERO) {
            limitTip = couponGiftCardTipLimitedTipInfo?.order_corp_gift_card?.commonResourceItemVO?.content
                ?: context.getString(R.string.product_gift_cart_special_discount_tip)
            limitTipTitle =
                couponGiftCardTipLimitedTipInfo?.order_corp_gift_card?.commonResourceItemVO?.tipTitle
                    ?: context.getString(R.string.product_limited_gift_card_desc)
            limitTipList =
                couponGiftCardTipLimitedTipInfo?.order_corp_gift_card?.commonResourceItemVO?.tipContent
                    ?: emptyList()
        } else {
            if (limitedGiftCardBalance == BigDecimal.ZERO) {
                limitTip = couponGiftCardTipLimitedTipInfo?.order_gift_card?.commonResourceItemVO?.content
                    ?: context.getString(R.string.product_gift_cart_special_discount_tip)
                limitTipTitle =
                    couponGiftCardTipLimitedTipInfo?.order_gift_card?.commonResourceItemVO?.tipTitle
                        ?: context.getString(R.string.product_limited_gift_card_desc)
                limitTipList =
                    couponGiftCardTipLimitedTipInfo?.order_gift_card?.commonResourceItemVO?.tipContent
                        ?: emptyList()
            }
        }

        this.tvSpecialDiscountTip.text = limitTip
        // The click uses the texts chosen above and shows them in the shared tip dialog, which is
        // created on the first tap.
        this.tvSpecialDiscountTip.setOnClickListener {
            val title = limitTipTitle
            val tipTextList = limitTipList
            if (specialCouponCardTipDialog == null) {
                specialCouponCardTipDialog = SpecialCouponGiftCardTipDialog(scene.sceneContext!!)
            }
            specialCouponCardTipDialog?.setDialogTitle(title)
            specialCouponCardTipDialog?.refreshContentList(tipTextList)
            specialCouponCardTipDialog?.show()
        }
        return this
    }

    /**
     * Maps each view type to its binding inflater; any other type throws.
     */
    override fun createBind(viewType: Int): ((LayoutInflater, ViewGroup, Boolean) -> ViewBinding) {
        return when (viewType) {
            TYPE_HEADER_TIP -> ProductItemSubmitOrderHeaderBinding::inflate
            TYPE_FORM -> ProductItemSubmitOrderFormBinding::inflate
            TYPE_COMBINATION -> ProductItemSubmitOrderCombinationBinding::inflate
            TYPE_GIFT_CARD -> ProductItemSubmitOrderGiftCardBinding::inflate
            else -> throw IllegalAccessException("No more view types.")
        }
    }

    /**
     * Positions missing from typeMap fall back to the base implementation.
     */
    override fun getItemViewType(position: Int): Int {
        return typeMap[position] ?: super.getItemViewType(position)
    }

    /**
     * Header and form, one row per combination, and the gift-card row; with no combinations this
     * is 3.
     */
    override fun getItemCount(): Int {
        return 2 + combinations.size + 1
    }

    /**
     * Fills positions in list order: header at 0, form at 1, combinations from 2, then the gift
     * card right after the last combination.
     */
    private fun setViewTypes() {
        typeMap[0] = TYPE_HEADER_TIP
        typeMap[1] = TYPE_FORM
        var typePos = 1
        for (i in combinations.indices) {
            typeMap[++typePos] = TYPE_COMBINATION
        }
        typeMap[++typePos] = TYPE_GIFT_CARD
    }

    /**
     * True only for positions that setViewTypes mapped to TYPE_COMBINATION.
     */
    fun isCombinationItem(position: Int): Boolean {
        return typeMap[position] == TYPE_COMBINATION
    }
}
