/*
 * Callback for a position and dictionary pick that ignores both.
 */
package com.dravivia.module_work.ui.device

import com.elranix.lib_base.data.ormlite_db.table.SystemDict

object DicSelectNoop : (Int, SystemDict?) -> Unit {
    override fun invoke(position: Int, dict: SystemDict?) {
    }
}
