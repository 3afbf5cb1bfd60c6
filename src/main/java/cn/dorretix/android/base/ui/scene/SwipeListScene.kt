/*
 * List scene whose loader is a SwipeListLoader, combining a subclass's refresh layout,
 * RecyclerView and infinite flag with this scene's paging state and loadData.
 */
package cn.dorretix.android.base.ui.scene

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.dorretix.android.arch.ui.list.load.ListLoader
import cn.dorretix.android.arch.ui.list.load.SwipeListLoader

/**
 * [com.bytedance.scene.Scene] 列表基类
 * */
abstract class SwipeListScene : BaseListScene() {

    override fun bindListLoader(): ListLoader {
        // The triple's order is the refresh layout, the RecyclerView, then the infinite flag.
        val (swipeRefreshLayout, recyclerView, infinite) = swipeLoaderParams()
        return object : SwipeListLoader(
            swipeRefreshLayout, recyclerView,
            lifecycleScope, infinite
        ) {
            // Getters, not copies: the loader reads pagerInfo and pageSize on each access, so
            // reassigning them takes effect without rebinding.
            override val info get() = pagerInfo
            override val pageSize get() = this@SwipeListScene.pageSize
            override suspend fun load(page: Int, pageSize: Int) {
                this@SwipeListScene.loadData(page, pageSize)
            }
        }
    }

    protected abstract fun swipeLoaderParams(): Triple<SwipeRefreshLayout, RecyclerView, Boolean>

}
