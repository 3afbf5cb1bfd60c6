/*
 * Names three node kinds, category, product and service, with no behaviour attached.
 */
package cn.dorretix.booking.utils.priceclac.discount

enum class ProdNodeType {
    CATEGORY,
    PRODUCT,
    SERVICE;
}
