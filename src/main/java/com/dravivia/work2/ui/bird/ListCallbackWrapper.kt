/*
 * Hands a list of dictionary entries to the wrapped callBack, unchanged.
 */
package com.dravivia.work2.ui.bird

import com.elranix.lib_base.data.ormlite_db.table.SystemDict

internal class ListCallbackWrapper (private val callBack: (List<SystemDict>) -> Unit)
    : (List<SystemDict>) -> Unit {
    override fun invoke(dicts: List<SystemDict>) {
        callBack(dicts)
    }
}
