/*
 * Serializable pair of student flags; callers must pass both, since neither has a default.
 */
package cn.dorretix.android.bu.user.model

import java.io.Serializable

data class IsStudentCoupon(
        val isStudentMember: Boolean,
        val isStudentPreferential: Boolean) : Serializable
