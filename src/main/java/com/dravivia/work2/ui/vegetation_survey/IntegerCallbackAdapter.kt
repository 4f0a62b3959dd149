/*
 * Lets a callback that takes only a value be used where an (index, value) callback is expected.
 */
package com.dravivia.work2.ui.vegetation_survey

/**
 * 舍弃第一个参数
 */
internal class IntegerCallbackAdapter(private val callback: Function1<Int?, Unit>) : Function2<Int, Int?, Unit> {
    override fun invoke(index: Int, value: Int?) {
        callback.invoke(value)
    }
}
