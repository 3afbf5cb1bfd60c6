/*
 * Acts as a no-argument factory that builds a new related-product adapter on every call, so
 * callers never share one instance.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.module.community.adapter.CommunityRelativeProductAdapter
import kotlin.jvm.functions.Function0

internal object CommunityRelativeProductAdapterProvider :
    Function0<CommunityRelativeProductAdapter> {
    override fun invoke(): CommunityRelativeProductAdapter = CommunityRelativeProductAdapter()
}
