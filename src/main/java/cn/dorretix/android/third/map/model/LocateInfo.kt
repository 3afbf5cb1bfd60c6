/*
 * Result of one location attempt. GLocateClient fills info when result is true and exception when
 * it is false, leaving the other null.
 */
package cn.dorretix.android.third.map.model

import java.io.Serializable

class LocateInfo(val result: Boolean,
                 val info: SuccessInfo? = null,
                 val exception: FailInfo? = null) : Serializable {

    class SuccessInfo(val longitude: Double,
                      val latitude: Double,
                      val country: String?,
                      val province: String?,
                      val city: String?,
                      val street: String?,
                      val address: String?,
                      val cityCode: String?,
                      var adCode: String?) : Serializable

    /**
     * Carries the non-zero AMap error code and its message.
     */
    class FailInfo(val errorCode: Int, val errorInfo: String?) : Serializable
}
