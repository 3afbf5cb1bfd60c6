/*
 * Models one cart category holding nested selections: products, their services and service items,
 * retail entries and SKUs. The nested classes are built and mutated directly through their var
 * fields and mutable lists. Lookups match by id with a linear scan and return the first match or
 * null. Pricing here is local: the category sums non-entity product prices, and each SKU picks its
 * effective price.
 */
package cn.dorretix.booking.model

class CartItem {
    var discountPrice = 0f
    var itemPrice = 0f
    var cover = ""
    var name = ""
    var info = ""
    var cartProds: MutableList<CartProd> = ArrayList()
    var categoryId: Long = 0L

    constructor()
    constructor(categoryId: Long) {
        this.categoryId = categoryId
    }

    constructor(categoryId: Long, cover: String, name: String, info: String) {
        this.categoryId = categoryId
        this.cover = cover
        this.name = name
        this.info = info
    }

    /**
     * Returns the first CartProd whose prodId equals prod.id, or null for an empty list or no
     * match; later duplicates are never reached.
     */
    fun getCartProduct(prod: Product): CartProd? {
        for (i in cartProds.indices) {
            if (cartProds[i].prodId == prod.id) {
                return cartProds[i]
            }
        }
        return null
    }

    /**
     * Sums price over products whose isEntity is false; for prices 10 (non-entity), 20 (entity)
     * and 5 (non-entity) the result is 15, and an empty list gives 0.
     */
    fun getNoRetailTotalPrice(): Float {
        return cartProds.filter { !it.isEntity }.fold(0f) { acc, prod -> acc + prod.price }
    }

    class CartProd(
        var prodId: Long,
        var minPeopleNum: Int,
        var maxPeopleNum: Int,
        var peopleNum: Int,
        var sort: Int,
        var isEntity: Boolean,
        var price: Float,
        var originPrice: Float, //原价
        var addPeoplePrice: Float
    ) {
        var cartServices: MutableList<CartService> = ArrayList()
        var cartRetails: MutableList<CartRetail> = ArrayList()

        /**
         * Same first-match-or-null scan, comparing cartServices ids with the service id.
         */
        fun getSelectedService(service: Product.Service): CartService? {
            for (i in cartServices.indices) {
                if (cartServices[i].id == service.id) {
                    return cartServices[i]
                }
            }
            return null
        }
    }

    class CartService(var id: Long, var productId: Long, val isSelected: Boolean) {
        var items: MutableList<CartServiceItem> = ArrayList()

        /**
         * First item whose id equals serviceItem.id, or null when none matches.
         */
        fun getCartServiceItem(serviceItem: Product.Service.ServiceItem): CartServiceItem? {
            for (i in items.indices) {
                if (items[i].id == serviceItem.id) {
                    return items[i]
                }
            }
            return null
        }
    }

    class CartServiceItem(
        var id: Long,
        var productId: Long,
        var minPeopleNum: Int,
        var maxPeopleNum: Int,
        var peopleNum: Int,
        var isEntity: Boolean,
        var price: Float,
        var addPeoplePrice: Float
    )

    class CartRetail(var id: Long, var name: String, var image: String) {
        var totalPrice = 0f
        var skuInfo = ""
        val skus: MutableList<CartSku> = ArrayList()

        /**
         * Concatenates a fixed CDN base address with image as is, so image must supply its own
         * leading slash.
         */
        fun cover(): String {
            return "https://cdn.photo-studio.example${image}"
        }
    }

    class CartSku(
        var id: Long,
        var sellPrice: Float,
        var onlinePrice: Float,
        var buyPrice: Float,
        var num: Int,
        var name: String
    ) {
        /**
         * Uses onlinePrice only when it is above zero, otherwise sellPrice; online 0 and sell 12.5
         * gives 12.5, while online 9.9 gives 9.9.
         */
        fun calcPrice(): Float {
            return if (onlinePrice > 0) onlinePrice else sellPrice
        }
    }
}
