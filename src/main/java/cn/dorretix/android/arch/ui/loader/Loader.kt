/*
 * Two extension functions switch a StateView between loading, then empty or content, or error,
 * around a data fetch. load runs the work in the caller's coroutine and asks isEmpty afterwards.
 * listLoad launches in the given scope, fetches page 1 through the ListLoader, then reads the
 * loader's isEmpty. Any Exception thrown along the way shows the error view.
 */
package cn.dorretix.android.arch.ui.loader

import cn.dorretix.android.arch.ui.list.load.ListLoader
import cn.dorretix.android.arch.ui.widget.StateView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun StateView.load(
    isEmpty: () -> Boolean,
    showLoading: Boolean = false,
    function: suspend () -> Unit
) {
    if (showLoading) {
        showLoading()
    }
    try {
        function()
        if (isEmpty()) {
            showEmpty()
        } else {
            showContent()
        }
    } catch (e: Exception) {
        showError()
    }
}

fun StateView.listLoad(
    listLoader: ListLoader,
    scope: CoroutineScope,
    showLoading: Boolean = false
) {
    scope.launch {
        if (showLoading) {
            showLoading()
        }
        try {
            val pageSize = listLoader.pageSize
            // If a load is already running, no new request is made, but the state is still chosen
            // from the loader's current isEmpty.
            if (!listLoader.isLoading) {
                listLoader.isLoading = true
                try {
                    listLoader.load(1, pageSize)
                } finally {
                    listLoader.isLoading = false
                }
                // Only reached on success; isLoading is cleared whether load succeeds or throws.
                listLoader.onLoadEnd()
            }
            if (listLoader.isEmpty) {
                showEmpty()
            } else {
                showContent()
            }
        } catch (e: Exception) {
            showError()
        }
    }
}
