/*
 * Wraps a no-argument block, so invoking this object simply runs it.
 */
package cn.dorretix.android.module.product.scene

internal class ChangeAppointRefundBlock(private val block: () -> Unit) : () -> Unit {
    override fun invoke() { block()}
}
