/*
 * Passes the appeal body unchanged to BSC_API's account audit call and returns its result.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.bu.user.api.UserService
import cn.dorretix.android.bu.user.api.body.PhoneAppealBody

suspend fun createAccountAuditIo(body: PhoneAppealBody) =
    UserService.BSC_API.createAccountAudit(body)
