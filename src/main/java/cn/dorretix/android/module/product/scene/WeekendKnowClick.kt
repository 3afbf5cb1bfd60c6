/*
 * Runs the stored block when the weekend tip's know button is pressed.
 */
package cn.dorretix.android.module.product.scene

internal class WeekendKnowClick(private val block: () -> Unit) : () -> Unit {
    override fun invoke() { block() }
}
