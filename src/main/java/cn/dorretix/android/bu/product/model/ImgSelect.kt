package cn.dorretix.android.bu.product.model

import java.io.Serializable

/**
 * 文件的排序规则
 * */
data class ImgSelect(
        /**
         * 排序的文件名,顺序为从分组里面的上到下，不包含前面的路径，只是文件名
         * */
        val imgForSelect: String = "",
        /**
         * 文件host
         * */
        val host: String = ""
) : Serializable
