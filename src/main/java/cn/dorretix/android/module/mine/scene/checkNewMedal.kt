/*
 * Suspending MineScene helper whose only step is calling hasNewMedal.
 */
package cn.dorretix.android.module.mine.scene

internal suspend fun MineScene.checkNewMedal() {
    hasNewMedal()
}
