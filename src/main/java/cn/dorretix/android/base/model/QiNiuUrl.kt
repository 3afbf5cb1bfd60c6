/*
 * Rewrites an image URL into a resize URL when it starts with one of the listed CDN hosts, picking
 * a scale mode and appending width and height segments after `?imageView2/`. The string is built
 * once in the init block, and toUrlString and toString both return it. URLs from any other host
 * come back unchanged, whatever sizes are set.
 */
package cn.dorretix.android.base.model

import java.io.Serializable

data class QiNiuUrl (
    val url:String,
    val scaleMode: QiNiuScaleMode?,
    val width:Int? = null,
    val height:Int? = null,
    val longEdge:Int? = null,
    val shortEdge:Int? = null
) : Serializable {

    private val qiNiuHosts = listOf(
        "https://cdn.picstudio.example",
        "https://dev.cdn.picstudio.example",
        "https://micro.cdn-qn.imagehub.example",
        "https://micro.cdn-qn-dev.imagehub.example",
        "https://cloud.cdn-qn.imagehub.example",
        "https://cloud-dev.cdn-qn.imagehub.example"
    )

    private val function = "imageView2"
    private val qiNiuUrlString :String

    init {
        // Plain prefix match, so the first listed host that the URL starts with decides, and no
        // match means no rewriting.
        val qnHost = qiNiuHosts.firstOrNull { url.startsWith(it) }

        qiNiuUrlString =  if (qnHost != null) {
            val builder = StringBuilder(url)
            // An explicit scaleMode wins. Otherwise width or height selects WH_MOST before
            // longEdge or shortEdge can select EDGE_MOST. With width 200 and longEdge 300 both
            // set, only `/w/200` is appended.
            val mode = if(scaleMode!=null){
                scaleMode
            }else if(width != null || height !=null){
                QiNiuScaleMode.WH_MOST
            }else if(longEdge != null || shortEdge != null){
                QiNiuScaleMode.EDGE_MOST
            }else{
                null
            }
            if(mode!=null){
                builder.append("?$function/${mode.modeId}")
                // Edge modes write longEdge as `/w/` and shortEdge as `/h/`. Sizes left null are
                // skipped.
                if(mode == QiNiuScaleMode.EDGE_LEAST || mode == QiNiuScaleMode.EDGE_LEAST_CROP || mode == QiNiuScaleMode.EDGE_MOST){
                    longEdge?.let{
                        builder.append("/w/$it")
                    }
                    shortEdge?.let {
                        builder.append("/h/$it")
                    }
                }else{
                    width?.let{
                        builder.append("/w/$it")
                    }
                    height?.let{
                        builder.append("/h/$it")
                    }
                }
            }
            builder.toString()
        } else {
            url
        }
    }

    fun toUrlString(): String {
        return qiNiuUrlString
    }

    override fun toString(): String {
        return toUrlString()
    }
}
