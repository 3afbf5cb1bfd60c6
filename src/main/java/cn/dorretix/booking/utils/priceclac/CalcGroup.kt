package cn.dorretix.booking.utils.priceclac

class CalcGroup(val product: CalcItem, var services: List<CalcItem>) {

    fun productId(): Long {
        return product.node.id
    }

    fun serviceIds(): List<Long> {
        return services.map { it.node.id }
    }

    fun serviceCount() = services.size

    /**
     * Current price of the product plus all services; with no services it equals the product
     * price.
     */
    fun getPrice(): Float {
        return product.price + getServicePrice()
    }

    fun getProductPrice(): Float {
        return product.price
    }

    fun getServicePrice(): Float {
        var price = 0.0f
        if (services.isNotEmpty()) {
            services.forEach { price += it.price }
        }
        return price
    }

    fun getNoDiscountPrice(): Float {
        return getProductNoDiscountPrice() + getServicesNoDiscountPrice()
    }

    fun getProductNoDiscountPrice(): Float {
        return product.noDiscountPrice
    }

    fun getServicesNoDiscountPrice(): Float {
        var price = 0.0f
        if (services.isNotEmpty()) {
            services.forEach { price += it.noDiscountPrice }
        }
        return price
    }

    /**
     * Retail price counts only the services' undiscounted prices, never the product's own price,
     * and is zero for non-entity groups.
     */
    fun getRetailPrice(): Float {
        if (!product.node.isEntity()) {
            return 0.0f
        }
        return getServicesNoDiscountPrice()
    }

    fun isEntity(): Boolean {
        return product.node.isEntity()
    }
}
