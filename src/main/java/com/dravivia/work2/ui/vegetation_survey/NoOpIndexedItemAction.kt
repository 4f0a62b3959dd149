/*
 * Function object that takes an index and a dictionary entry and ignores both.
 */
package com.dravivia.work2.ui.vegetation_survey

import com.elranix.lib_base.data.ormlite_db.table.SystemDict

object NoOpIndexedItemAction : (Int, SystemDict?) -> Unit {
    override fun invoke(index: Int, item: SystemDict?) = Unit
}
