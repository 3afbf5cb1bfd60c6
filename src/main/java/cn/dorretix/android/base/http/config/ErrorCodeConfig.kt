/*
 * Lists server error codes as strings, so they compare directly with the error_code text parsed
 * from responses.
 */
package cn.dorretix.android.base.http.config

object ErrorCodeConfig {

    const val ERROR_PHONE_HAS_EXISTED: String = "101201002"
    const val ERROR_CIRCLE_NOT_EXIST: String = "44358963205"
    const val ERROR_NO_PACKAGE: String = "43369365507"
    const val ERROR_SUBMIT_ORDER_RISK: String = "60179883322"
    const val ERROR_GIFT_CARD_BUY_RISK: String = "60280545798"

    /**
     * ErrorToastInterceptor returns responses carrying any of these codes without showing a toast.
     */
    val excludeCodes = listOf(
        "401", "54089748486", "54089748496", "60179883098", ERROR_GIFT_CARD_BUY_RISK,
        ERROR_NO_PACKAGE, "43369172995", ERROR_SUBMIT_ORDER_RISK,"44342181890",ERROR_CIRCLE_NOT_EXIST
    )

}
