/*
 * Passes an AlbumState's mineDisplayAlbum to MineScene's renderAlbum and reads nothing else.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.bu.user.state.AlbumState

internal fun MineScene.handleAlbumState(state: AlbumState) {
    renderAlbum(state.mineDisplayAlbum)
}
