/*
 * Extension functions that merge a cart's two optional modules, blue and gold, into combined
 * lists, counts, rule strings and display rows, and that map shop info into a request body.
 * count() counts each distinct nonzero sub-package id once, plus each product whose sub-package id
 * is zero; isEmpty and isNotEmpty rest on it. CartModule.showItems turns products into rows with
 * CartProduct.toShow, which calls selectedInfo, and turns retail skus into rows with
 * CartRetailSku.toShow. No state is shared; every call builds new lists.
 */
package cn.dorretix.android.bu.cart.model.ext

import cn.dorretix.android.bu.cart.api.body.ProductBody
import cn.dorretix.android.bu.cart.model.Cart
import cn.dorretix.android.bu.cart.model.CartProdShow
import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.CartRetailProductSku
import cn.dorretix.android.bu.cart.model.CartRetailSku
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.model.ShopInfo
import cn.dorretix.android.bu.product.model.ProductSubPackage
import cn.dorretix.android.bu.product.model.ext.calcRule

//一个购物车的所有套餐数量
fun Cart.count() : Int {
    // Products with a null shopCart are skipped. Distinct runs per module, so blue products with
    // sub-package ids 5, 5, 0 give 1 package plus 1 single, which is 2. Id 5 appearing in both
    // blue and gold counts twice.
    return (blue?.products?.asSequence()?.filter{ it.shopCart!=null && it.shopCart.subPackageId > 0 }?.map{ it.shopCart!!.subPackageId }?.distinct()?.count() ?: 0)+
            (gold?.products?.asSequence()?.filter{ it.shopCart!=null && it.shopCart.subPackageId > 0 }?.map{ it.shopCart!!.subPackageId }?.distinct()?.count() ?: 0) +
            (blue?.products?.count { it.shopCart!=null && it.shopCart.subPackageId == 0L } ?: 0 )+
            (gold?.products?.count { it.shopCart!=null && it.shopCart.subPackageId == 0L } ?: 0 )
}


//购物车是否为空
fun Cart.isEmpty() : Boolean {
    // Runs the full count even though only zero matters.
    return count() == 0
}


//购物车是否不为空
fun Cart.isNotEmpty() : Boolean {
    return count() > 0
}


//购物车所有商品
fun Cart.cartProds() : List<CartProduct> {
    // Blue products come before gold ones, and a missing module adds nothing.
    val list = mutableListOf<CartProduct>()
    list.addAll(blue?.products?.let { it } ?: listOf())
    list.addAll(gold?.products?.let { it } ?: listOf())
    return list
}


//购物车所有实体商品
fun Cart.pkgRetailSkus() : List<CartRetailSku> {
    val list = mutableListOf<CartRetailSku>()
    list.addAll(blue?.retailSkus?.let { it } ?: listOf())
    list.addAll(gold?.retailSkus?.let { it } ?: listOf())
    return list
}


//购物车所有展示项
fun Cart.showItems() : List<CartProdShow> {
    val list = mutableListOf<CartProdShow>()
    blue?.let {
        // The module tag only reaches retail sku rows, because product rows use each product's own
        // module field.
        list.addAll(it.showItems("blue"))
    }
    gold?.let {
        list.addAll(it.showItems("gold"))
    }
    return list
}


//模块所有展示项，按套餐倒序、商品正序排列
fun Cart.CartModule.showItems(module: String = "blue") : List<CartProdShow> {
    val list = mutableListOf<CartProdShow>()
    products.forEach {
        list.add(it.toShow(it.module))
    }
    retailSkus.forEach {
        list.add(it.toShow(module))
    }
    // Sorting is stable, so the second sort keeps productId ascending inside each sub-package.
    // Rows (sub 2, prod 9), (sub 5, prod 3), (sub 2, prod 1) come out as 5/3, 2/1, 2/9.
    return list.asSequence().sortedBy { it.productId }.sortedByDescending { it.subPackageId }.toList()
}


//所有的套餐 list
fun Cart.subPackages() : List<ProductSubPackage> {
    val list = mutableListOf<ProductSubPackage>()
    blue?.subPackages?.let {
        list.addAll(it)
    }
    gold?.subPackages?.let {
        list.addAll(it)
    }
    return list
}


//所有套餐的计算规则
fun Cart.packageRules() : String {
    val list = mutableListOf<String>()
    blue?.subPackages?.forEach {
        // Rules are joined verbatim, blue first, with no quoting added; a cart without packages
        // gives "[]".
        list.add(it.calcRule)
    }
    gold?.subPackages?.forEach {
        list.add(it.calcRule)
    }
    return list.joinToString(separator = ",", prefix = "[", postfix = "]")
}


//筛选过的套餐的计算规则
fun Cart.filteredPackageRules(subPackageIds: List<Long>) : String {
    val list = mutableListOf<String>()
    // Ids in subPackageIds that match no package in the cart are ignored.
    blue?.subPackages?.filter { subPackageIds.contains(it.productSubPackageId) }?.forEach {
        list.add(it.calcRule)
    }
    gold?.subPackages?.filter { subPackageIds.contains(it.productSubPackageId) }?.forEach {
        list.add(it.calcRule)
    }
    return list.joinToString(separator = ",", prefix = "[", postfix = "]")
}


//已选服务描述
fun CartProduct.selectedInfo() : String {
    val sb = StringBuilder()
    // Retail sku ids are matched against these same service ids further down.
    val shopServiceIds = this.shopCart?.services?.map { it.serviceId } ?: listOf()
    val jxjyNum: List<Int> = this.shopCart?.jxjyNum ?: listOf()

    // Each match appends "name-service、", and the trailing separator is dropped at the end.
    this.groupServices.map { it.services }.flatMap { it.asSequence() }.forEach {
        if (shopServiceIds.contains(it.serviceId)) {
            sb.append(name).append('-').append(it.name).append('、')
        }
    }

    this.gonggeServices?.services?.forEach {
        if (jxjyNum.contains(it.jxjyNum)) {
            sb.append(name).append('-').append(it.name).append('、')
        }
    }

    this.retailProductInfo.forEach {
        if (shopServiceIds.contains(it.skuId)) {
            sb.append(name).append('-').append(it.skuName).append('、')
        }
    }


    // With no match the result is the bare product name. For name A with X and Y selected, the
    // result is "A-X、A-Y".
    return if (sb.isEmpty()) name else sb.dropLast(1).toString()
}

//转换为展示项
fun CartProduct.toShow(module: String) : CartProdShow {
    // Entity products show their first retail sku's host joined to its image path; other products
    // show mainImg.
    val img = if (this.isEntity) retailProductInfo.firstOrNull()?.host + retailProductInfo.firstOrNull()?.skuImage else mainImg
    val retailProductSkus = mutableListOf<CartRetailProductSku>()
    // Only services whose id matches a retail sku become sku entries, which keep the labels joined
    // with "-" and the service num.
    this.shopCart?.services?.forEach {
        retailProductInfo.find { r->r.skuId == it.serviceId }?.let { sku ->
            retailProductSkus.add(CartRetailProductSku(it.serviceId, sku.labels.joinToString("-"), it.num))
        }
    }
    // Arguments are positional, so their order must follow CartProdShow's constructor. A missing
    // shopCart yields zero ids and an empty cart id, and the quantity falls back to 1.
    return CartProdShow(
        if(this.isEntity) "$categoryName-$name" else categoryName,
        img,
        selectedInfo(),
        productId,
        0,
        categoryId,
        shopCart?.subPackageId ?: 0L,
        shopCart?.packageId ?: 0L,
        shopCart?.shopCartId ?: "",
        shopCartHidden,
        this.isEntity,
        false,
        module,
        originCalcPrice,
        shopCart?.services?.firstOrNull()?.num ?: 1,
        shopCart?.retailProductIds ?: listOf(),
        retailProductSkus
    )
}


//转换为展示项
fun CartRetailSku.toShow(module: String) : CartProdShow {
    // Retail rows always pass true for both flags and -1L where product rows pass categoryId.
    return CartProdShow(
        this.retailProductName,
        this.host + this.skuImg,
        this.skuName,
        retailProductId,
        skuId,
        -1L,
        subPackageId,
        packageId,
        retailShopCartId,
        shopCartHidden,
        true,
        true,
        module,
        originCalcPrice,
        num,
        listOf(),
        listOf()
    )
}

// 合集 productIds + packages 中的 packageProductIds
fun SelectedCombination.getAllProdIds() : List<Long> {
    // Product ids come first, then each package's ids in order, and duplicates are kept.
    return productIds + packages.map { it.packageProductIds }.flatMap { it.asSequence() }
}


/**
 * Each jxjyNum entry takes the shop's peopleNum, while each service keeps its own peopleNum.
 */
fun ShopInfo.toProductBody(): ProductBody {
    return ProductBody(
        num,
        peopleNum,
        productId,
        packageId,
        subPackageId,
        categoryId,
        isEntity,
        jxjyNum.map { ProductBody.Jxjy(it, peopleNum) },
        services.map { ProductBody.Service(it.num, it.peopleNum, it.serviceId) }
    )
}
