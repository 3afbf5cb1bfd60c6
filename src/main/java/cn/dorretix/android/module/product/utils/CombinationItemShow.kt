/*
 * Display item for a product or sub-package entry, with custom-selection flags.
 */
package cn.dorretix.android.module.product.utils

data class CombinationItemShow(val name: String, val img: String, val isSubPackage: Boolean, val prodId: Long = -1, val subPackageId: Long = -1) {
    var canCustomSelected = false
    var isCustomSelected = false

    /**
     * Sub-package ranks first, e.g. subPackageId 2, prodId 5 gives 20005.
     */
    val sort: Long
        get() = subPackageId * 10000 + prodId
}
