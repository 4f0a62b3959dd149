/*
 * Adapts a callback that takes only a dictionary entry to one that also takes an index, which it
 * drops.
 */
package com.dravivia.work2.ui.vegetation_survey

import com.elranix.lib_base.data.ormlite_db.table.SystemDict

class ItemSelectCallbackAdapter(
    private val callback: (SystemDict?) -> Unit
) : (Int, SystemDict?) -> Unit {
    override fun invoke(index: Int, item: SystemDict?) {
        callback(item)
    }
}
