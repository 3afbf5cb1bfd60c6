/*
 * Saves picked pregnant weeks on the adapter and rebinds position 1.
 */
package cn.dorretix.android.module.product.adapter

internal class PregnantWeeksSelectAction(
    private val adapter: SubmitOrderAdapter
) : (Int) -> Unit {

    override fun invoke(weeks: Int) {
        adapter.pregnantWeeks = weeks
        adapter.notifyItemChanged(1)
    }
}
