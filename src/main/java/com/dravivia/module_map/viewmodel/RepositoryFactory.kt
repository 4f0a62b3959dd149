/*
 * Acts as a factory function that creates a new SampleRepository on every invocation.
 */
package com.dravivia.module_map.viewmodel

import com.dravivia.base.repo.SampleRepository

object RepositoryFactory : (() -> SampleRepository) {
  override fun invoke(): SampleRepository {
    return SampleRepository()
  }
}
