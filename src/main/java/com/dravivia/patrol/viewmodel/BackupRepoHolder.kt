/*
 * Creates one PatrolMissionRepository lazily on first read of repo, then returns that instance.
 */
package com.dravivia.patrol.viewmodel

import com.dravivia.base.repo.PatrolMissionRepository

object BackupRepoHolder {
    private val repoLazy = lazy { PatrolMissionRepository() }
    val repo: PatrolMissionRepository get() = repoLazy.value
}
