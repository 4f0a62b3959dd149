/*
 * Gives the module one shared SampleRepository, built on first access through the lazy delegate
 * and reused on every later call.
 */
package com.dravivia.module_mine.viewmodel

import com.dravivia.base.repo.SampleRepository

val repoLazy = lazy { SampleRepository() }

fun getRepository(): SampleRepository {
    return lazyRepository()
}

fun lazyRepository(): SampleRepository {
    return repoLazy.value
}
