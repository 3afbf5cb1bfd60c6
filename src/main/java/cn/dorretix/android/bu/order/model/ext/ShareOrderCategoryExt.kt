/*
 * Builds a "、"-joined label for a share category. Each service becomes "product-service", and a
 * product without services adds just its name.
 */
package cn.dorretix.android.bu.order.model.ext

import cn.dorretix.android.bu.order.model.ShareOrderCategory

fun ShareOrderCategory.productName(): String {
    val builder = StringBuilder()
    for (productInfo in products) {
        if (productInfo.service.isNotEmpty()) {
            for (service in productInfo.service) {
                builder.append("${productInfo.productName}-${service.name}")
                builder.append('、')
            }
        } else {
            builder.append(productInfo.productName)
            builder.append('、')
        }
    }
    // This removes only the final separator, and an empty products list yields "".
    if (builder.endsWith("、")) {
        builder.deleteCharAt(builder.length - 1)
    }
    return builder.toString()
}
