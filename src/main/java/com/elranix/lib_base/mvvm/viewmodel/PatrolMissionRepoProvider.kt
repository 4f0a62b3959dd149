/*
 * Supplies a new PatrolMissionRepository instance on every invoke call.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.dravivia.base.repo.PatrolMissionRepository

internal object PatrolMissionRepoProvider : () -> PatrolMissionRepository {
    override fun invoke() = PatrolMissionRepository()
}
