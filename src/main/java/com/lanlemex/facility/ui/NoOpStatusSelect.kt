/*
 * Ignores its position and item; serves as the popup's second selection callback.
 */
package com.lanlemex.facility.ui

import com.elranix.lib_base.data.ormlite_db.table.SystemDict

object NoOpStatusSelect : Function2<Int, SystemDict?, Unit> {
    override fun invoke(position: Int, bean: SystemDict?) {
    }
}
