/*
 * Records one combination the user picked: its packages, products, stores, store, date, schedule
 * and an optional recommended retail product. localId tells apart several different combinations
 * submitted together, and selectState is the only constructor field that can change afterwards.
 */
package cn.dorretix.android.bu.cart.model

import java.io.Serializable
import java.time.LocalDate

/**
 * 用于记录某一个组合的数据结构
 * @param localId 本地标识 （一次提交多个不一样的组合，每一个组合都要作为唯一标识存储起来）
 * @param selectState 选中状态
 */
data class SelectedCombination(
    val localId: Int = 0,
    var selectState: SelectedState? = null,
    /** 服务Id数据 */
    val packages: List<CombinationPackage> = emptyList(),
    /** 商品ids */
    val productIds: List<Long> = emptyList(),
    /** 门店ids数据 */
    val storeIds: List<Long> = emptyList(),
    /** 门店id */
    val storeId: Long = 0,
    /** 日期 */
    val date: LocalDate? = null,
    /** 组合的日程 */
    val schedule: Schedule? = null,
    /** 组合推荐零售商品 */
    val recommendCartProd: CartProduct? = null
) : Serializable {
    /** 推荐零售商品的商品id，没有推荐时为0 */
    val recommendProductId: Long
        get() = recommendCartProd?.productId ?: 0

    @Transient
    var cartProds = emptyList<CartProduct>()

    /** 主人组合下的推手零售SKU */
    @Transient
    var cartPkgRetailSkus = emptyList<CartRetailSku>()

    /**
     * A null selectState means no state has been assigned yet.
     */
    enum class SelectedState {
        SELECTED,
        JUMPED,
        SELECTING,
    }
}
