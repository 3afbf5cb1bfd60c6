/*
 * Collects delete events from the bus, each carrying a Long key, and removes the matching item
 * from the scene's list adapter.
 */
package cn.dorretix.android.module.community.scene

import android.view.View
import cn.dorretix.android.base.utils.BUS
import kotlinx.coroutines.flow.collectLatest

class DeleteEventListener(private val scene: MyCommunityScene) {
    suspend fun listen() {
        BUS.match<Long>("event_community_delete").collectLatest {
            scene.listAdapter.remove(it)
            // This is checked after every removal, so deleting the last item shows the empty
            // placeholder.
            if (scene.listAdapter.itemCount == 0) scene.binding.empty.root.visibility = View.VISIBLE
        }
    }
}
