/*
 * Holds one cart entry's product as an immutable Serializable value, bundling its catalogue data,
 * people-count limits, retail SKU selections, service packages, discounts, price and
 * team-visibility flags. The only mutable state is the calculated price, which is kept out of
 * serialization.
 */
package cn.dorretix.android.bu.cart.model

import cn.dorretix.android.bu.product.model.GroupService
import cn.dorretix.android.bu.product.model.ProductGongGeConfig
import cn.dorretix.android.bu.product.model.ProductGonggeDiscount
import cn.dorretix.android.bu.product.model.ProductGonggeServices
import cn.dorretix.android.bu.product.model.ProductPrice
import cn.dorretix.android.bu.product.model.ProductRetailSku
import java.io.Serializable

/**
 * gonggeServices, productGongGeConfig and price have no defaults, so every construction must pass
 * them, even as null. Serializing needs each referenced type to be Serializable too.
 * originCalcPrice is declared in the class body, so equals, hashCode, toString and copy ignore it.
 * A copied or deserialized instance therefore starts at 0f and needs its price recalculated.
 */
data class CartProduct(
    val productId: Long = 0,
    val categoryId: Long = 0,
    /** 套餐名称 */
    val name: String = "",
    /** 产品类目名称 */
    val categoryName: String = "",
    /** 产品主图 */
    val mainImg: String = "",
    /** 添加到购物车时的domain */
    val host: String = "",
    /** 是否为实物套餐 */
    val isEntity: Boolean = false,
    /** 服务人数上限 */
    val maxPeopleNum: Int = 0,
    /** 服务人数下限 */
    val miniPeopleNum: Int = 0,
    /** 默认人数 */
    val defaultPeopleNum: Int = 0,
    /** 产品类型, LIFE:生活 TRAVEL:出行 RETAIL:零售 */
    val module: String = "",
    /** 服务包含的拍照次数 */
    val photoNum: Int = 0,
    /** 商品列表排序 */
    val sort: Int = 0,
    /** 半定制服务（打包服务）选择列表 */
    val groupServices: List<GroupService> = emptyList(),
    /** 零售实物商品的skuid和数量 */
    val retailProductInfo: List<ProductRetailSku> = emptyList(),
    /** 零售商品需要下单的 productId 集合 */
    val retailProductIds: List<Long> = emptyList(),
    /** 服务包 */
    val gonggeServices: ProductGonggeServices?,
    /** 公共服务 */
    val productGongGeConfig: ProductGongGeConfig?,
    /** 正常、特价、天数优惠 */
    val gonggeDiscount: List<ProductGonggeDiscount> = emptyList(),
    val price: ProductPrice?,
    /** 购物车优惠信息 */
    val shopCart: ShopInfo? = null,
    /** 团队时，其它成员是否可见 */
    val shopCartHidden: Boolean = false, //true 表示其它人看不见
    val shopCartId: String = "",
    val indexArray: List<Long> = emptyList()
) : Serializable {

    /** 套餐的计算价格，不参与序列化 */

    @Transient
    var originCalcPrice = 0f
}
