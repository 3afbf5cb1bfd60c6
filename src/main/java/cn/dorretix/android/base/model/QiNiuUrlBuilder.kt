/*
 * Collects a URL and sizing options through chained setters that each return this same builder,
 * then passes them to QiNiuUrl. The builder stays mutable, so build can run again after further
 * changes and makes a new QiNiuUrl each time. No setter can reset a field back to null.
 */
package cn.dorretix.android.base.model

class QiNiuUrlBuilder(
    var url:String
) {
    var scaleMode: QiNiuScaleMode? = null
    var width:Int? = null
    var height:Int? = null
    var longEdge:Int? = null
    var shortEdge:Int? = null

    fun url(url: String): QiNiuUrlBuilder{
        this.url = url
        return this
    }

    fun scaleMode(scaleMode: QiNiuScaleMode): QiNiuUrlBuilder{
        this.scaleMode = scaleMode
        return this
    }

    fun width(width: Int): QiNiuUrlBuilder{
        this.width = width
        return this
    }

    fun height(height: Int): QiNiuUrlBuilder{
        this.height = height
        return this
    }

    fun longEdge(longEdge: Int): QiNiuUrlBuilder{
        this.longEdge = longEdge
        return this
    }

    fun shortEdge(shortEdge: Int): QiNiuUrlBuilder{
        this.shortEdge = shortEdge
        return this
    }

    fun build(): QiNiuUrl{
        return QiNiuUrl(url, scaleMode, width, height, longEdge, shortEdge)
    }

    /**
     * Renders the current settings by building a fresh QiNiuUrl on every call.
     */
    override fun toString(): String {
        return build().toString()
    }
}
