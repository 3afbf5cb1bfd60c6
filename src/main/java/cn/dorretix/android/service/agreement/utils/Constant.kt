/*
 * Fixed in-app route string and the web page addresses for the agreement, privacy, third-party
 * list, community, recommendation, personal info list and account cancellation pages.
 */
package cn.dorretix.android.service.agreement.utils

object Constant {

    /**
     * A custom scheme route, unlike the web addresses below.
     */
    const val ROUTE_APP_WEB = "mainto://app/web"
    const val SERVICE_AGREEMENT_URL = "https://m.app.example/index.html#/protocol"
    const val PRIVACY_AGREEMENT_URL = "https://m.app.example/index.html#/privacyAgreement"
    const val THIRD_INFO_COLLECT_LIST_URL = "https://m.app.example/index.html#/thirdPartyList"
    const val CONTENT_PROTOCOL_URL = "https://m.app.example/index.html#/communityProtocol"

    const val PERSONALIZED_RECOMMENDATION_URL =
        "https://m.app.example/index.html#/recommendText"

    const val USER_INFO_COLLECT_LIST_URL = "https://m.app.example/index.html#/personalInfoList"
    const val CANCEL_ACCOUNT_URL = "https://m.app.example/index.html#/accountCancel/phone"
}
