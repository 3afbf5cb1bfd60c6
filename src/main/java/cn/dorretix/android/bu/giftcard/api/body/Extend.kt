/*
 * Buyer name, identity and phone for a purchase, with optional company name, code and address.
 */
package cn.dorretix.android.bu.giftcard.api.body

import java.io.Serializable

class Extend(
    val userName: String,
    val userIdentity: String,
    val userPhone: String,
    val compName: String? = null,
    val compCode: String? = null,
    val compAddress: String? = null,
) : Serializable
