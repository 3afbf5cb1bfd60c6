/*
 * Base scene for paged lists that holds a ListLoader only while the view exists: it is created by
 * the subclass's bindListLoader when the view is created, and dropped when the view is destroyed.
 */
package cn.dorretix.android.base.ui.scene

import android.os.Bundle
import android.view.View

import cn.dorretix.android.arch.ui.list.load.ListLoader
import cn.dorretix.android.arch.ui.list.load.PageInfo

abstract class BaseListScene : BaseScene() {

    private var _listLoader: ListLoader? = null

    /**
     * Throws if read before onViewCreated or after onDestroyView, because the backing field is
     * only set between those two calls.
     */
    val listLoader: ListLoader
        get() = _listLoader!!

    open val pageSize = 10

    var pagerInfo = PageInfo(1, 10, 0, 0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _listLoader = bindListLoader()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _listLoader = null
    }

    protected abstract fun bindListLoader(): ListLoader

    protected abstract suspend fun loadData(page: Int, pageSize: Int)

}
