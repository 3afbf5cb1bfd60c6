/*
 * Holds an order as Gson reads it from JSON, with snake_case keys mapped to properties through
 * @SerializedName. It also holds the order's nested retail orders and its status enum. Every class
 * here implements Serializable, so a whole order, with its retail orders, can be Java-serialized
 * together.
 */
package cn.dorretix.booking.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Order(@SerializedName("order_no") val orderNo: String?, val status: Status?,
            @SerializedName("retail_order") val retailOrder: List<RetailOrder>?, @SerializedName("need_choose_cloth")
            val needChooseCloth: Int) : Serializable {

    /**
     * Each retail order carries its own order_no, separate from the parent order's, plus its
     * real_money amount.
     */
    class RetailOrder(@SerializedName("order_no") val orderNo: String, @SerializedName("real_money") val realMoney: Float) : Serializable

    enum class Status {
        /** 未提交  */
        @SerializedName("no_submit") NO_SUBMIT,
        /**
         * 已提交
         */
        @SerializedName("submitted") SUBMITTED,
        /**
         * 已取消
         */
        @SerializedName("canceled") CANCELED,
        /**
         * 待拍摄
         */
        @SerializedName("wait_shooting") WAIT_SHOOTING,
        /**
         * 作业中
         */
        @SerializedName("working") WORKING,
        /**
         * 作业完成
         */
        @SerializedName("finished") FINISHED,
        /**
         * 服务已完结
         */
        @SerializedName("service_completed") SERVICE_COMPLETED,
        /**
         * 已关闭
         */
        @SerializedName("closed") CLOSED,
        /**
         * 已退款关闭
         */
        @SerializedName("closed_by_refund") CLOSED_BY_REFUND,
        @SerializedName("closed_by_turn_out") CLOSED_BY_TURN_OUT
    }
}
