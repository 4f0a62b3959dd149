/*
 * Takes a nullable list of dictionary entries and discards it.
 */
package com.dravivia.work2.ui.bird

import com.elranix.lib_base.data.ormlite_db.table.SystemDict

internal object NoOpListConsumer : (List<SystemDict>?) -> Unit {
    override fun invoke(dicts: List<SystemDict>?) {
    }
}
