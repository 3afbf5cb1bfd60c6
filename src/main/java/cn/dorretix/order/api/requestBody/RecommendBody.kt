/*
 * A single-field body whose brand is "blue" whenever the caller passes no value.
 */
package cn.dorretix.order.api.requestBody

import java.io.Serializable

class RecommendBody(val brand: String = "blue") : Serializable
