/*
 * Tag-based helpers for GroupScene. The show, hide and remove helpers look up a child by tag and
 * do nothing when none matches. replace swaps the scene under a tag while keeping the old scene's
 * visibility.
 */
package com.bytedance.scene.ktx

import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene

fun GroupScene.show(tag: String) {
    findSceneByTag(tag)?.let {
        show(it)
    }
}

fun GroupScene.hide(tag: String) {
    findSceneByTag(tag)?.let {
        hide(it)
    }
}

fun GroupScene.remove(tag: String) {
    findSceneByTag(tag)?.let {
        remove(it)
    }
}

fun GroupScene.addAndHide(viewId: Int, scene: Scene, tag: String) {
    // Add and hide are wrapped in one transaction, so they are committed together.
    beginTransaction()
    add(viewId, scene, tag)
    hide(scene)
    commitTransaction()
}

@JvmOverloads
fun GroupScene.replace(
    viewId: Int,
    scene: Scene,
    tag: String,
    animationResId: Int = 0
) {
    val currentScene = findSceneByTag(tag)

    // If this instance is already under the tag, there is nothing to do. Otherwise, a scene
    // already added elsewhere is removed so it can be re-added under this tag.
    if (currentScene == scene) return
    if (isAdded(scene)) {
        remove(scene)
    }
    if (currentScene == null) {
        add(viewId, scene, tag, animationResId)
        return
    }
    // A hidden old scene is replaced by a hidden new one through addAndHide, which does not use
    // animationResId.
    if (isShow(currentScene)) {
        remove(currentScene)
        add(viewId, scene, tag, animationResId)
    } else {
        remove(currentScene)
        addAndHide(viewId, scene, tag)
    }
}
