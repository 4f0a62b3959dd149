package com.lanlemex.species.ui

import app.form.CheckedValue
import sample.SampleEntity2

class SampleIdMatcher(private val fragment: SelectorFragment,private val position: Int) : (String) -> Boolean {
    /**
     * 判断 id 是否为指定位置标本的 id
     */
    override fun invoke(id: String): Boolean {
        val data: CheckedValue<SampleEntity2> = fragment.sampleAdapter!!.data[position]
        return id == data.data.sampleId
    }
}
