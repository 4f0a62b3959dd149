/*
 * Shared callback with no parameters that does nothing when invoked.
 */
package com.dravivia.work2.ui.vegetation_survey

/**
 * 不执行任何操作
 */
internal object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
