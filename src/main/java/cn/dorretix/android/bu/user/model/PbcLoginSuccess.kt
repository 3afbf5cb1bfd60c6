/*
 * Wraps one snake_case access_token string; as a plain class it has no data-class equals or copy.
 */
package cn.dorretix.android.bu.user.model

import java.io.Serializable

class PbcLoginSuccess(
    val access_token: String
) : Serializable
