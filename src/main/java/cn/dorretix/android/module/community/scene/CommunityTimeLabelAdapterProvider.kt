/*
 * Acts as a no-argument factory that returns a new time-label adapter each time it is invoked.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.module.community.adapter.CommunityTimeLabelAdapter
import kotlin.jvm.functions.Function0

internal object CommunityTimeLabelAdapterProvider : Function0<CommunityTimeLabelAdapter> {
    override fun invoke(): CommunityTimeLabelAdapter = CommunityTimeLabelAdapter()
}
