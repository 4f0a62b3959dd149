/*
 * Exposes one SampleRepository, created lazily by RepositoryFactory on first access and reused
 * afterwards.
 */
package com.dravivia.module_map.viewmodel

import com.dravivia.base.repo.SampleRepository

object RepositoryHolder {

  private val repositoryLazy = lazy(RepositoryFactory)
  val repository: SampleRepository
    get() = obtainRepository()

  private fun obtainRepository() = repositoryLazy.value
}
