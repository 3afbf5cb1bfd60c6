/*
 * Product tip configuration holding the limited products, a sort value, and title, image and toast
 * tips. Each tip carries an optional time window and city lists. The companion functions decide
 * whether one such tip applies now and in the current city. Callers pass a tip's startTime/endTime
 * and limitCity/expectCity to them.
 */
package cn.dorretix.booking.model

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ProdTip(
    val limitProdId: List<Long>?,
    val sort:Int,
    val specialExplanation: SpecialExplanation?,
    ) :Serializable{

    class SpecialExplanation(
        val title: List<TitleTip>?,
        val img: List<ImgTip>?,
        val toastTip: List<ToastTip>?
        ):Serializable

    //产品特殊提醒显示的数据
    class TitleTip(val id: Long,
                   val startTime: String?,
                   val endTime: String?,
                   val limitCity:List<Long>?,
                   val expectCity:List<Long>?,
                   val text:List<String>?,
                   val infoTip: List<String>?
        ): Serializable
    class ImgTip(
        val id:Long,
        val startTime: String?,
        val endTime: String?,
        val limitCity:List<Long>?,
        val expectCity:List<Long>?,
        val tipType:String,
        val url:String?,
        val imgTipExplain:String?
    ):Serializable

    //Toast提示
    class ToastTip(val id: Long,
                   val startTime: String?,
                   val endTime: String?,
                   val limitCity:List<Long>?,
                   val expectCity:List<Long>?,
                   val toastText:String?,
        ): Serializable
    companion object{
        /**
         * A missing or empty bound is not checked, and both missing means always enabled. Times
         * are parsed in the default time zone. Text that does not match the pattern makes parse
         * throw ParseException, which is not caught here.
         */
        fun isTimeEnable(startTime:String?,endTime:String?): Boolean {
            if (startTime.isNullOrEmpty() && endTime.isNullOrEmpty()){
                return true
            }
            if (!startTime.isNullOrEmpty()){
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val st = sdf.parse(startTime)?: return false
                val c = Calendar.getInstance()
                c.time = st
                // Now strictly before start fails, so a start one hour ahead gives false while a
                // start equal to now passes.
                if (Calendar.getInstance().before(c)){
                    return false
                }
            }
            if (!endTime.isNullOrEmpty()){
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val st = sdf.parse(endTime)?:return false
                val c = Calendar.getInstance()
                c.time = st
                // Now strictly after end fails, so the end moment itself is still enabled.
                if (Calendar.getInstance().after(c)){
                    return false
                }
            }
            return true
        }

        /**
         * No city always gives false. expectCity is checked before limitCity, so it overrides it.
         * With limit [1,2] and expect [2], city 2 gives true, city 1 gives false, and city 3, in
         * neither list, gives true.
         */
        fun isCityEnable(limitCity: List<Long>?, expectCity: List<Long>?, curCityId: Long?):Boolean{
            if (curCityId == null) return false//比如没有地址容错
            if (limitCity.isNullOrEmpty() && expectCity.isNullOrEmpty()){
                return true
            }
            if (!expectCity.isNullOrEmpty() && expectCity.contains(curCityId)){

                return true

            }
            if (!limitCity.isNullOrEmpty() && limitCity.contains(curCityId)){
                return false
            }
            return true
        }
    }

}
