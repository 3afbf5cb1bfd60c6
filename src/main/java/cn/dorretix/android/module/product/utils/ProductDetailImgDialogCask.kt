/*
 * Persists two image-dialog values, one for product detail and one for package detail, in the KV
 * store under fixed keys. Each property reads straight from storage. Its setter writes only when
 * the new value differs, and it also keeps the value in a volatile field.
 */
package cn.dorretix.android.module.product.utils

import cn.dorretix.android.arch.utils.store.KV

object ProductDetailImgDialogCask {
    //产品详情弹窗图片缓存地址
    private const val KEY_PRODUCT_DETAIL_IMG_DIALOG = "key_product_detail_img_dialog"

    //套餐详情弹窗图片缓存地址
    private const val KEY_PACKAGE_DETAIL_IMG_DIALOG = "key_package_detail_img_dialog"

    @Volatile
    private var cachedProductDetailImgDialog = ""

    @Volatile
    private var cachedPackageDetailImgDialog = ""

    /**
     * The getter always reads storage, and the setter compares against the stored value,
     * so a write is skipped only when storage already holds it.
     */
    var productDetailImgDialog: String
        get() {
            return KV.get(KEY_PRODUCT_DETAIL_IMG_DIALOG, "")
        }
        set(v) {
            if (KV.get(KEY_PRODUCT_DETAIL_IMG_DIALOG, "") == v) {
                return
            }
            cachedProductDetailImgDialog = v
            KV.edit() {
                putString(KEY_PRODUCT_DETAIL_IMG_DIALOG, cachedProductDetailImgDialog)
            }
        }

    /**
     * Follows the same read and skip-if-equal write as productDetailImgDialog, under the package
     * key.
     */
    var packageDetailImgDialog: String
        get() {
            return KV.get(KEY_PACKAGE_DETAIL_IMG_DIALOG, "")
        }
        set(v) {
            if (KV.get(KEY_PACKAGE_DETAIL_IMG_DIALOG, "") == v) {
                return
            }
            cachedPackageDetailImgDialog = v
            KV.edit() {
                putString(KEY_PACKAGE_DETAIL_IMG_DIALOG, cachedPackageDetailImgDialog)
            }
        }


}
