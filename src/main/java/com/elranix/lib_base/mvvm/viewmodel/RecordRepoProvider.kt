/*
 * Supplies a new RecordRepository instance on every invoke call.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.dravivia.base.repo.RecordRepository

internal object RecordRepoProvider : () -> RecordRepository {
    override fun invoke() = RecordRepository()
}
