/*
 * A stateless function object that ignores its call and always answers false.
 */
package cn.dorretix.android.module.home.scene

internal object AlwaysFalse : () -> Boolean {

    override fun invoke() = false

}
