/*
 * Function object that takes an index and a string and ignores both.
 */
package com.dravivia.work2.ui.vegetation_survey

object NoOpIndexedStringAction : (Int, String?) -> Unit {
    override fun invoke(index: Int, value: String?) = Unit
}
