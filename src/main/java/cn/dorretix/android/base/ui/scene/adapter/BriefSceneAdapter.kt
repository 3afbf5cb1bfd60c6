/*
 * Serves a replaceable list of scenes: setScenes swaps the backing list and notifies observers,
 * createScene returns the stored instance at a position, and the item count is the list size.
 */
package cn.dorretix.android.base.ui.scene.adapter

import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.group.UserVisibleHintGroupScene

open class BriefSceneAdapter(scene: GroupScene) : SceneAdapter(scene) {
    private val data = ArrayList<UserVisibleHintGroupScene>()

    fun setScenes(list: List<UserVisibleHintGroupScene>) {
        data.clear()
        data.addAll(list)
        this.notifyDataSetChanged()
    }

    override fun createScene(position: Int): UserVisibleHintGroupScene {
        return data[position]
    }

    override fun getItemCount(): Int = data.size
}
