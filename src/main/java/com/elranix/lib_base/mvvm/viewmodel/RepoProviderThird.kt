package com.elranix.lib_base.mvvm.viewmodel

import com.dravivia.base.repo.GeometryRepository

/**
 * Returns a new GeometryRepository on each call, and keeps none.
 */
internal object RepoProviderThird : () -> GeometryRepository {
    override fun invoke() = GeometryRepository()
}
