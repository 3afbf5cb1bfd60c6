/*
 * Prices the cart by running a JavaScript calculator in an embedded QuickJS engine. The script
 * text is loaded from an asset when the object is first used. Each public method turns its Kotlin
 * inputs into JSON with Moshi and splices them, together with the raw rule strings, into a call on
 * the script's calculator object. calc() then evaluates the script followed by that call. The
 * returned text is parsed back with Moshi, and an empty result becomes null or an empty list.
 */
package cn.dorretix.android.bu.cart.utils

import app.cash.quickjs.QuickJs

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.utils.YMD_HMS_FORMATTER
import cn.dorretix.android.base.utils.MoshiUtils
import cn.dorretix.android.bu.cart.model.CalcResult
import cn.dorretix.android.bu.cart.model.CalcResult.PackageCalcInfo
import cn.dorretix.android.bu.cart.model.CalcUsableCoupon
import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.CartRetailSku
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.bu.user.model.Coupon

import com.squareup.moshi.Types

import java.io.IOException
import java.time.LocalDateTime

import okio.buffer
import okio.source

/**
 * 数据计价类
 */
object Calculator {

    /**
     * Name of the asset in the app's assets folder that holds the calculator script.
     */
    private const val CALC_JS_SCRIPT = "android.js"

    /**
     * Created on the first calc() call and shared by every later evaluation.
     */
    private val quickJs by lazy { QuickJs.create() }
    /**
     * Filled by init before any method runs. Every evaluation prepends this text, so the script is
     * run again on each call.
     */
    private var calculatorScript: String = ""

    /**
     * Runs on first access to Calculator; use closes the buffered source even if reading fails.
     */
    init {
        BaseApp.APP_CONTEXT.assets.open(CALC_JS_SCRIPT).source().buffer().use {
            calculatorScript = it.readUtf8()
        }
    }

    /** 计算最优价 */
    fun calcBestPrice(
        time: LocalDateTime?, shop: Shop?, prods: List<CartProduct>,
        skus: List<CartRetailSku>, rules: String, packageRules: String,
        coupons: List<Coupon>
    ): CalcResult? {
        // Wraps the formatted time in single quotes to make a JS string literal. A null time
        // leaves reverseTimeArg null, and interpolation then writes the word null, giving
        // "calculator.calcBestPrice(null, ...".
        val reverseTimeText = time?.let { YMD_HMS_FORMATTER.format(it) }
        val reverseTimeArg = if (reverseTimeText.isNullOrEmpty()) null else "'${reverseTimeText}'"
        val storeAdapter = MoshiUtils.SINGLETON.adapter<Shop>(Shop::class.java)
        // A null shop is likewise written as the JS literal null.
        val storeJson = shop?.let { storeAdapter.toJson(it) }
        val prodsAdapter = MoshiUtils.SINGLETON
            .adapter<List<CartProduct>>(Types.newParameterizedType(List::class.java, CartProduct::class.java))
        val prodsJson = prodsAdapter.toJson(prods)
        val skusAdapter = MoshiUtils.SINGLETON
            .adapter<List<CartRetailSku>>(Types.newParameterizedType(List::class.java, CartRetailSku::class.java))
        val skusJson = skusAdapter.toJson(skus)
        val couponsAdapter = MoshiUtils.SINGLETON
            .adapter<List<Coupon>>(Types.newParameterizedType(List::class.java, Coupon::class.java))
        val couponsJson = couponsAdapter.toJson(coupons)
        // rules and packageRules are inserted as given, so they must already be valid JS
        // expressions such as JSON text.
        val calcString =
            "calculator.calcBestPrice($reverseTimeArg, $storeJson, $prodsJson, $skusJson, ${rules}, $packageRules, $couponsJson)"
        val calcResult = calc(calcString)
        // calc() returns an empty string only after catching an exception (or if the script itself
        // returns one). Parse errors from fromJson below are not caught and reach the caller.
        return if (calcResult.isEmpty()) {
            null
        } else {
            MoshiUtils.SINGLETON.adapter<CalcResult>(CalcResult::class.java).fromJson(calcResult)
        }
    }

    /** 计算指定优惠券 */
    fun calcSpecifyCoupon(
        reverseTime: LocalDateTime, store: Shop,
        prods: List<CartProduct>, skus: List<CartRetailSku>, rules: String,
        packageRules: String, coupon: Coupon
    ): CalcResult? {
        // Unlike calcBestPrice, the time and store are required here, and the time is always
        // quoted.
        val reverseTimeText = YMD_HMS_FORMATTER.format(reverseTime)
        val storeJson = MoshiUtils.SINGLETON.adapter<Shop>(Shop::class.java).toJson(store)
        val prodsJson =
            MoshiUtils.SINGLETON
                .adapter<List<CartProduct>>(Types.newParameterizedType(List::class.java, CartProduct::class.java))
                .toJson(prods)
        val skusJson = MoshiUtils.SINGLETON
            .adapter<List<CartRetailSku>>(Types.newParameterizedType(List::class.java, CartRetailSku::class.java))
            .toJson(skus)
        // A single coupon object is passed, not a list.
        val couponJson = MoshiUtils.SINGLETON.adapter<Coupon>(Coupon::class.java).toJson(coupon)
        val calcString =
            "calculator.calcSpecifyCoupon('$reverseTimeText', $storeJson, $prodsJson, $skusJson, ${rules}, $packageRules, $couponJson)"
        val res = calc(calcString)
        return if (res.isEmpty()) {
            null
        } else MoshiUtils.SINGLETON.adapter<CalcResult>(CalcResult::class.java).fromJson(res)
    }

    /**
     * 计算单品促销规则价格
     *
     * @param prods 购物车数据
     * @param skus 商超数据
     * @param rules 单品促销活动规则
     * @return 计算结果
     */
    fun calcRules(prods: List<CartProduct>, skus: List<CartRetailSku>, rules: String): CalcResult? {
        val prodsAdapter =
            MoshiUtils.SINGLETON.adapter<List<CartProduct>>(Types.newParameterizedType(List::class.java, CartProduct::class.java))
        val prodsJson = prodsAdapter.toJson(prods)
        val skusAdapter = MoshiUtils.SINGLETON
            .adapter<List<CartRetailSku>>(Types.newParameterizedType(List::class.java, CartRetailSku::class.java))
        val skusJson = skusAdapter.toJson(skus)
        // Only products, skus and rules are sent; no time, store or coupons are involved.
        val calcString = "calculator.calcRules($prodsJson, $skusJson,$rules)"
        val calcResult = calc(calcString)
        return if (calcResult.isEmpty()) {
            null
        } else {
            MoshiUtils.SINGLETON.adapter<CalcResult>(CalcResult::class.java).fromJson(calcResult)
        }
    }

    /**
     * 计算子套餐优惠信息
     *
     * @param prods 购物车数据
     * @param skus 商超数据
     * @param ruleJson 所有子套餐优惠活动规则
     * @return 各个子套餐的计算结果列表
     */
    @Throws(IOException::class)
    fun calcSubPackages(prods: List<CartProduct>, skus: List<CartRetailSku>, ruleJson: String): List<PackageCalcInfo>? {
        val prodsJson = MoshiUtils.SINGLETON
            .adapter<List<CartProduct>>(Types.newParameterizedType(List::class.java, CartProduct::class.java)).toJson(prods)
        val skusJson = MoshiUtils.SINGLETON
            .adapter<List<CartRetailSku>>(Types.newParameterizedType(List::class.java, CartRetailSku::class.java)).toJson(skus)
        // The JS function is calcSubPackage, and it is expected to return a JSON array of
        // PackageCalcInfo.
        val res = calc("calculator.calcSubPackage($prodsJson, $skusJson, $ruleJson)")
        return if (res.isEmpty()) {
            // Moshi parse failures surface as the declared IOException.
            null
        } else MoshiUtils.SINGLETON
            .adapter<List<PackageCalcInfo>>(Types.newParameterizedType(List::class.java, PackageCalcInfo::class.java))
            .fromJson(res)
    }

    /**
     * 计算可用优惠券
     *
     * @param time 反算时间
     * @param shop 门店信息
     * @param prods 商品信息
     * @param coupons 需要计算的优惠券
     */
    fun usableCoupons(
        time: LocalDateTime?, shop: Shop?, prods: List<CartProduct>,
        coupons: List<Coupon>, packageRules: String
    ): List<CalcUsableCoupon> {
        val reverseTimeText = time?.let { YMD_HMS_FORMATTER.format(it) }
        val reverseTimeArg = if (reverseTimeText.isNullOrEmpty()) null else "'${reverseTimeText}'"
        val storeAdapter = MoshiUtils.SINGLETON.adapter<Shop>(Shop::class.java)
        val storeJson = shop?.let { storeAdapter.toJson(it) }
        val prodsAdapter = MoshiUtils.SINGLETON
            .adapter<List<CartProduct>>(Types.newParameterizedType(List::class.java, CartProduct::class.java))
        val prodsJson = prodsAdapter.toJson(prods)
        val couponsAdapter = MoshiUtils.SINGLETON
            .adapter<List<Coupon>>(Types.newParameterizedType(List::class.java, Coupon::class.java))
        val couponsJson = couponsAdapter.toJson(coupons)
        // Calls canUseCouponIds without skus, with packageRules as the last argument.
        val calcString = "calculator.canUseCouponIds($reverseTimeArg, $storeJson, $prodsJson, $couponsJson, $packageRules)"
        val calcResult = calc(calcString)
        // This method never returns null: a failed evaluation or a null parse both give an empty
        // list.
        return if (calcResult.isEmpty()) {
            listOf()
        } else {
            MoshiUtils.SINGLETON
                .adapter<List<CalcUsableCoupon>>(Types.newParameterizedType(List::class.java, CalcUsableCoupon::class.java))
                .fromJson(calcResult) ?: listOf()
        }
    }

    /**
     * Evaluates the full script plus one call expression and returns the result as text, or ""
     * after logging any Exception.
     */
    private fun calc(calcScript: String): String {
        return try {
            // The script and the call are one source string, so the call sees the calculator
            // object that the script has just defined.
            val calcResult = quickJs.evaluate("${this.calculatorScript}$calcScript").toString()
            Logger.d("calc result -->", calcResult)
            calcResult
        } catch (e: Exception) {
            Logger.e(e, "calc error ->")
            ""
        }
    }
}
