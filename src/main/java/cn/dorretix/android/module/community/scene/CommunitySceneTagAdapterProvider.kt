/*
 * Holds a lambda that creates a CommunityTagAdapter each time it is called.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.module.community.adapter.CommunityTagAdapter

/**
 * Callers get a new adapter per call, never a shared one.
 */
internal val CommunitySceneTagAdapterProvider = {
    CommunityTagAdapter()
}
