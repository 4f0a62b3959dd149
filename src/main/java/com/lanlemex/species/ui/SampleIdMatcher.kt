/*
 * A predicate bound to one adapter position. It returns true when the given id equals the sampleId
 * of the sample at that position in sampleAdapter.
 */
package com.lanlemex.species.ui

import app.form.CheckedValue
import sample.SampleModel

class SampleIdMatcher(private val fragment: SelectorFragment,private val position: Int) : (String) -> Boolean {
    /**
     * 判断 id 是否为指定位置标本的 id
     */
    override fun invoke(id: String): Boolean {
        // The row is read at call time, so the match follows whatever sample currently occupies
        // the position.
        val data: CheckedValue<SampleModel> = fragment.sampleAdapter!!.data[position]
        return id == data.data.sampleId
    }
}
