/*
 * Keeps the web addresses of the user agreement pages in the KV key-value store under fixed keys,
 * so an address that has been set survives restarts. Each property's setter saves the new address
 * to the store. Each getter reads the store on every access and returns a built-in default address
 * when the stored text is blank. The account-and-usage rules address has no default. Reads go
 * through KV rather than the backing field.
 */
package cn.dorretix.android.service.agreement.cask

import cn.dorretix.android.arch.utils.store.KV

object UserAgreementCask {

    /** 服务协议 */
    private const val SERVICE_AGREEMENT_URL = "service_agreement"
    /** 隐私政策 */
    private const val PRIVACY_AGREEMENT_URL = "privacy_agreement"
    /** 第三方信息清单 */
    private const val THIRD_INFO_COLLECT_LIST_URL = "third_info_list"
    /** 帐号及使用规则 */
    private const val ACCOUNT_AND_USAGE_PROTOCOL = "account_and_usage_protocol"
    /** 社区内容管理规范*/
    private const val CONTENT_PROTOCOL_URL = "content_protocol"

    /** 服务协议地址 */
    @Volatile
    var serviceAgreementUrl: String = ""
        get() {
            // The store is read on each access with an empty default, so an address written by the
            // setter is seen on the next read. The backing field is not consulted here.
            val text: String = KV[SERVICE_AGREEMENT_URL, ""]
            // isBlank covers both a missing key and whitespace-only text; for example, a stored "
            // " still yields the built-in default.
            return if (text.isBlank()) {
                "https://m.haimati.cn/index.html#/protocol"
            } else {
                text
            }
        }
        set(url) {
            // The backing field is updated first, then the same value is persisted under the
            // matching key, which is what later reads use.
            field = url
            KV.edit { putString(SERVICE_AGREEMENT_URL, field) }
        }

    /** 隐私政策地址 */
    @Volatile
    var privacyAgreementUrl: String = ""
        get() {
            val text: String = KV[PRIVACY_AGREEMENT_URL, ""]
            return if (text.isBlank()) {
                "https://m.haimati.cn/index.html#/privacyAgreement"
            } else {
                text
            }
        }
        set(url) {
            field = url
            KV.edit { putString(PRIVACY_AGREEMENT_URL, field) }
        }

    /** 第三方信息清单地址 */
    @Volatile
    var thirdAgreementUrl: String = ""
        get() {
            val text: String = KV[THIRD_INFO_COLLECT_LIST_URL, ""]
            return if (text.isBlank()) {
                "https://m.haimati.cn/index.html#/thirdPartyList"
            } else {
                text
            }
        }
        set(url) {
            field = url
            KV.edit { putString(THIRD_INFO_COLLECT_LIST_URL, field) }
        }

    /** 帐号及使用规则地址 */
    @Volatile
    var accountAndUsageProtocolUrl: String = ""
        get() {
            val text: String = KV[ACCOUNT_AND_USAGE_PROTOCOL, ""]
            // No fallback address here: a blank stored value comes back as an empty string, so
            // callers opening this page must cope with that.
            return if (text.isBlank()) {
                ""
            } else {
                text
            }
        }
        set(url) {
            field = url
            KV.edit { putString(ACCOUNT_AND_USAGE_PROTOCOL, field) }
        }

    /** 社区内容管理规范地址 */
    @Volatile
    var contentProtocolUrl: String = ""
        get() {
            val text: String = KV[CONTENT_PROTOCOL_URL, ""]
            // Same fallback rule as the other addresses: blank stored text gives the built-in
            // community content page.
            return if (text.isBlank()) {
                "https://m.haimati.cn/index.html#/communityProtocol"
            } else {
                text
            }
        }
        set(url) {
            field = url
            KV.edit { putString(CONTENT_PROTOCOL_URL, field) }
        }

}
