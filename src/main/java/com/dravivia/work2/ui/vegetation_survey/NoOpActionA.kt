/*
 * Function object that takes no arguments and does nothing when invoked.
 */
package com.dravivia.work2.ui.vegetation_survey

object NoOpActionA : () -> Unit {
    override fun invoke() = Unit
}
