package com.dravivia.patrol.viewmodel

import com.dravivia.base.repo.PatrolMissionRepository

/** Lazily created PatrolMissionRepository shared within this package. */
object PatrolRepoHolder {
    /**
     * Default lazy is synchronized, so only one repository is ever created.
     */
    private val repoLazy = lazy { PatrolMissionRepository() }
    val repo: PatrolMissionRepository  get() = repoLazy.value
}
