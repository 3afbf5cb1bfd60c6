/*
 * Holds a user's contact, birthday, name, phone and sex as strings, plus a numeric id and
 * gestational week. Every field has a default, so the class can be built with no arguments.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class UserInfo(
        /**
         * 联系方式
         */
        val contact: String = "",
        /**
         * 孕周
         */
        val gestationalWeek: Int = 0,
        /**
         * 用户生日
         */
        val userBirthday: String = "",
        /**
         * 用户Id
         */
        val userId: Long = 0,
        /**
         * 用户昵称
         */
        val userName: String = "",
        /**
         * 用户手机号
         */
        val userPhone: String = "",
        /**
         * 用户性别
         */
        val userSex: String = ""
) : Serializable
