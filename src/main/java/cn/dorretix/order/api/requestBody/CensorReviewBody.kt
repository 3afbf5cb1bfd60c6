/*
 * Request body for censorReview, carrying the review texts to check as a list of strings.
 */
package cn.dorretix.order.api.requestBody

import java.io.Serializable

class CensorReviewBody(val content: List<String>) : Serializable
