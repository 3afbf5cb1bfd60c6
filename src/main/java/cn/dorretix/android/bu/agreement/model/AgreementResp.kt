/*
 * Holds one agreement record from getAllAgreements: key, name, URL, latest version and an update
 * flag. Every field has a default, so an instance can be built without any of them. The nested
 * enum maps wire keys to constants through Moshi's @Json names.
 */
package cn.dorretix.android.bu.agreement.model

import com.squareup.moshi.Json
import java.io.Serializable

data class AgreementResp(
    val userProtocolKey: AgreementType = AgreementType.NOTHING,
    val userProtocolName: String = "",
    val userProtocolUrl: String = "",
    val latestVersion: Long = 0,
    val updateVersion: Boolean = false
) : Serializable {
    enum class AgreementType(val alias: String) {
        @Json(name = "content_protocol")
        COMMUNITY_AGREEMENT("content_protocol"),
        @Json(name = "blue_user_protocol")
        BLUE_USER_AGREEMENT("blue_user_protocol"),
        @Json(name = "family_user_protocol")
        FAMILY_USER_AGREEMENT("family_user_protocol"),
        @Json(name = "family_privacy_protocol")
        FAMILY_PRIVACY_AGREEMENT("family_privacy_protocol"),
        @Json(name = "third_protocol")
        THIRD_AGREEMENT("third_protocol"),
        @Json(name = "account_and_usage_protocol")
        ACCOUNT_AND_USAGE_PROTOCOL("account_and_usage_protocol"),
        @Json(name = "privacy_and_third_protocol")
        PRIVACY_THIRD_AGREEMENT("privacy_and_third_protocol"),
        /**
         * Default for userProtocolKey, so a record built without a key reports NOTHING.
         */
        @Json(name = "noting")
        NOTHING("noting"),
    }
}
