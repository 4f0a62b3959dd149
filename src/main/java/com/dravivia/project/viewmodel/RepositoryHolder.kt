/*
 * Lazily creates one shared SampleRepository on the first getRepository call, then reuses it.
 */
package com.dravivia.project.viewmodel

import com.dravivia.base.repo.SampleRepository

private val repositoryLazy: Lazy<SampleRepository> = lazy { SampleRepository() }

fun getRepository(): SampleRepository {
    return repositoryLazy.value
}
