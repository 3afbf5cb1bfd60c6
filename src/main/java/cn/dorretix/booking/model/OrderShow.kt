/*
 * Holds the display strings for one order, namely image, product, services, store and date, each
 * defaulting to empty.
 */
package cn.dorretix.booking.model

import java.io.Serializable

class OrderShow constructor(var img: String = "",
                            val prodName: String = "",
                            var prodServices: String = "",
                            var storeName: String = "",
                            var date: String = "") : Serializable
