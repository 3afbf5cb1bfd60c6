/*
 * Holds one product's price data as a Java-serializable value: several Float price figures,
 * optional jxjyPrice and gonggePrice nested prices, and a list of price areas that defaults to
 * empty.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

/**
 * Every field except jxjyPrice and gonggePrice has a default, so callers must pass those two, even
 * as null; nested types must also be Serializable for Java serialization to succeed.
 */
data class ProductPrice(
    val priceId : Long = 0, //	套餐或机票时，为 0
    val productId : Long = 0, //	产品ID
    val originalPrice : Float = 0f, //	原始售价
    val price : Float = 0f, //	在app端，这里是目前最新的售价（划线前金额），与零售店无关（需要APP那边计算让利）
    val addPeoplePrice : Float = 0f, //	单加一人
    val frontendPrice : Float = 0f, //	可计算佣金价格（算利润的价格，可能和price不同，比如是拼团价）
    val frontendOriginalPrice : Float = 0f,
    val jxjyPrice : ProductPriceJxjyPrice?, //	可能是价格，也可能是跟团价。当产品的分公司为jxjy，这里会有值，否则为空。
    val gonggePrice : ProductGonggePrice?,
    val priceAreas : List<ProductPriceArea> = emptyList(), //	priceArea.list
) : Serializable
