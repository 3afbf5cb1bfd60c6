/*
 * Scene that creates a PermissionHandler with each new view, letting subclasses configure and
 * request a permission in one call.
 */
package cn.dorretix.android.base.ui.scene

import android.os.Bundle
import android.view.View

import cn.dorretix.android.base.ui.utils.PermissionHandler

/**
 * [Scene] 基类
 * */
open class PermissionScene : ViewBindScene() {

    lateinit var permissionHandler: PermissionHandler

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        permissionHandler = PermissionHandler(this)
    }

    fun permit(permission: String, requestAlert: Boolean = true, block: PermissionHandler.() -> Unit) {
        // The block runs first, so anything it configures on the handler is in place before
        // request; this needs onViewCreated to have run.
        block(permissionHandler)
        permissionHandler.request(permission, requestAlert)
    }

}
