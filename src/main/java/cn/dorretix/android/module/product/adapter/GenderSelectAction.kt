/*
 * Stores the chosen gender on the adapter, then rebinds adapter position 1.
 */
package cn.dorretix.android.module.product.adapter

import cn.dorretix.android.base.model.Gender

internal class GenderSelectAction(
    private val adapter: SubmitOrderAdapter
) : (Gender) -> Unit {

    override fun invoke(gender: Gender) {
        adapter.gender = gender
        adapter.notifyItemChanged(1)
    }
}
