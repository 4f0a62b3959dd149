/*
 * Supplies a new FormRecordDao on each call, for use with lazy.
 */
package com.elranix.lib_base.repository

import app.dao.FormRecordDao

object ProjectRecordDaoFactory:()->FormRecordDao {

    override fun invoke(): FormRecordDao {
        return FormRecordDao()
    }

}
