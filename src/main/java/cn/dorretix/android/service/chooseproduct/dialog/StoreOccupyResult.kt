/*
 * Routes the occupy check result: true goes straight to directBuy, and false shows the occupy tips
 * dialog instead.
 */
package cn.dorretix.android.service.chooseproduct.dialog

/**
 * 处理结果
 */
internal suspend fun ChooseProductSceneDialog.ChooseProductDialog.storeOccupyResult(res: Boolean) {
    if (res) {
        directBuy()
    } else {
        showOccupyTipsDialog()
    }
}
