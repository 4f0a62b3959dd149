/*
 * Accepts an index and an optional dictionary entry and ignores both of them.
 */
package com.dravivia.work2.ui.bird

import com.elranix.lib_base.data.ormlite_db.table.SystemDict

internal object NoOpIndexedConsumer : Function2<Int, SystemDict?, Unit> {
    override fun invoke(index: Int, dict: SystemDict?) {
    }
}
