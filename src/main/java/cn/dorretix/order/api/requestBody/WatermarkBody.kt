/*
 * Request body naming an image url; flag defaults to "dev" when omitted.
 */
package cn.dorretix.order.api.requestBody

import java.io.Serializable

class WatermarkBody(
        val url: String,
        val flag: String="dev"
): Serializable
