/*
 * Saves a picked birthday on the adapter, then rebinds adapter position 1.
 */
package cn.dorretix.android.module.product.adapter

import java.time.LocalDate

internal class BirthdaySelectAction(
    private val adapter: SubmitOrderAdapter
) : (LocalDate) -> Unit {
    override fun invoke(birthday: LocalDate) {
        adapter.birthday = birthday
        adapter.notifyItemChanged(1)
    }
}
