/*
 * Supplies a new ProjectRepository on each invocation as a zero-argument function.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.elranix.lib_base.repository.ProjectRepository

object ProjectRepoProvider : Function0<ProjectRepository> {
  override fun invoke() = ProjectRepository()
}
