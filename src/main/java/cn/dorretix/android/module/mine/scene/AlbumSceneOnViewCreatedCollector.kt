/*
 * Applies each emitted album state to the scene: page info built from the pager and page count, a
 * re-render, and the share time.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.base.ui.ext.toPageInfo
import cn.dorretix.android.base.utils.toYmdHms
import cn.dorretix.android.bu.user.state.AlbumState
import kotlinx.coroutines.flow.FlowCollector

class AlbumSceneOnViewCreatedCollector(private val scene: AlbumScene) : FlowCollector<AlbumState> {

    override suspend fun emit(value: AlbumState) {
        scene.pagerInfo = value.pager.toPageInfo(value.sumOfPager)
        scene.render(value.pager)
        // The last album with a reserveTime wins; if no album has one, lastShareTime keeps its old
        // value.
        value.orderAlbums.lastOrNull { it.reserveTime != null }?.reserveTime?.let {
            scene.lastShareTime = it.toYmdHms()
        }
    }

}
