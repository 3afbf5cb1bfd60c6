/*
 * Pairs one product item with its service items and sums their prices on every read. price and
 * noDiscountPrice add the product to all services.
 */
package cn.dorretix.booking.utils.priceclac

class CalcGroup(val product: CalcItem, var services: List<CalcItem>) {

    fun productId(): Long {
        return product.node.id
    }

    fun serviceIds(): List<Long> {
        return services.map { it.node.id }
    }

    fun serviceCount() = services.size

    val price: Float get() {
        return product.price + servicePrice
    }

    val productPrice: Float get() {
        return product.price
    }

    val servicePrice: Float get() {
        var price = 0.0f
        if (services.isNotEmpty()) {
            services.forEach { price += it.price }
        }
        return price
    }

    val noDiscountPrice: Float get() {
        return productNoDiscountPrice + servicesNoDiscountPrice
    }

    val productNoDiscountPrice: Float get() {
        return product.noDiscountPrice
    }

    val servicesNoDiscountPrice: Float get() {
        var price = 0.0f
        if (services.isNotEmpty()) {
            services.forEach { price += it.noDiscountPrice }
        }
        return price
    }

    /**
     * An entity product with services whose noDiscountPrice is 3 and 2 gives 5, leaving out the
     * product's own price. A non-entity product gives 0.
     */
    val retailPrice: Float get() {
        if (!product.node.isEntity) {
            return 0.0f
        }
        return servicesNoDiscountPrice
    }

    fun isEntity(): Boolean {
        return product.node.isEntity
    }
}
