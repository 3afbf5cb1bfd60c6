/*
 * Request body for UserService.updateUserInfo; fromAccount fills it from an Account, mapping
 * avatar to headSculpture.
 */
package cn.dorretix.mine.api.requestBody

import cn.dorretix.base.model.Account
import java.io.Serializable
import java.time.LocalDate

data class UserInfoBody(
    val name: String?,
    val headSculpture: String?,
    val birth: LocalDate?,
    val sex: Account.Sex?,
    val positionId: Long?,
    val cityId: Int?,
    val email: String?,
) : Serializable {
    companion object {
        /**
         * A positionId or cityId of zero or less becomes null rather than being passed on; for
         * example, cityId 0 gives null and 12 stays 12.
         */
        fun fromAccount(account: Account) = UserInfoBody(
            account.name,
            account.avatar,
            account.birth,
            account.sex,
            account.positionId.takeIf { it > 0 },
            account.cityId.takeIf { it > 0 },
            account.email
        )
    }
}
