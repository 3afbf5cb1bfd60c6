package cn.dorretix.order.model

/**
 * An uploaded photo's size in pixels, as the photo host's "?imageInfo" query answers it.
 */
class ImageInfo(
        val width: Float,
        val height: Float
)
