/*
 * Function object that takes a nullable SampleEntity list and ignores it.
 */
package com.elranix.lib_base.base.ui

import com.elranix.lib_base.data.db.SampleEntity

class NoOpSampleListConsumer : (List<SampleEntity>?) -> Unit {
    override fun invoke(list: List<SampleEntity>?) {

    }
}
