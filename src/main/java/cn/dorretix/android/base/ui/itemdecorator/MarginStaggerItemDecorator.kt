/*
 * Staggered-grid decorator whose main, cross and edge spacing arguments all go straight to
 * StaggerItemDecorator in order.
 */
package cn.dorretix.android.base.ui.itemdecorator

class MarginStaggerItemDecorator(
    spaceMain: Int = 0,
    spaceCross: Int = 0,
    mainStart: Int = 0,
    mainEnd: Int = 0,
    crossStart: Int = 0,
    crossEnd: Int = 0,
    @Orientation orientation: Int = VERTICAL
) : StaggerItemDecorator(spaceMain, spaceCross, mainStart, mainEnd, crossStart, crossEnd)
