/*
 * Request body for UserService.updateUserTag; every field defaults to null, so a caller can pass
 * only the fields it sets.
 */
package cn.dorretix.mine.api.requestBody

import cn.dorretix.base.model.Preference
import cn.dorretix.base.model.Usage
import java.io.Serializable

data class UserTagBody(
    val preference: List<Preference>? = null,
    val purpose: List<Usage>? = null,
    val enablePush: Boolean? = null,
) : Serializable
