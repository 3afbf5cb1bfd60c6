/*
 * Shows the empty scene for one specific error code and ignores all others.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.arch.http.ApiError

/**
 * 处理错误
 */
internal fun PackageDetailScene.handleRequestError(error: ApiError) {
    if (error.code == "43369365507") {
        loadNoneScene()
    }
}
