/*
 * Suspend callback that, for a gray theme only, applies the scene's silence color to the header
 * entries area and article list.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.bu.home.model.AppTheme

internal class ApplyGrayTheme(private val scene: HomeScene) : suspend (AppTheme) -> Unit {
    override suspend fun invoke(appTheme: AppTheme) {
        if (appTheme.isGray) {
            scene.setViewSilenceColor(scene.binding.header.flEntries)
            scene.setViewSilenceColor(scene.binding.header.rvArticles)
        }
    }
}
