/*
 * Runs the stored block when the store-busy tip's know button is pressed.
 */
package cn.dorretix.android.module.product.scene

internal class StoreBusyKnowClick(private val block: () -> Unit) : () -> Unit {
    override fun invoke() { block() }
}
