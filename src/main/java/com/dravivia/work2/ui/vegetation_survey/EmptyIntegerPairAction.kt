/*
 * Shared callback taking an Int and a nullable Int that ignores both.
 */
package com.dravivia.work2.ui.vegetation_survey

/**
 * 不执行任何操作
 */
internal object EmptyIntegerPairAction : Function2<Int, Int?, Unit> {
    override fun invoke(p1: Int, p2: Int?) {}
}
