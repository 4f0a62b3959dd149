/*
 * Passes only the first entry of a list to the wrapped callback, and an empty list calls nothing.
 */
package com.dravivia.work2.ui.vegetation_survey

import com.elranix.lib_base.data.ormlite_db.table.SystemDict

class FirstItemCallback(
    private val callback: (SystemDict) -> Unit
) : (List<SystemDict>) -> Unit {
    override fun invoke(list: List<SystemDict>) {
        list.firstOrNull()?.let(callback)
    }
}
