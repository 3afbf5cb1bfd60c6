/*
 * Gson-mapped model of a retail order with its line items and their SKUs, all Serializable so a
 * whole order can be passed around as one object. Raw JSON keys are mapped through SerializedName,
 * including the lowercase enum values. statusDesc folds the payment, refund and delivery fields
 * into one display label.
 */
package cn.dorretix.order.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RetailOrder(@SerializedName("order_no") val orderNO: String,
                  @SerializedName("product_id") val id: Long,
                  @SerializedName("real_money") val realMoney: Float,
                  val type: String?,
                  val status: Status?,
                  @SerializedName("refund_status") val refundStatus: RetailOrder.RefundStatus,
                  @SerializedName("express_status") val expressStatus: RetailOrder.ExpressStatus,
                  val items: List<Item>?) : Serializable {

    val statusDesc: String
        get() {
            // Checks run in a fixed order: delivery received beats refund, and refund beats
            // payment state, so a PAID order with refund SUCCESS shows "已退款"; a null or unmatched
            // status yields "".
            return when {
                expressStatus == ExpressStatus.FINISHED//已收货
                -> "已收货"
                refundStatus == RefundStatus.SUCCESS//已退款
                -> "已退款"
                // Both not-yet-submitted and submitted orders count as unpaid.
                status == Status.NO_SUBMIT || status == Status.SUBMITTED -> "未付款"
                status == Status.PAID -> "已付款"
                status == Status.CANCELED -> "已取消"
                status == Status.CLOSED -> "已关闭"
                else -> ""
            }
        }

    enum class Status {
        @SerializedName("no_submit")
        NO_SUBMIT,
        @SerializedName("submitted")
        SUBMITTED,
        @SerializedName("paid")
        PAID,
        @SerializedName("canceled")
        CANCELED,
        @SerializedName("closed")
        CLOSED
    }

    enum class RefundStatus {
        @SerializedName("success")
        SUCCESS,
        @SerializedName("pending")
        PENDING,
        @SerializedName("rejected")
        REJECTED
    }

    enum class ExpressStatus {
        @SerializedName("waiting")
        WAITING,
        @SerializedName("finished")
        FINISHED
    }

    class Item(val id: Long,
               @SerializedName("product_id") val productId: Long,
               @SerializedName("product_name") val productName: String,
               @SerializedName("product_image") val productImage: String?,
               val money: Float,
               val sku: List<Sku>?) : Serializable {
        fun cover(): String {
            if (productImage.isNullOrEmpty()) return ""
            return if (productImage.startsWith("http"))
                productImage else "https://cdn.example" + productImage
        }
    }

    class Sku(val id: Long,
              val name: String) : Serializable
}
