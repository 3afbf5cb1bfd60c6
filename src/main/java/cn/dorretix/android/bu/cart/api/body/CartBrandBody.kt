/*
 * Single-field body sent to markReadCartBrand for one brand.
 */
package cn.dorretix.android.bu.cart.api.body

import java.io.Serializable

class CartBrandBody(val brand: String) : Serializable
