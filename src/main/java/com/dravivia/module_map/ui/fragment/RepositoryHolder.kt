/*
 * Creates one SampleRepository on first request and returns that same instance afterwards.
 */
package com.dravivia.module_map.ui.fragment

import com.dravivia.base.repo.SampleRepository

private val repository: SampleRepository by lazy { SampleRepository() }

fun getRepositoryInstance(): SampleRepository {
    return repository
}
