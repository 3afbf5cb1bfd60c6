/*
 * Stateless singleton factory that returns a new AlbumAdapter on every call.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.module.mine.adapter.AlbumAdapter

internal data object AlbumSceneAlbumAdapter : () -> AlbumAdapter {

    override fun invoke() = AlbumAdapter()

}
