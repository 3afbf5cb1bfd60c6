/*
 * Wraps each page in a new FrameLayout that is built by create().
 */
package cn.dorretix.android.base.ui.scene.adapter

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

class SceneViewHolder private constructor(
    container: FrameLayout
) : RecyclerView.ViewHolder(container) {
    companion object {
        fun create(parent: ViewGroup): SceneViewHolder {
            val container = FrameLayout(parent.context)
            // -1 is MATCH_PARENT, so the container fills its parent in both directions.
            container.layoutParams = ViewGroup.LayoutParams(-1, -1)
            // Each container gets a distinct generated id.
            container.id = ViewCompat.generateViewId()
            // With saving off, the container's view state is never saved or restored.
            container.isSaveEnabled = false
            return SceneViewHolder(container)
        }
    }

    fun getContainer() = itemView as FrameLayout
}
