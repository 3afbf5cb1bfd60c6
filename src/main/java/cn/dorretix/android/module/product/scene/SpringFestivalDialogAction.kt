/*
 * Invokes the given callback with true each time it is called.
 */
package cn.dorretix.android.module.product.scene

internal class SpringFestivalDialogAction(
    private val block: (needChangeAppointment: Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        block.invoke(true)
    }
}
