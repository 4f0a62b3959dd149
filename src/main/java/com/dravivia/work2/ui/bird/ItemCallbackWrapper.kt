package com.dravivia.work2.ui.bird

import com.elranix.lib_base.data.ormlite_db.table.SystemDict

internal class ItemCallbackWrapper (private val callBack: (SystemDict?) -> Unit)
    : Function2<Int, SystemDict?, Unit> {
    /**
     * The index is dropped; only the item reaches callBack.
     */
    override fun invoke(index: Int, dict: SystemDict?) {
        callBack(dict)
    }
}
