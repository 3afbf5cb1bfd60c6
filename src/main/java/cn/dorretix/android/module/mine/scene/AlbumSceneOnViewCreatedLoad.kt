/*
 * Starts loading the album list by passing the scene's list loader and async scope to listLoad on
 * the binding's state view.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.arch.ui.loader.listLoad
import cn.dorretix.android.bu.user.state.AlbumState
import kotlinx.coroutines.flow.FlowCollector

class AlbumSceneOnViewCreatedLoad(private val scene: AlbumScene) : suspend (FlowCollector<AlbumState>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<AlbumState>) {
        scene.binding.state.listLoad(scene.listLoader, scene.asyncScope)
    }

}
