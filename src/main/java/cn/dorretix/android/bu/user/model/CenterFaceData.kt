package cn.dorretix.android.bu.user.model

import java.io.Serializable

/**
 * @Description: 人脸位置信息
 */
data class CenterFaceData(val dx: Int = 0,
                          val dy: Int = 0,
                          val ratio: Float = 1.0f,
                          val tempH: Int = 0,
                          val tempW: Int = 0,
                          val imgH: Int = 0,
                          val imgW: Int = 0) : Serializable
