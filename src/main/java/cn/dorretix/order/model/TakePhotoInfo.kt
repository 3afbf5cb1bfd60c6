/*
 * Gson-mapped choice of take type, SELF or POST, with an optional address; both may be null.
 */
package cn.dorretix.order.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TakePhotoInfo(
        @SerializedName("take_type") val takeType: Type?,
        val address: Address?
) : Serializable {

    enum class Type {
        @SerializedName("self") SELF,
        @SerializedName("post") POST
    }

    /**
     * Province, city and area are held as Long values, while the detail and contact fields may be
     * null.
     */
    class Address(
            val id:Long,
            @SerializedName("serial_no") val serialNO:String,
            val province: Long,
            val city: Long,
            val area: Long,
            val detail: String?,
            val name: String?,
            val phone: String?,
            @SerializedName("post_num") val postNum: String?
    ) : Serializable
}
