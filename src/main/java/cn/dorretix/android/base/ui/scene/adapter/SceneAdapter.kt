/*
 * Places scenes when a page's view is attached, not when it is bound. containers records which
 * container id each added scene occupies, so the old scene is taken out of a container before a
 * new one goes in.
 */
package cn.dorretix.android.base.ui.scene.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.group.UserVisibleHintGroupScene

/**
 * A RecyclerView/ViewPager2 adapter whose pages are child scenes of [scene], each placed in its
 * page's container.
 */
abstract class SceneAdapter(private val scene: GroupScene) : RecyclerView.Adapter<SceneViewHolder>() {
    private val containers = HashMap<Scene, Int>()

    abstract fun createScene(position: Int): UserVisibleHintGroupScene

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SceneViewHolder.create(parent)

    override fun onBindViewHolder(holder: SceneViewHolder, position: Int) {}

    /**
     * A page's scene is added once its container is in the view tree, and moved when the page comes
     * back in another container.
     */
    override fun onViewAttachedToWindow(holder: SceneViewHolder) {
        // createScene runs on every attach; the check below skips work only when it returns a
        // scene already recorded in this container.
        val child = createScene(holder.bindingAdapterPosition)
        val id = holder.getContainer().id
        if (containers[child] == id) return
        if (scene.isAdded(child)) scene.remove(child)
        // Whatever scene last used this container is removed and forgotten first.
        containers.entries.firstOrNull { it.value == id }?.key?.let {
            scene.remove(it)
            containers.remove(it)
        }
        // The tag joins the scene's class name and its position with #.
        scene.add(id, child, "${child.javaClass.name}#${holder.bindingAdapterPosition}")
        containers[child] = id
    }
}
