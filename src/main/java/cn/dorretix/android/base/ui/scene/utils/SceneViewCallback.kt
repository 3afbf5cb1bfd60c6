/*
 * Callbacks for creating a scene's view and for dropping references once that view is destroyed.
 */
package cn.dorretix.android.base.ui.scene.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface SceneViewCallback {

    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View

    fun onDestroyView()

}
