/*
 * Suspends while albumStore's action runs getMinePhotos within an AlbumStore scope.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.bu.user.state.AlbumStore

internal suspend fun MineScene.loadMinePhotos() {
    with(AlbumStore) {
        albumStore.action.getMinePhotos()
    }
}
