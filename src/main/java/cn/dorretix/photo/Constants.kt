/*
 * Shared request codes for scan and camera launches, and the key for the QR result extra.
 */
package cn.dorretix.photo

object Constants {

    const val REQUEST_CODE_SCAN_CODE = 10000

    const val REQUEST_CODE_CAMERA = 10001

    const val EXTRA_QR_CODE = "extra_qr_code"
}
