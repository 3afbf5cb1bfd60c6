/*
 * Carries the display data for one product row on the cart screen, together with the ids that tie
 * it to its product, sku, package and cart entry. Equality and hashing read the same fields, so
 * two rows that differ only in price or retail sku list count as the same row.
 */
package cn.dorretix.android.bu.cart.model

/**
 * 购物车界面的产品展示信息
 */
class CartProdShow(
    val name: String,
    val cover: String,
    val selectedInfo: String,
    val productId: Long,
    val pgkRetailSkuId: Long,
    val categoryId: Long,
    val subPackageId: Long,
    val packageId: Long,
    val shopCartId: String,
    val shopCartHidden: Boolean,
    val isEntity: Boolean,
    val isPkgEntity: Boolean,
    val module: String,
    val calcPrice: Float,
    val skuNum: Int,
    val retailProductIds: List<Long>,
    val retailProductSkuList: List<CartRetailProductSku>
) {

    // calcPrice and retailProductSkuList are not part of equality
    override fun equals(other: Any?): Boolean {
        // A row compared with itself is equal without checking any field.
        if (this === other) return true
        // Rejects null and objects of any other class, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as CartProdShow

        if (name != other.name) return false
        if (cover != other.cover) return false
        if (selectedInfo != other.selectedInfo) return false
        if (productId != other.productId) return false
        if (pgkRetailSkuId != other.pgkRetailSkuId) return false
        if (categoryId != other.categoryId) return false
        if (subPackageId != other.subPackageId) return false
        if (packageId != other.packageId) return false
        if (shopCartId != other.shopCartId) return false
        if (shopCartHidden != other.shopCartHidden) return false
        if (isEntity != other.isEntity) return false
        if (isPkgEntity != other.isPkgEntity) return false
        if (module != other.module) return false
        if (skuNum != other.skuNum) return false
        // List equality compares element by element in order, so the same ids in a different order
        // make two rows unequal.
        if (retailProductIds != other.retailProductIds) return false

        return true
    }

    /**
     * Folds exactly the fields that equals compares, so equal rows always hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + cover.hashCode()
        result = 31 * result + selectedInfo.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + pgkRetailSkuId.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + subPackageId.hashCode()
        result = 31 * result + packageId.hashCode()
        result = 31 * result + shopCartId.hashCode()
        result = 31 * result + shopCartHidden.hashCode()
        result = 31 * result + isEntity.hashCode()
        result = 31 * result + isPkgEntity.hashCode()
        result = 31 * result + module.hashCode()
        // skuNum is already an Int, so it is added as is: a result of 7 and a skuNum of 3 give 31
        // * 7 + 3 = 220.
        result = 31 * result + skuNum
        result = 31 * result + retailProductIds.hashCode()
        return result
    }
}
