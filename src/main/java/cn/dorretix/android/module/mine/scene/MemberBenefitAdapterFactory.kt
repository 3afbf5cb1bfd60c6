/*
 * Supplies a new MemberBenefitAdapter on each invocation, wherever a no-argument function is
 * expected.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.module.mine.adapter.MemberBenefitAdapter

internal object MemberBenefitAdapterFactory : () -> MemberBenefitAdapter {
    override fun invoke(): MemberBenefitAdapter {
        return MemberBenefitAdapter()
    }
}
